// Stand-in for Minecraft's LootTable: a list of pools; a roll gives the stacks of every pool.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public class LootTable {
    private final List<LootPool> pools = new ArrayList<>();

    public LootTable() {
    }

    public void addPool(LootPool pool) {
        pools.add(pool);
    }

    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> stacks = new ArrayList<>();
        for (LootPool pool : pools) stacks.addAll(pool.roll(random));
        return stacks;
    }
}
