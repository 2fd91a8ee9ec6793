/*
 * A short-lived expanding sphere that hurts, afflicts and pushes living entities and deletes
 * dropped items inside its radius. Over DAMAGE_DURATION ticks the radius grows with a cubic
 * ease-out toward 3.0 minus 0.75 per generation. Hits apply only in that window, only when
 * m_5776_() is false, and only if a caster was given. Texture name and generation are synced data,
 * so the renderer sizes the sphere the same way. Each entity it afflicts stores the generation
 * plus one, which OverloadEventHandler later reads when that entity detonates.
 */
package net.mcreator.benstitans;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class OverloadPulseEntity extends Entity {
    
    /**
     * Total lifetime: the pulse removes itself on the first tick its age exceeds 15.
     */
    public static final int DURATION = 15;
    /**
     * Window of expansion and hits; the radius reaches its maximum at this age.
     */
    public static final int DAMAGE_DURATION = 5; 
    
    /**
     * Defaults are "overload_pulse" and 0, set in m_8097_.
     */
    public static final EntityDataAccessor<String> PULSE_TEXTURE = 
        SynchedEntityData.m_135353_(OverloadPulseEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Integer> GENERATION = 
        SynchedEntityData.m_135353_(OverloadPulseEntity.class, EntityDataSerializers.f_135028_);
        
    /**
     * Stays null when the two-argument constructor is used, and then the hit block never runs.
     */
    private LivingEntity caster;
    
    public OverloadPulseEntity(EntityType<?> type, Level level) {
        super(type, level);
    }
    
    public OverloadPulseEntity(EntityType<?> type, Level level, LivingEntity caster) {
        super(type, level);
        this.caster = caster;
    }
            
    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(PULSE_TEXTURE, "overload_pulse");
        this.f_19804_.m_135372_(GENERATION, 0);
    }
            
    public String getPulseTexture() {
        return this.f_19804_.m_135370_(PULSE_TEXTURE);
    }
            
    public void setPulseTexture(String tex) {
        this.f_19804_.m_135381_(PULSE_TEXTURE, tex);
    }
            
    public int getGeneration() {
        return this.f_19804_.m_135370_(GENERATION);
    }
            
    public void setGeneration(int gen) {
        this.f_19804_.m_135381_(GENERATION, gen);
    }
            
    /**
     * Both tag overrides are empty, so texture, generation and caster are not kept in the tag.
     */
    @Override
    protected void m_7378_(CompoundTag tag) {}
            
    @Override
    protected void m_7380_(CompoundTag tag) {}
            
    @Override
    public void m_8119_() {
        super.m_8119_();
        // The clash_detonation sound plays once, when f_19797_ is 1, at volume 3 and pitch 1.
        if (this.f_19797_ == 1) {
            this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "clash_detonation")), 3.0f, 1.0f);
        }

        int gen = getGeneration();
        // Cubic ease-out growth
        float expandFrac = Math.min(1.0f, this.f_19797_ / (float)DAMAGE_DURATION);
        // Example at tick 1: frac 0.2 gives 1 - 0.8^3 = 0.488, so a generation 0 radius is 1.464;
        // from tick 5 on it is 3.0.
        float easedProgress = 1.0f - (float)Math.pow(1.0f - expandFrac, 3.0);
        
        // Radius shrinks with each generation
        float maxRadius = 3.0f - (gen * 0.75f);
        float radius = easedProgress * maxRadius;
            
        if (this.f_19797_ <= DAMAGE_DURATION && !this.m_9236_().m_5776_() && caster != null) {
            // Knockback and lift taper over the damage window
            float progress = this.f_19797_ / (float)DAMAGE_DURATION;
            // At tick 1 knockback is 0.27 × 0.15 = 0.0405 and lift is 0.13 × 0.15 = 0.0195; at
            // tick 5 they fall to 0.0225 and 0.0075.
            float currentKnockback = (0.30f - (0.15f * progress)) * 0.15f;
            float currentLift = (0.15f - (0.10f * progress)) * 0.15f;

            // Vaporize drops
            AABB hitbox = this.m_20191_().m_82400_(radius);
            List<ItemEntity> items = this.m_9236_().m_45976_(ItemEntity.class, hitbox);
            for (ItemEntity item : items) {
                if (item.m_20280_(this) <= radius * radius) item.m_146870_();
            }
            
            List<LivingEntity> targets = this.m_9236_().m_45976_(LivingEntity.class, hitbox);
            for (LivingEntity living : targets) {
                // The caster is never pushed, afflicted or hit by the scaled damage.
                if (living == caster) {
                    // The caster takes 5 flat damage on the first tick only
                    if (this.f_19797_ == 1) {
                        living.m_6469_(this.m_269291_().m_269425_(), 5.0F); 
                    }
                    continue; // Skip the AoE debuff/knockback for the caster
                }

                // SELECTIVE IMMUNITY
                if (caster instanceof DagonzillaEvolvedEntity dagon) {
                    // Protection applies only when the caster is a DagonzillaEvolvedEntity.
                    if (dagon.isProtectedAlly(living) || (dagon.summonerUUID != null && living.m_20148_().equals(dagon.summonerUUID))) continue;
                }

                float distance = living.m_20270_(this);
                if (distance <= radius) {
                    // Falloff is 1 at the centre and 0 at the edge.
                    float distanceFalloff = 1.0f - (distance / radius);
                    
                    // Damage falls off with distance and generation
                    float scaledDamage = (22.5f - (gen * 7.0f)) * distanceFalloff;
                    if (living.m_6469_(this.m_269291_().m_269425_(), Math.max(1.0f, scaledDamage))) {
                        // An entity already carrying the effect keeps its stored generation and
                        // its current effect.
                        if (!living.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
                            living.getPersistentData().m_128405_("overload_generation", gen + 1);
                            // Lasts 200 ticks at amplifier 0.
                            living.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 200, 0));
                        }
                        
                        // The push points horizontally from the pulse to the target; its y part is
                        // dropped, and the lift is added instead.
                        Vec3 push = living.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(currentKnockback * distanceFalloff);
                        living.m_20256_(living.m_20184_().m_82520_(push.f_82479_, currentLift * distanceFalloff, push.f_82481_));
                        living.f_19812_ = true;
                    }
                }
            }
        }
        if (this.f_19797_ > DURATION && !this.m_9236_().m_5776_()) this.m_146870_();
    }
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        // Built with NetworkHooks so the client can create this entity from the spawn packet.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
