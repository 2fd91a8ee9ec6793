// Stand-in for Minecraft's DamageSources: the factory of the damage sources the mod and the stand-in deal.
package net.minecraft.world.damagesource;

import java.util.Set;

import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSources {
    /**
     * These types are fixed here, where the game reads each type and its tags from its damage type
     * registry.
     */
    static final DamageType MOB_ATTACK = new DamageType("mob", Set.of());
    static final DamageType PLAYER_ATTACK = new DamageType("player", Set.of());
    static final DamageType EXPLOSION = new DamageType("explosion", Set.of(DamageTypeTags.f_268415_));
    static final DamageType MAGIC = new DamageType("magic", Set.of(DamageTypeTags.BYPASSES_ARMOR));
    static final DamageType FALL = new DamageType("fall", Set.of(DamageTypeTags.BYPASSES_ARMOR));
    static final DamageType ON_FIRE = new DamageType("onFire", Set.of(DamageTypeTags.BYPASSES_ARMOR));
    static final DamageType GENERIC_KILL = new DamageType("genericKill", Set.of(DamageTypeTags.BYPASSES_ARMOR));

    public DamageSource m_269333_(LivingEntity attacker) {
        return new DamageSource(MOB_ATTACK, attacker, attacker);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource(PLAYER_ATTACK, player, player);
    }

    /**
     * The game uses player_explosion when both entities are set.
     */
    public DamageSource m_269036_(Entity direct, Entity causing) {
        return new DamageSource(EXPLOSION, direct, causing);
    }

    public DamageSource m_269425_() {
        return new DamageSource(MAGIC, null, null);
    }

    public DamageSource fall() {
        return new DamageSource(FALL, null, null);
    }

    public DamageSource onFire() {
        return new DamageSource(ON_FIRE, null, null);
    }

    public DamageSource genericKill() {
        return new DamageSource(GENERIC_KILL, null, null);
    }
}
