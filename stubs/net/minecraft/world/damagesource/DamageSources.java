// Stand-in for net.minecraft.world.damagesource.DamageSources.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /** explosion damage: direct, causing (nullable) */
    public DamageSource m_269036_(Entity p0, Entity p1) { return null; }

    /** magic damage, no entity */
    public DamageSource m_269425_() { return null; }

    /** melee damage from a mob (also used with a Player) */
    public DamageSource m_269333_(LivingEntity p0) { return null; }
}
