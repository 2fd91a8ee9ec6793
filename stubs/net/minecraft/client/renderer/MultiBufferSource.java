// Stand-in for net.minecraft.client.renderer.MultiBufferSource.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;

public interface MultiBufferSource {
    /** vertex consumer for a render type */
    default VertexConsumer m_6299_(RenderType p0) { return null; }

    public static class BufferSource implements MultiBufferSource {
        /** draw and flush all pending batches */
        public void m_109911_() {  }
    }
}
