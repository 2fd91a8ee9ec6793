// Stand-in for net.minecraft.world.level.storage.loot.entries.EmptyLootItem.
package net.minecraft.world.level.storage.loot.entries;

public class EmptyLootItem extends LootPoolSingletonContainer {
    /** entry that yields nothing */
    public static LootPoolSingletonContainer.Builder<?> m_79533_() { return null; }
}
