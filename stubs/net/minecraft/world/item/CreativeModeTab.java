// Stand-in for net.minecraft.world.item.CreativeModeTab.
package net.minecraft.world.item;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    public static class Builder {
        /** build tab */
        public CreativeModeTab m_257652_() { return null; }

        /** callback (parameters, output) filling the tab */
        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator p0) { return null; }

        /** tab icon */
        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> p0) { return null; }

        /** tab title */
        public CreativeModeTab.Builder m_257941_(Component p0) { return null; }
    }

    public interface Output {
        /** add item to tab */
        default void m_246326_(ItemLike p0) {  }
    }

    public interface DisplayItemsGenerator {
    }

    public static class ItemDisplayParameters {
    }
}
