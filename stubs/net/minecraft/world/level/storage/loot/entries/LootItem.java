// Stand-in for net.minecraft.world.level.storage.loot.entries.LootItem.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.ItemLike;

public class LootItem extends LootPoolSingletonContainer {
    /** entry yielding the item */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike p0) { return null; }
}
