// Stand-in for Minecraft's ItemStack: an item and a count (empty when there is no item or no count).
package net.minecraft.world.item;

import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /** The item, air for an empty stack. */
    public Item m_41720_() {
        return m_41619_() ? Items.AIR : item;
    }

    public boolean m_41619_() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public int getCount() {
        return m_41619_() ? 0 : count;
    }

    /** Takes amount away (the empty stack stays empty). */
    public void shrink(int amount) {
        if (this != EMPTY) {
            count -= amount;
        }
    }

    /** The count and the item's id, as the host log shows a stack. */
    @Override
    public String toString() {
        return getCount() + " " + ForgeRegistries.ITEMS.getKey(m_41720_());
    }
}
