// Stand-in for net.minecraft.util.Mth.
package net.minecraft.util;

public class Mth {
    /** move angle current toward target by at most step, via shortest wrap */
    public static float m_14148_(float p0, float p1, float p2) { return 0; }

    /** atan2(y, x) in radians */
    public static double m_14136_(double p0, double p1) { return 0; }

    /** clamp value to [min, max] */
    public static float m_14036_(float p0, float p1, float p2) { return 0; }

    /** cosine (radians) */
    public static float m_14089_(float p0) { return 0; }

    /** floor to int */
    public static int m_14107_(double p0) { return 0; }

    /** sqrt(x*x + y*y + z*z) */
    public static double m_184648_(double p0, double p1, double p2) { return 0; }

    /** start + delta*(end-start); args delta, start, end */
    public static double m_14139_(double p0, double p1, double p2) { return 0; }

    /** start + delta*(end-start); args delta, start, end */
    public static float m_14179_(float p0, float p1, float p2) { return 0; }

    /** angle lerp: start + delta*wrapDegrees(end-start) */
    public static float m_14189_(float p0, float p1, float p2) { return 0; }

    /** sine (radians) */
    public static float m_14031_(float p0) { return 0; }

    /** square root */
    public static float m_14116_(float p0) { return 0; }

    /** wrap angle to [-180, 180) */
    public static float m_14177_(float p0) { return 0; }
}
