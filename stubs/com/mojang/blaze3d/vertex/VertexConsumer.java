// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer.
package com.mojang.blaze3d.vertex;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public interface VertexConsumer {
    /** set RGBA colour 0-255 (called on BufferBuilder) */
    default VertexConsumer m_6122_(int p0, int p1, int p2, int p3) { return null; }

    /** set RGBA colour 0-1 */
    default VertexConsumer m_85950_(float p0, float p1, float p2, float p3) { return null; }

    /** finish current vertex (also called on BufferBuilder) */
    default void m_5752_() {  }

    /** set normal transformed by matrix */
    default VertexConsumer m_252939_(Matrix3f p0, float p1, float p2, float p3) { return null; }

    /** set vertex normal (untransformed) */
    default VertexConsumer m_5601_(float p0, float p1, float p2) { return null; }

    /** set packed overlay coords (mod passes NO_OVERLAY) */
    default VertexConsumer m_86008_(int p0) { return null; }

    /** set texture u,v */
    default VertexConsumer m_7421_(float p0, float p1) { return null; }

    /** set packed light (mod passes 15728880 = full bright) */
    default VertexConsumer m_85969_(int p0) { return null; }

    /** start vertex at position transformed by matrix */
    default VertexConsumer m_252986_(Matrix4f p0, float p1, float p2, float p3) { return null; }
}
