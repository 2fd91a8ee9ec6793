// Stand-in for net.minecraft.world.effect.MobEffectInstance.
package net.minecraft.world.effect;

public class MobEffectInstance {
    /** amplifier (level - 1) */
    public int m_19564_() { return 0; }

    /** remaining ticks */
    public int m_19557_() { return 0; }

    /** effect type */
    public MobEffect m_19544_() { return null; }

    /** ambient (beacon-style) flag */
    public boolean m_19571_() { return false; }

    /** shows particles */
    public boolean m_19572_() { return false; }

    /** shows HUD icon */
    public boolean m_19575_() { return false; }
}
