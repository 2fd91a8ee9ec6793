// Stand-in for net.minecraft.world.entity.LivingEntity.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    /** add/merge an effect */
    public boolean m_7292_(MobEffectInstance p0) { return false; }

    /** living per-tick movement/AI step; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_8107_() {  }

    /** arm-swing progress 0..1 */
    public float f_20921_;

    /** update walkAnimation from movement; arg includeHeight (mod names it flying); mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_267651_(boolean p0) {  }

    /** effect may be applied; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_7301_(MobEffectInstance p0) { return false; }

    /** no drowning; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6040_() { return false; }

    /** attribute instance or null */
    public AttributeInstance m_21051_(Attribute p0) { return null; }

    /** current attribute value */
    public double m_21133_(Attribute p0) { return 0; }

    /** death sound; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public SoundEvent m_5592_() { return null; }

    /** active instance or null */
    public MobEffectInstance m_21124_(MobEffect p0) { return null; }

    /** health */
    public float m_21223_() { return 0; }

    /** hurt sound; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public SoundEvent m_7975_(DamageSource p0) { return null; }

    /** last attacker or null */
    public LivingEntity m_21188_() { return null; }

    /** entity this one last attacked, or null */
    public LivingEntity m_21214_() { return null; }

    /** main-hand stack */
    public ItemStack m_21205_() { return null; }

    /** max health attribute */
    public float m_21233_() { return 0; }

    /** off-hand stack */
    public ItemStack m_21206_() { return null; }

    /** render/size scale (baby 0.5); mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public float m_6134_() { return 0; }

    /** movement speed value */
    public float m_6113_() { return 0; }

    /** swim-pose blend 0..1 at partial tick; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public float m_20998_(float p0) { return 0; }

    /** random voice pitch around 1 */
    public float m_6100_() { return 0; }

    /** has active effect */
    public boolean m_21023_(MobEffect p0) { return false; }

    /** add health */
    public void m_5634_(float p0) {  }

    /** baby flag (false unless overridden) */
    public boolean m_6162_() { return false; }

    /** AI runs here (server side) */
    public boolean m_21515_() { return false; }

    /** knockback: strength, x, z direction; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_147240_(double p0, double p1, double p2) {  }

    /** remove effect */
    public boolean m_21195_(MobEffect p0) { return false; }

    /** set health (clamped to max) */
    public void m_21153_(float p0) {  }

    /** set movement speed */
    public void m_7910_(float p0) {  }

    /** apply movement input for a tick; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_7023_(Vec3 p0) {  }

    /** limb swing state (final) */
    public WalkAnimationState f_267362_;

    /** body yaw */
    public float f_20883_;

    /** previous-tick body yaw */
    public float f_20884_;

    /** head yaw */
    public float f_20885_;

    /** previous-tick head yaw */
    public float f_20886_;
}
