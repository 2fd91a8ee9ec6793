// Stand-in for Minecraft's Explosion: where an explosion is, how big, and who caused it (blocks react to it).
package net.minecraft.world.level;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Entity source;
    private final Vec3 position;
    private final float radius;

    /** source may be null. The mod builds these only to hand to onBlockExploded, with no blocks listed to blow. */
    public Explosion(Level level, Entity source, double x, double y, double z, float radius, List<BlockPos> toBlow) {
        this.source = source;
        this.position = new Vec3(x, y, z);
        this.radius = radius;
    }

    public Entity getSource() {
        return source;
    }

    public Vec3 getPosition() {
        return position;
    }

    public float getRadius() {
        return radius;
    }
}
