// Stand-in for Minecraft's Heightmap: which blocks count as the surface of a column.
package net.minecraft.world.level.levelgen;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class Heightmap {
    public enum Types {
        /** Blocks that stop movement or hold a fluid, except leaves. */
        MOTION_BLOCKING_NO_LEAVES;
    }
}
