// Stand-in for Minecraft's Heightmap: which blocks count as the surface of a column.
package net.minecraft.world.level.levelgen;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        /** Blocks that stop movement or hold a fluid, except leaves. */
        MOTION_BLOCKING_NO_LEAVES;

        /** Whether the state counts as surface for this heightmap (the height is one above the highest such block). */
        public boolean isSurface(BlockState state) {
            return (state.blocksMotion() || !state.m_60819_().m_76178_()) && !state.m_204336_(BlockTags.f_13035_);
        }
    }
}
