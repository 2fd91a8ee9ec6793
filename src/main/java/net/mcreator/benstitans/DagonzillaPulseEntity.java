/*
 * Implements an expanding shockwave whose radius grows each tick along a cubic ease-out curve up
 * to 30, scaled down for small pulses and for auras. On the server, during its damage window and
 * only when a caster is set, it removes item entities, applies a status effect, and damages and
 * pushes living entities. It also carves blocks in a shell between last tick's radius and this
 * tick's. On the client it sprays neon dust at the ring's edge instead. Size, aura mode and
 * texture name are synced data fields saved to NBT, but the caster lives only in memory, so a
 * pulse loaded from disk skips every server-side effect.
 */
package net.mcreator.benstitans;

import java.util.List;

import net.mcreator.benstitans.init.BenstitansCustomParticles;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class DagonzillaPulseEntity extends Entity {
    /**
     * Lifetime in ticks for non-aura pulses; auras use 200 instead.
     */
    public static final int DURATION = 40;
    public static final int DAMAGE_DURATION = 30; // The tick at which the core collapses (when damage stops)

    public static final EntityDataAccessor<Boolean> IS_SMALL = SynchedEntityData.m_135353_(DagonzillaPulseEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> PULSE_TEXTURE = SynchedEntityData.m_135353_(DagonzillaPulseEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Boolean> IS_AURA = SynchedEntityData.m_135353_(DagonzillaPulseEntity.class, EntityDataSerializers.f_135035_);

    private LivingEntity caster;
    /**
     * The radius from the previous tick. Blocks break only in the band between this value and the
     * current radius, so the wave carves successive shells rather than rescanning the whole
     * sphere.
     */
    private float prevRadius = 0;

    /**
     * Leaves caster null, and the server branch of m_8119_ requires a caster.
     */
    public DagonzillaPulseEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public DagonzillaPulseEntity(EntityType<?> type, Level level, LivingEntity caster) {
        super(type, level);
        this.caster = caster;
    }

    @Override
    protected void m_8097_() {
        this.f_19804_.m_135372_(IS_SMALL, false);
        // This default texture name is kept on load when the tag has no PulseTexture entry.
        this.f_19804_.m_135372_(PULSE_TEXTURE, "nuclear_pulse_blast");
        this.f_19804_.m_135372_(IS_AURA, false);
    }

    public boolean isSmall() {
        return this.f_19804_.m_135370_(IS_SMALL);
    }

    public void setSmall(boolean val) {
        this.f_19804_.m_135381_(IS_SMALL, val);
    }

    public String getPulseTexture() {
        return this.f_19804_.m_135370_(PULSE_TEXTURE);
    }

    public void setPulseTexture(String texture) {
        this.f_19804_.m_135381_(PULSE_TEXTURE, texture);
    }

    public boolean isAura() {
        return this.f_19804_.m_135370_(IS_AURA);
    }

    public void setAura(boolean val) {
        this.f_19804_.m_135381_(IS_AURA, val);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        this.setSmall(tag.m_128471_("IsSmall"));
        if (tag.m_128441_("PulseTexture")) this.setPulseTexture(tag.m_128461_("PulseTexture"));
        this.setAura(tag.m_128471_("IsAura"));
    }

    @Override
    protected void m_7380_(CompoundTag tag) {
        tag.m_128379_("IsSmall", this.isSmall());
        tag.m_128359_("PulseTexture", this.getPulseTexture());
        tag.m_128379_("IsAura", this.isAura());
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Example: a normal pulse at tick 20 has time 0.5, an ease-out of 1 - 0.125 = 0.875 and a
        // radius of 26.25; a small pulse gets 9.1875, and an aura at tick 100 gets 15.75.
        int maxDuration = this.isAura() ? 200 : DURATION;
        float time = this.f_19797_ / (float)maxDuration;
        // The clamp holds the radius at its maximum past the end of the animation until the entity
        // is discarded.
        if (time > 1.0f) time = 1.0f;

        float easeOut = 1.0f - (float)Math.pow(1.0f - time, 3);
        float radius = easeOut * 30.0f;

        if (this.isSmall()) {
            radius *= 0.35f;
        }

        if (this.isAura()) {
            radius *= 0.6f;
        }

        // Stop dealing damage or destroying blocks after the core collapses
        if (this.f_19797_ <= (this.isAura() ? maxDuration : DAMAGE_DURATION)) {
            // Server work needs both the server side and a caster; the else-if below is the client
            // branch of this same tick window.
            if (!this.m_9236_().m_5776_() && this.caster != null) {
                AABB hitBox = this.m_20191_().m_82400_(radius);

                // Auras do not delete items, only Pulses
                if (!this.isAura()) {
                    List<ItemEntity> items = this.m_9236_().m_45976_(ItemEntity.class, hitBox);
                    for (ItemEntity item : items) {
                        // The AABB query returns a cube, and this squared-distance test trims it
                        // to a sphere of the current radius.
                        if (item.m_20280_(this) <= radius * radius) {
                            item.m_146870_();
                        }
                    }
                }

                List<LivingEntity> entities = this.m_9236_().m_45976_(LivingEntity.class, hitBox);
                for (LivingEntity entity : entities) {
                    // Skips the caster, allies that either Dagonzilla type reports as protected,
                    // and, for the evolved type, the entity whose UUID equals summonerUUID.
                    if (entity == this.caster ||
                            (this.caster instanceof DagonzillaEntity dagonzilla && dagonzilla.isProtectedAlly(entity)) ||
                            (this.caster instanceof DagonzillaEvolvedEntity evolved && (evolved.isProtectedAlly(entity) || (evolved.summonerUUID != null && entity.m_20148_().equals(evolved.summonerUUID))))) {
                        continue;
                    }

                    if (entity.m_20280_(this) <= radius * radius) {
                        // Apply Specific Effects based on Mob type and state
                        int effectDuration = this.isAura() ? 100 : 400; // Aura = 5 seconds, Pulse = 20 seconds
                        int effectAmp = this.isAura() ? 0 : (this.isSmall() ? 0 : 1); // Aura and small pulse = Level 1, full pulse = Level 2

                        if (this.caster instanceof DagonzillaEvolvedEntity) {
                            // Reset overload generation when the effect is not yet active
                            if (!entity.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
                                entity.getPersistentData().m_128405_("overload_generation", 0);
                            }
                            entity.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, effectDuration, effectAmp));
                        } else {
                            // Other casters apply Irradiated
                            MobEffect irradiatedEffect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
                            if (irradiatedEffect != null) {
                                entity.m_7292_(new MobEffectInstance(irradiatedEffect, effectDuration, effectAmp));
                            }
                        }

                        // Auras cannot deal direct damage themselves (only pulses)
                        if (!this.isAura()) {
                            // Clear invulnerability ticks so the pulse can damage again right away
                            entity.f_19802_ = 0;

                            // A small pulse deals 5 and a full pulse 10, through a damage source
                            // built from the caster.
                            float damage = this.isSmall() ? 5.0f : 10.0f;
                            boolean wasHit = entity.m_6469_(this.m_269291_().m_269333_(this.caster), damage);
                            if (wasHit) {
                                // m_20254_(8) runs only when m_6469_ reports that the hit landed.
                                entity.m_20254_(8);
                            }

                            // Knockback and lift weaken as the pulse ages
                            float t = this.f_19797_ / (float) DAMAGE_DURATION;
                            // Example: at tick 15, t is 0.5, knockback is 0.225 and lift is 0.1;
                            // small pulses scale these to 0.07875 and 0.035.
                            float currentKB = 0.3f - (0.15f * t);
                            float currentUp = 0.15f - (0.1f * t);

                            if (this.isSmall()) {
                                currentKB *= 0.35f;
                                currentUp *= 0.35f;
                            }

                            // Only the x and z of the outward push are used, with the lift as y.
                            // The push is added to the existing motion, so it stacks on every tick
                            // the entity stays in range.
                            Vec3 push = entity.m_20182_().m_82546_(this.m_20182_()).m_82541_().m_82490_(currentKB);
                            entity.m_20256_(entity.m_20184_().m_82520_(push.f_82479_, currentUp, push.f_82481_));
                            entity.f_19812_ = true;
                        }
                    }
                }

                if (!this.isAura()) {
                    // Block damage obeys the mob-griefing check for the caster, and auras never
                    // break blocks.
                    boolean canGrief = ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this.caster);
                    if (canGrief) {
                        int minX = Mth.m_14107_(this.m_20185_() - radius);
                        int maxX = Mth.m_14107_(this.m_20185_() + radius);
                        int minZ = Mth.m_14107_(this.m_20189_() - radius);
                        int maxZ = Mth.m_14107_(this.m_20189_() + radius);

                        float domeHeightFraction = 0.75f;
                        float maxDomeHeight = radius * domeHeightFraction;

                        // The scan box runs from 6 blocks below the center to the top of the dome.
                        int minY = Mth.m_14107_(this.m_20186_() - 6);
                        int maxY = Mth.m_14107_(this.m_20186_() + maxDomeHeight);

                        float prevRadSq = this.prevRadius * this.prevRadius;
                        float currentRadSq = radius * radius;

                        // The largest radius each size reaches (30, or 30 × 0.35 = 10.5); it fixes
                        // the bowl shape below the center regardless of the current ring.
                        float maxRadius = this.isSmall() ? 10.5f : 30.0f;
                        float maxRadSq = maxRadius * maxRadius;

                        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

                        int debrisThisTick = 0;
                        final int MAX_DEBRIS_PER_TICK = 5;

                        for (int x = minX; x <= maxX; x++) {
                            for (int y = minY; y <= maxY; y++) {
                                for (int z = minZ; z <= maxZ; z++) {

                                    double dx = this.m_20185_() - x;
                                    double dy = this.m_20186_() - y;
                                    double dz = this.m_20189_() - z;
                                    double distHorizontalSq = dx * dx + dz * dz;

                                    boolean shouldBreak = false;

                                    // Below the center, a block in the horizontal band breaks only
                                    // if it is also inside an ellipsoid of horizontal radius
                                    // maxRadius and depth 6. At full size, a block 3 below the
                                    // center fits when its squared horizontal distance is at most
                                    // 675, about 26 blocks.
                                    if (y < this.m_20186_()) {
                                        if (distHorizontalSq >= prevRadSq && distHorizontalSq <= currentRadSq) {
                                            double staticShapeCheck = (distHorizontalSq / maxRadSq) + ((dy * dy) / 36.0);
                                            if (staticShapeCheck <= 1.0) {
                                                shouldBreak = true;
                                            }
                                        }
                                    } else {
                                        // Dividing by 0.75 squashes the shell into a dome 75% as
                                        // tall as it is wide; radius 20 reaches 15 blocks up.
                                        double scaledDy = dy / domeHeightFraction;
                                        double distanceSquared3D = distHorizontalSq + (scaledDy * scaledDy);
                                        if (distanceSquared3D >= prevRadSq && distanceSquared3D <= currentRadSq) {
                                            shouldBreak = true;
                                        }
                                    }

                                    if (shouldBreak) {
                                        mutablePos.m_122178_(x, y, z);
                                        BlockState state = this.m_9236_().m_8055_(mutablePos);
                                        float hardness = state.m_60734_().m_7325_();

                                        // Skips blocks failing the m_60795_ or fluid checks, and
                                        // blocks whose m_7325_ value, held as hardness, is 15 or
                                        // more.
                                        if (!state.m_60795_() && state.m_60819_().m_76178_() && hardness < 15.0f) {

                                            // Blocks with a value of 2 or more become flying
                                            // falling blocks with a 5% chance, capped at five per
                                            // tick. The rest are removed: 10% through m_46961_
                                            // with false, and the others set directly to the
                                            // Blocks.f_50016_ state with flag 3.
                                            if (hardness >= 2.0f && debrisThisTick < MAX_DEBRIS_PER_TICK && this.f_19796_.m_188501_() < 0.05f) {
                                                FallingBlockEntity fallingBlock = FallingBlockEntity.m_201971_(this.m_9236_(), mutablePos, state);
                                                fallingBlock.f_31942_ = 1;
                                                fallingBlock.f_31943_ = false;

                                                Vec3 pushDir = new Vec3(mutablePos.m_123341_() - this.m_20185_(), mutablePos.m_123342_() - this.m_20186_(), mutablePos.m_123343_() - this.m_20189_()).m_82541_();
                                                float force = 1.0f + this.f_19796_.m_188501_() * 1.5f;

                                                // The velocity points away from the center with a
                                                // force of 1 to 2.5, and y is made positive plus
                                                // 0.8, so debris always rises; a straight-down
                                                // direction at force 2 gives y 2.8.
                                                fallingBlock.m_20334_(pushDir.f_82479_ * force, Math.abs(pushDir.f_82480_ * force) + 0.8, pushDir.f_82481_ * force);
                                                debrisThisTick++;
                                            } else {
                                                if (this.f_19796_.m_188501_() < 0.1f) {
                                                    this.m_9236_().m_46961_(mutablePos, false);
                                                } else {
                                                    this.m_9236_().m_7731_(mutablePos, Blocks.f_50016_.m_49966_(), 3);
                                                }

                                                // For values under 2, 5% of cleared spots whose
                                                // block below passes the m_60804_ check get the
                                                // Blocks.f_50083_ state.
                                                if (hardness < 2.0f && this.f_19796_.m_188501_() < 0.05f && this.m_9236_().m_8055_(mutablePos.m_7495_()).m_60804_(this.m_9236_(), mutablePos.m_7495_())) {
                                                    this.m_9236_().m_46597_(mutablePos, Blocks.f_50083_.m_49966_());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (this.m_9236_().m_5776_() && !this.isSmall() && !this.getPulseTexture().equals("tremorzilla_pulse_blast")) {
                // Spawn neon dust particles (full-size, non-tremorzilla pulses only)
                for (int i = 0; i < 40; i++) {
                    // Each of the 40 particles starts on the ring at the current radius, 1 block
                    // up to 60% of the radius high, moving outward at speed 2.
                    double pAngle = this.f_19796_.m_188500_() * 2.0 * Math.PI;
                    double pRadius = radius;

                    double xO = Math.cos(pAngle) * pRadius;
                    double zO = Math.sin(pAngle) * pRadius;
                    double yO = this.f_19796_.m_188501_() * (radius * 0.6) + 1.0;

                    double speed = 2.0;
                    this.m_9236_().m_6485_(BenstitansCustomParticles.NEON_DUST, true, this.m_20185_() + xO, this.m_20186_() + yO, this.m_20189_() + zO, Math.cos(pAngle) * speed, this.f_19796_.m_188501_() * 0.5, Math.sin(pAngle) * speed);
                }
            }
        }

        // Stored after all scaling, so the next tick's band starts where this one ended; it also
        // updates on the client and after the damage window.
        this.prevRadius = radius;

        // Only the server discards the entity: an aura at tick 201, a pulse at tick 41.
        if (this.f_19797_ > maxDuration && !this.m_9236_().m_5776_()) {
            this.m_146870_();
        }
    }

    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
