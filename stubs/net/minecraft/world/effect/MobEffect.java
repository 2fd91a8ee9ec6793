// Stand-in for net.minecraft.world.effect.MobEffect.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    /** per-tick effect action; amplifier; mod overrides: OverloadEffect */
    public void m_6742_(LivingEntity p0, int p1) {  }

    /** apply this tick? args remaining duration, amplifier; mod overrides: OverloadEffect */
    public boolean m_6584_(int p0, int p1) { return false; }
}
