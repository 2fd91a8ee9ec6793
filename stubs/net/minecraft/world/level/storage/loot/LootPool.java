// Stand-in for Minecraft's LootPool: a number of rolls, each picking one entry by weight.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolSingletonContainer> entries;

    private LootPool(NumberProvider rolls, List<LootPoolSingletonContainer> entries) {
        this.rolls = rolls;
        this.entries = entries;
    }

    /** new pool builder */
    public static LootPool.Builder m_79043_() {
        return new Builder();
    }

    /** The stacks of all rolls of this pool, empty stacks left out. */
    public List<ItemStack> roll(RandomSource random) {
        List<ItemStack> stacks = new ArrayList<>();
        int totalWeight = 0;
        for (LootPoolSingletonContainer entry : entries) totalWeight += Math.max(0, entry.getWeight());
        if (totalWeight == 0) return stacks;
        for (int n = rolls.sampleInt(random); n > 0; n--) {
            int pick = random.m_188503_(totalWeight);
            for (LootPoolSingletonContainer entry : entries) {
                pick -= Math.max(0, entry.getWeight());
                if (pick < 0) {
                    ItemStack stack = entry.roll(random);
                    if (stack != null && !stack.m_41619_()) stacks.add(stack); // an empty stack (air, no count) is no loot
                    break;
                }
            }
        }
        return stacks;
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.m_165692_(1.0f);
        private final List<LootPoolSingletonContainer> entries = new ArrayList<>();

        /** add entry */
        public LootPool.Builder m_79076_(LootPoolSingletonContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        /** number of rolls */
        public LootPool.Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        /** build pool */
        public LootPool m_79082_() {
            return new LootPool(rolls, List.copyOf(entries));
        }
    }
}
