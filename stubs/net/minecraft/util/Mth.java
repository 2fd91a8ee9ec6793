// Stand-in for Minecraft's Mth: float/double helpers (angles in degrees unless noted), enough for the mod.
package net.minecraft.util;

public class Mth {
    /** Moves angle current toward target by at most step degrees, the short way round. */
    public static float m_14148_(float current, float target, float step) {
        float delta = m_14177_(target - current);
        return current + m_14036_(delta, -step, step);
    }

    public static double m_14136_(double y, double x) {
        return Math.atan2(y, x);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14089_(float radians) {
        return (float) Math.cos(radians);
    }

    public static int m_14107_(double value) {
        int truncated = (int) value;
        return value < truncated ? truncated - 1 : truncated;
    }

    public static double m_184648_(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }

    public static double m_14139_(double delta, double start, double end) {
        return start + delta * (end - start);
    }

    public static float m_14179_(float delta, float start, float end) {
        return start + delta * (end - start);
    }

    /** Angle lerp along the shorter arc. */
    public static float m_14189_(float delta, float start, float end) {
        return start + delta * m_14177_(end - start);
    }

    public static float m_14031_(float radians) {
        return (float) Math.sin(radians);
    }

    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    /** Wraps an angle to [-180, 180). */
    public static float m_14177_(float degrees) {
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }
}
