// Stand-in for net.minecraft.world.level.storage.loot.LootPool.
package net.minecraft.world.level.storage.loot;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    /** new pool builder */
    public static LootPool.Builder m_79043_() { return null; }

    public static class Builder {
        /** add entry */
        public LootPool.Builder m_79076_(net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer.Builder<?> p0) { return null; }

        /** build pool */
        public LootPool m_79082_() { return null; }

        /** number of rolls */
        public LootPool.Builder m_165133_(NumberProvider p0) { return null; }
    }
}
