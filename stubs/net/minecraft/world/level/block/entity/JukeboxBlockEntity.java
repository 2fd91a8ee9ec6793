// Stand-in for Minecraft's JukeboxBlockEntity: holds the one record a jukebox plays.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class JukeboxBlockEntity extends BlockEntity {
    private ItemStack record = ItemStack.EMPTY;

    public ItemStack getRecord() {
        return record;
    }

    public void setRecord(ItemStack record) {
        this.record = record;
    }

    /** Empties the jukebox: the record is gone. */
    public void m_6211_() {
        record = ItemStack.EMPTY;
    }
}
