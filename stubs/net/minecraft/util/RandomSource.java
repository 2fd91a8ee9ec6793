// Stand-in for net.minecraft.util.RandomSource.
package net.minecraft.util;

public class RandomSource {
    /** new randomly seeded source */
    public static RandomSource m_216327_() { return null; }

    /** random boolean */
    public boolean m_188499_() { return false; }

    /** uniform [0,1) */
    public double m_188500_() { return 0; }

    /** uniform [0,1) */
    public float m_188501_() { return 0; }

    /** uniform [0, bound) */
    public int m_188503_(int p0) { return 0; }
}
