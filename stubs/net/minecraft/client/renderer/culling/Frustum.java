// Stand-in for net.minecraft.client.renderer.culling.Frustum.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;

public class Frustum {
    /** box intersects view frustum */
    public boolean m_113029_(AABB p0) { return false; }
}
