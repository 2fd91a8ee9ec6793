// Stand-in for net.minecraft.world.entity.ai.util.LandRandomPos.
package net.minecraft.world.entity.ai.util;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** random land position within xz, y range, or null */
    public static Vec3 m_148488_(PathfinderMob p0, int p1, int p2) { return null; }
}
