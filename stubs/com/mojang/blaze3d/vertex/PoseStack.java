// Stand-in for Minecraft's PoseStack: a stack of JOML pose and normal matrices, enough for the mod.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

/**
 * Popping the last pose throws here, while Minecraft's PoseStack removes it; scaling also sets the
 * normal matrix to the plain inverse scale, whereas Minecraft renormalises it and skips uniform
 * positive scales.
 */
public class PoseStack {
    private final Deque<Pose> stack = new ArrayDeque<>();

    public PoseStack() {
        stack.push(new Pose(new Matrix4f(), new Matrix3f()));
    }

    public PoseStack.Pose m_85850_() {
        return stack.peek();
    }

    public void m_252781_(Quaternionf rotation) {
        Pose top = stack.peek();
        top.pose.rotate(rotation);
        top.normal.rotate(rotation);
    }

    public void m_85849_() {
        if (stack.size() == 1) throw new IllegalStateException("pop without a matching push");
        stack.pop();
    }

    public void m_85836_() {
        Pose top = stack.peek();
        stack.push(new Pose(new Matrix4f(top.pose), new Matrix3f(top.normal)));
    }

    public void m_85841_(float x, float y, float z) {
        Pose top = stack.peek();
        top.pose.scale(x, y, z);
        // Normals take the inverse scale; a zero axis leaves them as they are.
        if (x != 0 && y != 0 && z != 0) top.normal.scale(1 / x, 1 / y, 1 / z);
    }

    public void m_252880_(float x, float y, float z) {
        stack.peek().pose.translate(x, y, z);
    }

    public void m_85837_(double x, double y, double z) {
        m_252880_((float) x, (float) y, (float) z);
    }

    public static class Pose {
        private final Matrix4f pose;
        private final Matrix3f normal;

        Pose(Matrix4f pose, Matrix3f normal) {
            this.pose = pose;
            this.normal = normal;
        }

        public Matrix3f m_252943_() {
            return normal;
        }

        public Matrix4f m_252922_() {
            return pose;
        }
    }
}
