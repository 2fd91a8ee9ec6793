// Stand-in for net.minecraft.world.phys.HitResult.
package net.minecraft.world.phys;

public abstract class HitResult {
    /** hit point */
    public Vec3 m_82450_() { return null; }

    /** MISS, BLOCK or ENTITY */
    public HitResult.Type m_6662_() { return null; }

    public enum Type {
        ;
    }
}
