// Stand-in for net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /** default state */
    public BlockState m_49966_() { return null; }

    /** blast resistance */
    public float m_7325_() { return 0; }
}
