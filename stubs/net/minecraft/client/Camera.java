// Stand-in for Minecraft's Camera: where the view is and which way it faces.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position;
    private float yRot;
    private float xRot;

    public Camera(Vec3 position, float yRot, float xRot) {
        set(position, yRot, xRot);
    }

    public void set(Vec3 position, float yRot, float xRot) {
        this.position = position;
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 m_90583_() {
        return position;
    }

    public float yRot() {
        return yRot;
    }

    public float xRot() {
        return xRot;
    }
}
