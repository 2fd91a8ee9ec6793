// Stand-in helper: a VertexConsumer that keeps every finished vertex in a list.
package com.mojang.blaze3d.vertex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VertexRecorder implements VertexConsumer {
    private final List<RecordedVertex> vertices = new ArrayList<>();
    private boolean started;
    private float x, y, z, r = 1, a = 1;

    @Override
    public VertexConsumer vertex(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        r = a = 1;
        started = true;
        return this;
    }

    @Override
    public VertexConsumer m_85950_(float r, float g, float b, float a) {
        this.r = r;
        this.a = a;
        return this;
    }

    /**
     * UV, overlay, light, normal, green and blue are all discarded; a recorded vertex keeps only
     * position, red and alpha, and each vertex call resets red and alpha to 1.
     */
    @Override
    public VertexConsumer m_7421_(float u, float v) {
        return this;
    }

    @Override
    public VertexConsumer m_86008_(int packedOverlay) {
        return this;
    }

    @Override
    public VertexConsumer m_85969_(int packedLight) {
        return this;
    }

    @Override
    public VertexConsumer m_5601_(float nx, float ny, float nz) {
        return this;
    }

    @Override
    public void m_5752_() {
        if (!started) throw new IllegalStateException("endVertex without a vertex");
        vertices.add(new RecordedVertex(x, y, z, r, a));
        started = false;
    }

    /** Finished vertices, in order. */
    public List<RecordedVertex> vertices() {
        return Collections.unmodifiableList(vertices);
    }

    public int vertexCount() {
        return vertices.size();
    }

    /** Drops what was recorded. */
    public void clear() {
        vertices.clear();
        started = false;
    }
}
