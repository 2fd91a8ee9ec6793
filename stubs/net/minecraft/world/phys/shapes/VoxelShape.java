// Stand-in for Minecraft's VoxelShape: a block's shape, here either empty or the full cube.
package net.minecraft.world.phys.shapes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class VoxelShape {
    private static final VoxelShape EMPTY = new VoxelShape(null);
    private static final VoxelShape BLOCK = new VoxelShape(new AABB(0, 0, 0, 1, 1, 1));
    private static final double EPSILON = 1.0E-7;

    /** The box in block-local coordinates, null for the empty shape. */
    private final AABB box;

    private VoxelShape(AABB box) {
        this.box = box;
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public boolean m_83281_() {
        return box == null;
    }

    /** This shape placed at pos, in world coordinates; empty for the empty shape. */
    public Optional<AABB> bounds(BlockPos pos) {
        return m_83281_() ? Optional.empty() : Optional.of(box.move(pos.m_123341_(), pos.m_123342_(), pos.m_123343_()));
    }

    /** Where the segment from..to first hits this shape placed at pos, with the face it enters through; null on a miss. */
    public BlockHitResult clip(Vec3 from, Vec3 to, BlockPos pos) {
        Optional<AABB> placed = bounds(pos);
        Optional<Vec3> hit = placed.flatMap(b -> b.clip(from, to));
        if (hit.isEmpty()) {
            return null;
        }
        AABB b = placed.get();
        Vec3 at = hit.get();
        Vec3 delta = to.m_82546_(from);
        Direction face = delta.f_82479_ > 0 && Math.abs(at.f_82479_ - b.f_82288_) < EPSILON ? Direction.WEST
                : delta.f_82479_ < 0 && Math.abs(at.f_82479_ - b.f_82291_) < EPSILON ? Direction.EAST
                : delta.f_82480_ > 0 && Math.abs(at.f_82480_ - b.f_82289_) < EPSILON ? Direction.DOWN
                : delta.f_82480_ < 0 && Math.abs(at.f_82480_ - b.f_82292_) < EPSILON ? Direction.UP
                : delta.f_82481_ > 0 && Math.abs(at.f_82481_ - b.f_82290_) < EPSILON ? Direction.NORTH
                : delta.f_82481_ < 0 && Math.abs(at.f_82481_ - b.f_82293_) < EPSILON ? Direction.SOUTH
                : null;
        boolean inside = face == null;
        return new BlockHitResult(at, inside ? facing(delta) : face, pos, inside);
    }

    /** The face a ray along delta meets first when it starts inside: the one against its main axis. */
    private static Direction facing(Vec3 delta) {
        double ax = Math.abs(delta.f_82479_), ay = Math.abs(delta.f_82480_), az = Math.abs(delta.f_82481_);
        if (ax >= ay && ax >= az) {
            return delta.f_82479_ > 0 ? Direction.WEST : Direction.EAST;
        }
        if (ay >= az) {
            return delta.f_82480_ > 0 ? Direction.DOWN : Direction.UP;
        }
        return delta.f_82481_ > 0 ? Direction.NORTH : Direction.SOUTH;
    }
}
