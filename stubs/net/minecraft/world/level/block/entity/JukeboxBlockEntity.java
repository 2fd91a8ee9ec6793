// Stand-in for net.minecraft.world.level.block.entity.JukeboxBlockEntity.
package net.minecraft.world.level.block.entity;

public class JukeboxBlockEntity extends BlockEntity {
    /** empty the container; called on JukeboxBlockEntity to remove the record */
    public void m_6211_() {  }
}
