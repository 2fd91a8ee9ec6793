// Stand-in for Minecraft's EmptyLootItem: a weighted pool entry that yields nothing.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class EmptyLootItem extends LootPoolSingletonContainer {
    private EmptyLootItem(int weight, List<LootItemFunction> functions) {
        super(weight, functions);
    }

    /** entry that yields nothing */
    public static LootPoolSingletonContainer.Builder<?> m_79533_() {
        return new EntryBuilder(EmptyLootItem::new);
    }

    @Override
    protected ItemStack createStack(RandomSource random) {
        return null;
    }
}
