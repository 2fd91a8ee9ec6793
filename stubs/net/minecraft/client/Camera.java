// Stand-in for net.minecraft.client.Camera.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    /** camera world position */
    public Vec3 m_90583_() { return null; }
}
