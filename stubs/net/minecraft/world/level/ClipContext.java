// Stand-in for Minecraft's ClipContext: a block ray from one point to another, what blocks and fluids stop it.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ClipContext {
    private final Vec3 from;
    private final Vec3 to;
    private final ClipContext.Block block;
    private final ClipContext.Fluid fluid;

    public ClipContext(Vec3 from, Vec3 to, ClipContext.Block block, ClipContext.Fluid fluid, Entity entity) {
        this.from = from;
        this.to = to;
        this.block = block;
        this.fluid = fluid;
    }

    public Vec3 getFrom() {
        return from;
    }

    public Vec3 getTo() {
        return to;
    }

    /** The shape of the block at pos that stops this ray. */
    public VoxelShape getBlockShape(BlockState state, Level level, BlockPos pos) {
        return block.shape(state, level, pos);
    }

    /** Whether this ray stops at the given fluid. */
    public boolean stopsAt(FluidState fluidState) {
        return fluid.stopsAt(fluidState);
    }

    public enum Block {
        /** Blocks stop the ray where they stop movement. */
        COLLIDER;

        VoxelShape shape(BlockState state, Level level, BlockPos pos) {
            return state.m_60812_(level, pos);
        }
    }

    public enum Fluid {
        /** Fluids never stop the ray. */
        NONE;

        boolean stopsAt(FluidState fluidState) {
            return false;
        }
    }
}
