// Stand-in for Minecraft's CreativeModeTab: a titled tab with an icon, whose items a generator lists.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final CreativeModeTab.DisplayItemsGenerator generator;

    private CreativeModeTab(Component title, Supplier<ItemStack> icon, CreativeModeTab.DisplayItemsGenerator generator) {
        this.title = title;
        this.icon = icon;
        this.generator = generator;
    }

    public static CreativeModeTab.Builder builder() {
        return new CreativeModeTab.Builder();
    }

    public ItemStack getIconItem() {
        return icon.get();
    }

    /** Runs the tab's generator and returns the stacks it listed, in order. */
    public List<ItemStack> getDisplayItems() {
        List<ItemStack> items = new ArrayList<>();
        generator.accept(new CreativeModeTab.ItemDisplayParameters(), items::add);
        return items;
    }

    public static class Builder {
        private Component title;
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private CreativeModeTab.DisplayItemsGenerator generator = (parameters, output) -> { };

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(title, icon, generator);
        }

        public CreativeModeTab.Builder m_257501_(CreativeModeTab.DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab.Builder m_257737_(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public CreativeModeTab.Builder m_257941_(Component title) {
            this.title = title;
            return this;
        }
    }

    /** Where a generator puts the tab's items. */
    public interface Output {
        void accept(ItemStack stack);

        /** Adds one of the item; a tab lists real items only. */
        default void m_246326_(ItemLike item) {
            ItemStack stack = new ItemStack(item);
            if (stack.m_41619_()) {
                throw new IllegalArgumentException("A creative tab cannot list an empty item");
            }
            accept(stack);
        }
    }

    /** Fills a tab: called with the display parameters and the output to add items to. */
    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters parameters, CreativeModeTab.Output output);
    }

    /** What the tab is displayed for; the stand-in's tabs do not vary with it. */
    public static class ItemDisplayParameters {
    }
}
