// Stand-in for Minecraft's BlockHitResult: a ray's hit on a block face, or its miss (end point, no block).
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction face;
    private final BlockPos blockPos;
    private final boolean miss;
    private final boolean inside;

    /** A hit at location on the given face of the block at blockPos; inside = the ray started in the block. */
    public BlockHitResult(Vec3 location, Direction face, BlockPos blockPos, boolean inside) {
        this(location, face, blockPos, inside, false);
    }

    private BlockHitResult(Vec3 location, Direction face, BlockPos blockPos, boolean inside, boolean miss) {
        super(location);
        this.face = face;
        this.blockPos = blockPos;
        this.inside = inside;
        this.miss = miss;
    }

    /** A miss: the ray reached location (its end) without hitting a block. */
    public static BlockHitResult miss(Vec3 location, Direction face, BlockPos blockPos) {
        return new BlockHitResult(location, face, blockPos, false, true);
    }

    @Override
    public HitResult.Type m_6662_() {
        return miss ? HitResult.Type.MISS : HitResult.Type.BLOCK;
    }

    public BlockPos getBlockPos() {
        return blockPos;
    }

    public Direction getDirection() {
        return face;
    }

    public boolean isInside() {
        return inside;
    }

    @Override
    public String toString() {
        return m_6662_() + " " + blockPos + " " + face + " at " + location;
    }
}
