// Stand-in for Minecraft's SetItemCountFunction: sets the stack's count to a drawn number.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction implements LootItemFunction {
    private final NumberProvider count;

    private SetItemCountFunction(NumberProvider count) {
        this.count = count;
    }

    /** set stack count function */
    public static LootItemFunction.Builder m_165412_(NumberProvider count) {
        return () -> new SetItemCountFunction(count);
    }

    @Override
    public ItemStack apply(ItemStack stack, RandomSource random) {
        return new ItemStack(stack.m_41720_(), count.sampleInt(random));
    }
}
