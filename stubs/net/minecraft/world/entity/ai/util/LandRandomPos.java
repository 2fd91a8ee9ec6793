// Stand-in for Minecraft's LandRandomPos: a random dry spot on the ground near a mob.
package net.minecraft.world.entity.ai.util;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class LandRandomPos {
    /** A ground position within xz blocks sideways and y blocks up or down of the mob that is not under water, or null. */
    public static Vec3 m_148488_(PathfinderMob mob, int xz, int y) {
        Level level = mob.m_9236_();
        RandomSource random = mob.m_217043_();
        for (int attempt = 0; attempt < 10; attempt++) {
            int x = (int) Math.floor(mob.m_20185_()) + random.m_188503_(2 * xz + 1) - xz;
            int z = (int) Math.floor(mob.m_20189_()) + random.m_188503_(2 * xz + 1) - xz;
            int ground = level.m_6924_(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, x, z);
            if (Math.abs(ground - mob.m_20186_()) <= y && level.m_6425_(new BlockPos(x, ground - 1, z)).m_76178_()) {
                return new Vec3(x + 0.5, ground, z + 0.5);
            }
        }
        return null;
    }
}
