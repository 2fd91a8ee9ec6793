// Stand-in for net.minecraft.world.level.storage.loot.functions.SetItemCountFunction.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction implements LootItemFunction {
    /** set stack count function */
    public static LootItemFunction.Builder m_165412_(NumberProvider p0) { return null; }
}
