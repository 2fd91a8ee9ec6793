// Stand-in for net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.
package net.minecraft.world.level.storage.loot.entries;

import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer {
    public static class Builder<T extends Builder<T>> {
        /** entry weight */
        public LootPoolSingletonContainer.Builder<T> m_79707_(int p0) { return null; }

        /** add loot function (called on LootPoolSingletonContainer.Builder) */
        public T m_79078_(LootItemFunction.Builder p0) { return null; }
    }
}
