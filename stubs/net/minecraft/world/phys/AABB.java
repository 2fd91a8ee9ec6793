// Stand-in for Minecraft's AABB: an immutable axis-aligned box (min corner, max corner) in world space.
package net.minecraft.world.phys;

import java.util.Arrays;

import net.minecraft.core.BlockPos;

public class AABB {
    public final double f_82288_;
    public final double f_82289_;
    public final double f_82290_;
    public final double f_82291_;
    public final double f_82292_;
    public final double f_82293_;

    /** The box between two corners, in either order. */
    public AABB(double x1, double y1, double z1, double x2, double y2, double z2) {
        f_82288_ = Math.min(x1, x2);
        f_82289_ = Math.min(y1, y2);
        f_82290_ = Math.min(z1, z2);
        f_82291_ = Math.max(x1, x2);
        f_82292_ = Math.max(y1, y2);
        f_82293_ = Math.max(z1, z2);
    }

    public AABB(Vec3 corner1, Vec3 corner2) {
        this(corner1.f_82479_, corner1.f_82480_, corner1.f_82481_, corner2.f_82479_, corner2.f_82480_, corner2.f_82481_);
    }

    /** The unit cube of a block. */
    public AABB(BlockPos pos) {
        this(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), pos.m_123341_() + 1, pos.m_123342_() + 1, pos.m_123343_() + 1);
    }

    /** Grows by x, y, z on each side (shrinks for negative values). */
    public AABB m_82377_(double x, double y, double z) {
        return new AABB(f_82288_ - x, f_82289_ - y, f_82290_ - z, f_82291_ + x, f_82292_ + y, f_82293_ + z);
    }

    public AABB m_82400_(double amount) {
        return m_82377_(amount, amount, amount);
    }

    public AABB m_165893_(double maxY) {
        return new AABB(f_82288_, f_82289_, f_82290_, f_82291_, maxY, f_82293_);
    }

    public AABB m_165887_(double minY) {
        return new AABB(f_82288_, minY, f_82290_, f_82291_, f_82292_, f_82293_);
    }

    /** Whether the two boxes overlap with positive volume (touching faces do not count). */
    public boolean intersects(AABB other) {
        return f_82288_ < other.f_82291_ && f_82291_ > other.f_82288_ && f_82289_ < other.f_82292_ && f_82292_ > other.f_82289_
                && f_82290_ < other.f_82293_ && f_82293_ > other.f_82290_;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AABB b && b.f_82288_ == f_82288_ && b.f_82289_ == f_82289_ && b.f_82290_ == f_82290_
                && b.f_82291_ == f_82291_ && b.f_82292_ == f_82292_ && b.f_82293_ == f_82293_;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new double[] {f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_});
    }

    @Override
    public String toString() {
        return String.format("AABB[%.2f, %.2f, %.2f -> %.2f, %.2f, %.2f]", f_82288_, f_82289_, f_82290_, f_82291_, f_82292_, f_82293_);
    }
}
