// Stand-in for net.minecraft.client.model.geom.builders.CubeListBuilder.
package net.minecraft.client.model.geom.builders;

public class CubeListBuilder {
    /** add cube: origin x,y,z and size w,h,d */
    public CubeListBuilder m_171481_(float p0, float p1, float p2, float p3, float p4, float p5) { return null; }

    /** new empty builder */
    public static CubeListBuilder m_171558_() { return null; }

    /** texture offset u,v for following boxes */
    public CubeListBuilder m_171514_(int p0, int p1) { return null; }
}
