// Stand-in for net.minecraft.world.item.Item.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    /** add tooltip lines (level nullable); mod overrides: DagonzillaEvolvedRegistry */
    public void m_7373_(ItemStack p0, Level p1, List<Component> p2, TooltipFlag p3) {  }

    public static class Properties {
        /** rarity */
        public Item.Properties m_41497_(Rarity p0) { return null; }

        /** max stack size */
        public Item.Properties m_41487_(int p0) { return null; }
    }
}
