// Stand-in for Minecraft's Frustum: a plain perspective view volume (JOML) from a camera position and facing.
package net.minecraft.client.renderer.culling;

import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.joml.FrustumIntersection;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class Frustum {
    private final Vec3 position;
    private final FrustumIntersection volume;

    /**
     * yRot and xRot in degrees as entities use them (yaw 0 faces +Z, pitch 90 faces down), a vertical
     * field of view in degrees, and how far the view reaches.
     */
    public Frustum(Vec3 position, float yRot, float xRot, float fovDegrees, double viewDistance) {
        this.position = position;
        double yaw = Math.toRadians(yRot);
        double pitch = Math.toRadians(xRot);
        Vector3f look = new Vector3f((float) (-Math.sin(yaw) * Math.cos(pitch)), (float) -Math.sin(pitch), (float) (Math.cos(yaw) * Math.cos(pitch)));
        Vector3f up = Math.abs(look.y) > 0.999f ? new Vector3f(0, 0, 1) : new Vector3f(0, 1, 0);
        // Boxes are tested relative to the camera, so the view sits at the origin.
        Matrix4f viewProjection = new Matrix4f()
                .perspective((float) Math.toRadians(fovDegrees), 1f, 0.05f, (float) viewDistance)
                .lookAt(new Vector3f(), look, up);
        volume = new FrustumIntersection(viewProjection);
    }

    public Vec3 position() {
        return position;
    }

    public boolean m_113029_(AABB box) {
        return volume.testAab(
                (float) (box.f_82288_ - position.f_82479_), (float) (box.f_82289_ - position.f_82480_), (float) (box.f_82290_ - position.f_82481_),
                (float) (box.f_82291_ - position.f_82479_), (float) (box.f_82292_ - position.f_82480_), (float) (box.f_82293_ - position.f_82481_));
    }
}
