// Stand-in for net.minecraft.client.model.geom.PartPose.
package net.minecraft.client.model.geom;

public class PartPose {
    /** pose with offset x,y,z and no rotation */
    public static PartPose m_171419_(float p0, float p1, float p2) { return null; }

    /** offset x,y,z + rotation x,y,z in radians */
    public static PartPose m_171423_(float p0, float p1, float p2, float p3, float p4, float p5) { return null; }
}
