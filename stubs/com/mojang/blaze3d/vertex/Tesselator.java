// Stand-in for com.mojang.blaze3d.vertex.Tesselator.
package com.mojang.blaze3d.vertex;

public class Tesselator {
    /** finish the builder batch and draw it */
    public void m_85914_() {  }

    /** the shared BufferBuilder */
    public BufferBuilder m_85915_() { return null; }

    /** singleton tesselator */
    public static Tesselator m_85913_() { return null; }
}
