// Stand-in for net.minecraft.client.renderer.GameRenderer.
package net.minecraft.client.renderer;

public class GameRenderer {
    /** position+colour shader; used as GameRenderer::m_172811_ supplier */
    public static ShaderInstance m_172811_() { return null; }
}
