// Stand-in for net.minecraft.world.level.ClipContext.
package net.minecraft.world.level;

import net.minecraft.world.level.block.Block;

public class ClipContext {
    public enum Block {
        ;
    }

    public enum Fluid {
        ;
    }
}
