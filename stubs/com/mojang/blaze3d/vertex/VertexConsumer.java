// Stand-in for Minecraft's VertexConsumer: chained vertex attributes; the matrix forms transform with JOML.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.joml.Vector4f;

public interface VertexConsumer {
    /** Starts a vertex at a position already in output space. */
    VertexConsumer vertex(float x, float y, float z);

    /** Colour as 0-1 floats (kept as given). */
    VertexConsumer m_85950_(float r, float g, float b, float a);

    VertexConsumer m_7421_(float u, float v);

    VertexConsumer m_86008_(int packedOverlay);

    VertexConsumer m_85969_(int packedLight);

    VertexConsumer m_5601_(float nx, float ny, float nz);

    void m_5752_();

    default VertexConsumer m_6122_(int r, int g, int b, int a) {
        return m_85950_(r / 255f, g / 255f, b / 255f, a / 255f);
    }

    default VertexConsumer m_252986_(Matrix4f matrix, float x, float y, float z) {
        Vector4f p = matrix.transform(new Vector4f(x, y, z, 1));
        return vertex(p.x, p.y, p.z);
    }

    default VertexConsumer m_252939_(Matrix3f matrix, float nx, float ny, float nz) {
        Vector3f n = matrix.transform(new Vector3f(nx, ny, nz));
        if (n.lengthSquared() > 0) n.normalize();
        return m_5601_(n.x, n.y, n.z);
    }
}
