// Stand-in for net.minecraft.world.entity.EntityDimensions.
package net.minecraft.world.entity;

public class EntityDimensions {
    /** non-fixed size width, height */
    public static EntityDimensions m_20395_(float p0, float p1) { return null; }

    /** width and height times factor */
    public EntityDimensions m_20388_(float p0) { return null; }
}
