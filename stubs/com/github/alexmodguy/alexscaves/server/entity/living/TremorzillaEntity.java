// Stand-in for the other mod's Tremorzilla (alexscaves:tremorzilla), registered only when the host starts with that mod
// present: a big monster that fights back when hurt and, charged, fires a beam at its target for 100 ticks. It has the
// public members the titans look up by reflection (TremorzillaWrapper).
package com.github.alexmodguy.alexscaves.server.entity.living;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * A plain Monster with one hurt-by target goal, unlike the tameable Alex's Caves dinosaur; charge
 * starts full, refills by 5 per server tick, and a full charge or wantsToUseBeamFromServer with a
 * live target fires for 100 ticks, moving the aim a fifth of the way toward the target's eyes each
 * tick and dealing 10 damage every fifth tick to entities near the block-clipped 96-block ray.
 */
public class TremorzillaEntity extends Monster {
    public static final int MAX_CHARGE = 1000;
    private static final EntityDataAccessor<Boolean> FIRING = SynchedEntityData.m_135353_(TremorzillaEntity.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Integer> CHARGE = SynchedEntityData.m_135353_(TremorzillaEntity.class, EntityDataSerializers.f_135028_);

    public Vec3 beamServerTarget;
    public boolean wantsToUseBeamFromServer;
    public Vec3 clientBeamEndPosition;
    public Vec3 prevClientBeamEndPosition;
    private int beamTime;
    private Vec3 beamEndPosition;

    public TremorzillaEntity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return m_33035_().m_22268_(Attributes.f_22276_, 1000).m_22268_(Attributes.f_22279_, 0.15).m_22268_(Attributes.f_22281_, 20)
                .m_22268_(Attributes.f_22278_, 1.0).m_22268_(Attributes.f_22277_, 128);
    }

    @Override
    protected void m_8097_() {
        f_19804_.m_135372_(FIRING, false);
        f_19804_.m_135372_(CHARGE, MAX_CHARGE);
    }

    @Override
    protected void m_8099_() {
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    public boolean isFiring() {
        return f_19804_.m_135370_(FIRING);
    }

    public void setFiring(boolean firing) {
        f_19804_.m_135381_(FIRING, firing);
    }

    public void setCharge(int charge) {
        f_19804_.m_135381_(CHARGE, charge);
    }

    public int getCharge() {
        return f_19804_.m_135370_(CHARGE);
    }

    public void setBeamEndPosition(Vec3 end) {
        beamEndPosition = end;
    }

    public Vec3 getBeamShootFrom(float partialTicks) {
        return m_20299_(partialTicks).m_82549_(Vec3.m_82498_(0, f_20883_).m_82490_(2.0));
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        LivingEntity target = m_5448_();
        if (!isFiring()) {
            setCharge(Math.min(MAX_CHARGE, getCharge() + 5));
            if (target != null && target.m_6084_() && (getCharge() >= MAX_CHARGE || wantsToUseBeamFromServer)) {
                setFiring(true);
                beamTime = 0;
                wantsToUseBeamFromServer = false;
            }
            return;
        }
        if (++beamTime > 100) {
            setFiring(false);
            setCharge(0);
            beamServerTarget = null;
            return;
        }
        Vec3 start = getBeamShootFrom(1.0F);
        if (target != null && target.m_6084_()) {
            Vec3 aim = beamServerTarget != null ? beamServerTarget : start;
            beamServerTarget = aim.m_82549_(target.m_146892_().m_82546_(aim).m_82490_(0.2));
        }
        if (beamServerTarget == null) {
            return;
        }
        Vec3 end = m_9236_().m_45547_(new ClipContext(start, start.m_82549_(beamServerTarget.m_82546_(start).m_82541_().m_82490_(96)),
                ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this)).m_82450_();
        setBeamEndPosition(end);
        if (beamTime % 5 == 0) {
            for (LivingEntity hit : m_9236_().m_45976_(LivingEntity.class, new AABB(start, beamEndPosition).m_82400_(1.5))) {
                if (hit != this) {
                    hit.m_6469_(m_269291_().m_269036_(this, this), 10.0F);
                }
            }
        }
    }
}
