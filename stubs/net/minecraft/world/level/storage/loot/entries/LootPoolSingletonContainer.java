// Stand-in for Minecraft's LootPoolSingletonContainer: a weighted pool entry that yields at most one stack, changed by its functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer {
    private final int weight;
    private final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemFunction> functions) {
        this.weight = weight;
        this.functions = functions;
    }

    public int getWeight() {
        return weight;
    }

    /** The entry's own stack before its functions, or null when it yields nothing. */
    protected abstract ItemStack createStack(RandomSource random);

    /** The stack this entry yields on one pick, or null for nothing. */
    public ItemStack roll(RandomSource random) {
        ItemStack stack = createStack(random);
        if (stack == null) return null;
        for (LootItemFunction function : functions) stack = function.apply(stack, random);
        return stack;
    }

    public static class Builder<T extends Builder<T>> {
        private final BiFunction<Integer, List<LootItemFunction>, LootPoolSingletonContainer> entry;
        private final List<LootItemFunction> functions = new ArrayList<>();
        private int weight = 1;

        Builder(BiFunction<Integer, List<LootItemFunction>, LootPoolSingletonContainer> entry) {
            this.entry = entry;
        }

        /** entry weight */
        public LootPoolSingletonContainer.Builder<T> m_79707_(int weight) {
            this.weight = weight;
            return this;
        }

        /** add loot function */
        @SuppressWarnings("unchecked")
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return (T) this;
        }

        public LootPoolSingletonContainer build() {
            return entry.apply(weight, List.copyOf(functions));
        }
    }

    static final class EntryBuilder extends Builder<EntryBuilder> {
        EntryBuilder(BiFunction<Integer, List<LootItemFunction>, LootPoolSingletonContainer> entry) {
            super(entry);
        }
    }
}
