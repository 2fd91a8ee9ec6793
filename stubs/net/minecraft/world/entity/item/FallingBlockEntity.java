// Stand-in for net.minecraft.world.entity.item.FallingBlockEntity.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    /** drop item if it cannot land */
    public boolean f_31943_;

    /** spawn falling block, replace block with its fluid/air */
    public static FallingBlockEntity m_201971_(Level p0, BlockPos p1, BlockState p2) { return null; }

    /** ticks fallen */
    public int f_31942_;
}
