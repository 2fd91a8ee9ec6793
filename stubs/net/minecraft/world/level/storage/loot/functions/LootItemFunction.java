// Stand-in for net.minecraft.world.level.storage.loot.functions.LootItemFunction.
package net.minecraft.world.level.storage.loot.functions;

public interface LootItemFunction {
    interface Builder {
    }
}
