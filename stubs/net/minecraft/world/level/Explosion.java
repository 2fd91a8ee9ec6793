// Stand-in for Minecraft's Explosion: the mod builds one only to hand to BlockState.onBlockExploded, whose block just
// turns to air, so nothing of it is kept.
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;

public class Explosion {
    public Explosion(Level level, Entity source, double x, double y, double z, float radius, List<BlockPos> toBlow) {
    }
}
