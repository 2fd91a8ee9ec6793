// Stand-in for net.minecraft.client.renderer.RenderBuffers.
package net.minecraft.client.renderer;

public class RenderBuffers {
    /** main buffer source */
    public MultiBufferSource.BufferSource m_110104_() { return null; }
}
