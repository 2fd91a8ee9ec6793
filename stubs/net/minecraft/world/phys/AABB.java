// Stand-in for net.minecraft.world.phys.AABB.
package net.minecraft.world.phys;

public class AABB {
    /** grow by x,y,z on each side */
    public AABB m_82377_(double p0, double p1, double p2) { return null; }

    /** grow by d on every side */
    public AABB m_82400_(double p0) { return null; }

    /** max x */
    public double f_82291_;

    /** max y */
    public double f_82292_;

    /** max z */
    public double f_82293_;

    /** min x (final) */
    public double f_82288_;

    /** min y */
    public double f_82289_;

    /** min z */
    public double f_82290_;

    /** copy with new maxY */
    public AABB m_165893_(double p0) { return null; }

    /** copy with new minY */
    public AABB m_165887_(double p0) { return null; }
}
