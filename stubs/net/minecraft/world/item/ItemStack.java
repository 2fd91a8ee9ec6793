// Stand-in for net.minecraft.world.item.ItemStack.
package net.minecraft.world.item;

public class ItemStack {
    /** item of stack */
    public Item m_41720_() { return null; }

    /** empty stack */
    public boolean m_41619_() { return false; }
}
