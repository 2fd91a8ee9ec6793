// Stand-in for net.minecraft.world.entity.item.ItemEntity.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class ItemEntity extends Entity {
    /** carried stack */
    public ItemStack m_32055_() { return null; }

    /** pickup delay 10 ticks */
    public void m_32060_() {  }
}
