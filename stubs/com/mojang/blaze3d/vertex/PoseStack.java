// Stand-in for com.mojang.blaze3d.vertex.PoseStack.
package com.mojang.blaze3d.vertex;

import net.minecraft.world.entity.Pose;
import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    /** top pose entry */
    public PoseStack.Pose m_85850_() { return null; }

    /** rotate current pose and normal by quaternion */
    public void m_252781_(Quaternionf p0) {  }

    /** pop the top pose */
    public void m_85849_() {  }

    /** push a copy of the current pose/normal matrices */
    public void m_85836_() {  }

    /** scale current pose (normal matrix adjusted) */
    public void m_85841_(float p0, float p1, float p2) {  }

    /** translate current pose (float overload) */
    public void m_252880_(float p0, float p1, float p2) {  }

    /** translate current pose */
    public void m_85837_(double p0, double p1, double p2) {  }

    public static class Pose {
        /** normal matrix of the entry */
        public Matrix3f m_252943_() { return null; }

        /** position matrix of the entry */
        public Matrix4f m_252922_() { return null; }
    }
}
