// Stand-in for Minecraft's LootItem: a pool entry yielding one stack of an item (its functions may change the count).
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public class LootItem extends LootPoolSingletonContainer {
    private final ItemLike item;

    private LootItem(ItemLike item, int weight, List<LootItemFunction> functions) {
        super(weight, functions);
        this.item = item;
    }

    /** entry yielding the item */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new EntryBuilder((weight, functions) -> new LootItem(item, weight, functions));
    }

    @Override
    protected ItemStack createStack(RandomSource random) {
        return new ItemStack(item, 1);
    }
}
