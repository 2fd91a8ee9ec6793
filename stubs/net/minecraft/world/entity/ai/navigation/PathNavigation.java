// Stand-in for Minecraft's PathNavigation: no real pathfinding; it steers the mob's move control in a straight
// line to the destination (a point, or an entity followed as it moves) until it is reached.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    protected final Mob mob;
    protected final Level level;
    private Vec3 destination;
    private Entity followed;
    private double speedModifier;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    public boolean m_26519_(double x, double y, double z, double speed) {
        destination = new Vec3(x, y, z);
        followed = null;
        speedModifier = speed;
        return true;
    }

    public boolean m_5624_(Entity entity, double speed) {
        m_26519_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speed);
        followed = entity;
        return true;
    }

    public boolean m_26571_() {
        return destination == null;
    }

    public void m_26573_() {
        destination = null;
        followed = null;
    }

    public Vec3 getDestination() {
        return destination;
    }

    public void tick() {
        if (destination == null) {
            return;
        }
        if (followed != null) {
            if (!followed.m_6084_()) {
                m_26573_();
                return;
            }
            destination = followed.m_20182_();
        }
        double reach = Math.max(1.0, mob.m_20205_() * 0.5);
        if (reached(reach)) {
            m_26573_();
            return;
        }
        mob.m_21566_().m_6849_(destination.f_82479_, destination.f_82480_, destination.f_82481_, speedModifier);
    }

    /** A walker only needs to reach the destination's column; a swimmer reaches the point itself. */
    protected boolean reached(double reach) {
        double dx = destination.f_82479_ - mob.m_20185_();
        double dz = destination.f_82481_ - mob.m_20189_();
        return dx * dx + dz * dz < reach * reach;
    }
}
