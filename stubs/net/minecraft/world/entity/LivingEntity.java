// Stand-in for Minecraft's LivingEntity: health, attributes with modifiers, effects, hurt with invulnerability
// ticks and armour, death, heal, knockback, last attacker, walking and swimming travel, with Forge's events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.fml.HostLog;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private float health;
    private float lastHurt;
    private boolean dead;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;
    private LivingEntity lastHurtMob;
    private float speed;
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    public int hurtTime;
    public int deathTime;
    public float xxa;
    public float yya;
    public float zza;
    public float f_20921_;
    public float f_20883_;
    public float f_20884_;
    public float f_20885_;
    public float f_20886_;
    public final WalkAnimationState f_267362_ = new WalkAnimationState();

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.getSupplier(type);
        if (supplier == null) {
            throw new IllegalStateException("No attributes registered for " + EntityType.getKey(type));
        }
        supplier.instances().forEach(instance -> attributes.put(instance.getAttribute(), instance));
        health = m_21233_();
    }

    @Override
    protected void m_8097_() {
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128350_("Health", health);
        if (!effects.isEmpty()) {
            ListTag active = new ListTag();
            effects.values().forEach(instance -> active.add(saveEffect(instance)));
            tag.m_128365_("ActiveEffects", active);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        if (tag.m_128441_("Health")) {
            health = tag.m_128457_("Health");
        }
        for (Tag saved : tag.m_128437_("ActiveEffects", 10)) {
            CompoundTag e = (CompoundTag) saved;
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
            if (effect != null) {
                effects.put(effect, new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier"),
                        e.m_128471_("Ambient"), e.m_128471_("ShowParticles"), e.m_128471_("ShowIcon")));
            }
        }
    }

    /** An active effect as the game saves it in the entity's ActiveEffects list. */
    private static CompoundTag saveEffect(MobEffectInstance instance) {
        CompoundTag e = new CompoundTag();
        e.m_128359_("Id", ForgeRegistries.MOB_EFFECTS.getKey(instance.m_19544_()).toString());
        e.m_128405_("Amplifier", instance.m_19564_());
        e.m_128405_("Duration", instance.m_19557_());
        e.m_128379_("Ambient", instance.m_19571_());
        e.m_128379_("ShowParticles", instance.m_19572_());
        e.m_128379_("ShowIcon", instance.m_19575_());
        return e;
    }

    // Attributes

    public AttributeInstance m_21051_(Attribute attribute) {
        return attributes.get(attribute);
    }

    public double m_21133_(Attribute attribute) {
        AttributeInstance instance = attributes.get(attribute);
        if (instance == null) {
            throw new IllegalArgumentException("No attribute " + attribute + " on " + this);
        }
        return instance.getValue();
    }

    public float m_21233_() {
        return (float) m_21133_(Attributes.f_22276_);
    }

    public float m_6113_() {
        return speed;
    }

    public void m_7910_(float speed) {
        this.speed = speed;
    }

    // Health

    public float m_21223_() {
        return health;
    }

    public void m_21153_(float health) {
        this.health = Mth.m_14036_(health, 0.0F, m_21233_());
    }

    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }

    @Override
    public boolean m_6084_() {
        return !m_213877_() && health > 0.0F;
    }

    public void m_5634_(float amount) {
        LivingHealEvent event = new LivingHealEvent(this, amount);
        if (MinecraftForge.EVENT_BUS.post(event) || event.getAmount() <= 0 || !m_6084_()) {
            return;
        }
        m_21153_(health + event.getAmount());
    }

    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        // No LivingAttackEvent, LivingHurtEvent or LivingDamageEvent is posted here, unlike Forge,
        // so handlers of those events never see this damage.
        if (m_6673_(source) || m_9236_().f_46443_ || isDeadOrDying()) {
            return false;
        }
        boolean bypass = source.bypassesInvulnerability();
        float taken = amount;
        boolean freshHit = true;
        if (f_19802_ > 10 && !bypass) {
            if (amount <= lastHurt) {
                return false;
            }
            taken = amount - lastHurt;
            lastHurt = amount;
            freshHit = false;
        } else {
            lastHurt = amount;
            f_19802_ = 20;
            hurtTime = 10;
        }
        if (!source.m_269533_(DamageTypeTags.BYPASSES_ARMOR)) {
            float armor = (float) m_21133_(Attributes.f_22284_);
            // Armour toughness is left out: the divisor is a fixed 2, where Minecraft uses 2 plus
            // a quarter of toughness; enchantments, Resistance and absorption reduce nothing here
            // either. Example: 10 damage against 10 armour keeps 10 × (1 − clamp(5, 2, 20)/25) =
            // 8.
            taken *= 1.0F - Mth.m_14036_(armor - taken / 2.0F, armor * 0.2F, 20.0F) / 25.0F;
        }
        if (source.m_7639_() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = f_19797_;
            attacker.lastHurtMob = this;
        }
        m_21153_(health - taken);
        HostLog.record(String.format("hurt %s by %.1f (%s) -> health %.1f", this, taken, source, health));
        Entity attacker = source.m_7639_();
        if (freshHit && attacker != null) {
            m_147240_(0.4, attacker.m_20185_() - m_20185_(), attacker.m_20189_() - m_20189_());
        }
        if (isDeadOrDying()) {
            die(source);
        } else if (freshHit) {
            m_5496_(m_7975_(source), 1.0F, m_6100_());
        }
        return true;
    }

    public void die(DamageSource source) {
        // Death here only sets the flag, logs and plays a sound: no loot drops and no killer is
        // credited, unlike Minecraft.
        if (dead || MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
            return;
        }
        dead = true;
        HostLog.record("death " + this + " (" + source + ")");
        m_5496_(m_5592_(), 1.0F, m_6100_());
    }

    /** What the kill command does: a hit that nothing but the entity's own rules can stop. */
    @Override
    public void kill() {
        m_6469_(m_269291_().genericKill(), Float.MAX_VALUE);
    }

    public void m_147240_(double strength, double x, double z) {
        LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(this, (float) strength, x, z);
        if (event.isCanceled()) {
            return;
        }
        strength = event.getStrength() * (1.0 - m_21133_(Attributes.f_22278_));
        if (strength > 0) {
            f_19812_ = true;
            Vec3 motion = m_20184_();
            Vec3 push = new Vec3(event.getRatioX(), 0, event.getRatioZ()).m_82541_().m_82490_(strength);
            m_20334_(motion.f_82479_ / 2 - push.f_82479_, m_20096_() ? Math.min(0.4, motion.f_82480_ / 2 + strength) : motion.f_82480_,
                    motion.f_82481_ / 2 - push.f_82481_);
        }
    }

    public LivingEntity m_21188_() {
        return lastHurtByMob;
    }

    public int getLastHurtByMobTimestamp() {
        return lastHurtByMobTimestamp;
    }

    public LivingEntity m_21214_() {
        return lastHurtMob;
    }

    // Effects

    public boolean m_7301_(MobEffectInstance instance) {
        // Every effect is accepted, unlike Minecraft, where undead mobs refuse Regeneration and
        // Poison and Forge's MobEffectEvent.Applicable can deny one.
        return true;
    }

    public boolean m_7292_(MobEffectInstance instance) {
        if (!m_7301_(instance)) {
            return false;
        }
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null) {
            effects.put(instance.m_19544_(), instance);
            if (!m_9236_().f_46443_) {
                HostLog.record("effect " + instance + " added to " + this);
            }
        } else if (!old.update(instance)) {
            return false;
        }
        MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Added(this, old, instance, null));
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return List.copyOf(effects.values());
    }

    public boolean m_21023_(MobEffect effect) {
        return effects.containsKey(effect);
    }

    public MobEffectInstance m_21124_(MobEffect effect) {
        return effects.get(effect);
    }

    public boolean m_21195_(MobEffect effect) {
        if (!effects.containsKey(effect) || MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Remove(this, effect))) {
            return false;
        }
        MobEffectInstance removed = effects.remove(effect);
        if (removed == null) {
            return false;
        }
        HostLog.record("effect " + removed + " removed from " + this);
        return true;
    }

    private void tickEffects() {
        for (MobEffect effect : new ArrayList<>(effects.keySet())) {
            MobEffectInstance instance = effects.get(effect);
            if (instance != null && !instance.tick(this) && effects.get(effect) == instance) {
                MinecraftForge.EVENT_BUS.post(new MobEffectEvent.Expired(this, instance));
                if (effects.remove(effect, instance)) {
                    HostLog.record("effect " + instance + " expired on " + this);
                }
            }
        }
    }

    // Ticking and movement

    @Override
    public void setOldPosAndRot() {
        super.setOldPosAndRot();
        f_20884_ = f_20883_;
        f_20886_ = f_20885_;
    }

    @Override
    public void m_8119_() {
        if (MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(this))) {
            return;
        }
        super.m_8119_();
        if (hurtTime > 0) {
            hurtTime--;
        }
        if (f_19802_ > 0) {
            f_19802_--;
        }
        if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100)) {
            lastHurtByMob = null;
        }
        if (!m_9236_().f_46443_) {
            tickEffects();
        }
        if (isDeadOrDying()) {
            if (++deathTime >= 20 && !m_213877_()) {
                m_142687_(RemovalReason.KILLED);
            }
            return;
        }
        m_8107_();
        f_20883_ = Mth.m_14148_(f_20883_, m_146908_(), 30.0F);
    }

    public void m_8107_() {
        if (m_21515_()) {
            serverAiStep();
        }
        xxa *= 0.98F;
        zza *= 0.98F;
        m_7023_(new Vec3(xxa, yya, zza));
    }

    protected void serverAiStep() {
    }

    public boolean m_21515_() {
        return !m_9236_().f_46443_;
    }

    public void m_7023_(Vec3 input) {
        Vec3 motion;
        if (m_20069_()) {
            m_19920_(0.02F * (float) swimSpeed(), input);
            m_6478_(MoverType.SELF, m_20184_());
            motion = m_20184_().m_82490_(0.8);
            if (!isNoGravity()) {
                motion = motion.m_82520_(0, -0.005, 0);
            }
        } else {
            boolean grounded = m_20096_();
            m_19920_(grounded ? m_6113_() : 0.02F, input);
            m_6478_(MoverType.SELF, m_20184_());
            motion = m_20184_();
            double vertical = isNoGravity() ? motion.f_82480_ : (motion.f_82480_ - 0.08) * 0.98;
            // Ground friction assumes a block slipperiness of 0.6 (0.6 × 0.91 = 0.546) whatever
            // the block is, unlike Minecraft, which reads the block underfoot, so ice slides no
            // further here.
            double friction = grounded ? 0.546 : 0.91;
            motion = new Vec3(motion.f_82479_ * friction, vertical, motion.f_82481_ * friction);
        }
        m_20256_(motion);
        m_267651_(false);
    }

    private double swimSpeed() {
        AttributeInstance swim = m_21051_(net.minecraftforge.common.ForgeMod.SWIM_SPEED.get());
        return swim == null ? 1.0 : swim.getValue();
    }

    public void m_267651_(boolean includeHeight) {
        float moved = (float) Mth.m_184648_(m_20185_() - f_19854_, includeHeight ? m_20186_() - f_19855_ : 0, m_20189_() - f_19856_);
        f_267362_.m_267566_(Math.min(moved * 4.0F, 1.0F), 0.4F);
    }

    @Override
    public boolean m_142535_(float distance, float multiplier, DamageSource source) {
        // Forge's LivingFallEvent is not posted and Jump Boost does not lessen the fall, unlike
        // Minecraft with Forge. Example: 5.5 blocks at multiplier 1 gives ceil(2.5) = 3 damage.
        int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
        return damage > 0 && m_6469_(source, damage);
    }

    public float m_20998_(float partialTicks) {
        // Always 0 here, where Minecraft eases between the old and new swim amounts.
        return 0.0F;
    }

    public boolean m_6040_() {
        return false;
    }

    @Override
    public boolean m_6087_() {
        return !m_213877_();
    }

    @Override
    public boolean m_6094_() {
        return m_6084_();
    }

    // Sounds, size, hands

    protected SoundEvent m_7975_(DamageSource source) {
        // No sound here, where Minecraft's default is the generic hurt sound; the death sound
        // below is likewise null in place of the generic death sound.
        return null;
    }

    protected SoundEvent m_5592_() {
        return null;
    }

    public float m_6100_() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2F + (m_6162_() ? 1.5F : 1.0F);
    }

    public boolean m_6162_() {
        return false;
    }

    public float m_6134_() {
        return m_6162_() ? 0.5F : 1.0F;
    }

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }
}
