package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.AnimationHandler;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The plain land titan: melee only (scratch, stomp, tail whip, bite), a roar now and then, and a
 * five-segment tail of hitbox parts. It fights whatever hurts it.
 */
public class Titan01Entity extends Monster implements IAnimatedEntity {

    public static final Animation ANIMATION_ROAR_1 = Animation.create(80);
    public static final Animation ANIMATION_ROAR_2 = Animation.create(80);
    public static final Animation ANIMATION_RIGHT_SCRATCH = Animation.create(35);
    public static final Animation ANIMATION_LEFT_SCRATCH = Animation.create(35);
    public static final Animation ANIMATION_RIGHT_TAIL = Animation.create(40);
    public static final Animation ANIMATION_LEFT_TAIL = Animation.create(40);
    public static final Animation ANIMATION_RIGHT_STOMP = Animation.create(35);
    public static final Animation ANIMATION_LEFT_STOMP = Animation.create(35);
    public static final Animation ANIMATION_BITE = Animation.create(25);

    private final Titan01PartEntity[] allParts;

    public final Titan01PartEntity tailPart1;
    public final Titan01PartEntity tailPart2;
    public final Titan01PartEntity tailPart3;
    public final Titan01PartEntity tailPart4;
    public final Titan01PartEntity tailPart5;
    public final DagonzillaLegSolver legSolver = new DagonzillaLegSolver(1.0F, 2.15F, 3.0F);
    protected float tailXRot;
    protected float tailYRot;
    private Animation currentAnimation = NO_ANIMATION;
    private int animationTick;
    private float lastYawBeforeWhip;

    public Titan01Entity(EntityType<? extends Monster> type, Level level) {
        super(type, level);
        // Each part is chained to the one before it; tickMultipart places them in this order.
        tailPart1 = new Titan01PartEntity(this, this, 3.0F, 3.0F);
        tailPart2 = new Titan01PartEntity(this, tailPart1, 2.5F, 2.0F);
        tailPart3 = new Titan01PartEntity(this, tailPart2, 2.5F, 1.5F);
        tailPart4 = new Titan01PartEntity(this, tailPart3, 2.5F, 1.5F);
        tailPart5 = new Titan01PartEntity(this, tailPart4, 2.0F, 1.0F);
        allParts = new Titan01PartEntity[]{tailPart1, tailPart2, tailPart3, tailPart4, tailPart5};
        this.m_274367_(2.5F);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Monster.m_33035_()
                .m_22268_(Attributes.f_22279_, 0.3)
                .m_22268_(Attributes.f_22276_, 400)
                .m_22268_(Attributes.f_22284_, 6.0)
                .m_22268_(Attributes.f_22277_, 128)
                .m_22268_(Attributes.f_22281_, 25)
                .m_22268_(Attributes.f_22278_, 1.0);
    }

    @Override
    protected void m_8099_() {
        // The roar goes before the attack so the titan also roars between attacks in a fight; it
        // starts only while no animation plays.
        this.f_21345_.m_25352_(1, new Titan01RoarGoal(this));
        this.f_21345_.m_25352_(2, new Titan01AttackGoal(this));
        this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
    }

    @Override
    public void m_7023_(Vec3 travelVector) {
        // Stomps and tail whips are made standing still.
        if (this.getAnimation() == ANIMATION_LEFT_STOMP || this.getAnimation() == ANIMATION_RIGHT_STOMP || this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL) {
            travelVector = Vec3.f_82478_;
        }
        super.m_7023_(travelVector);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        AnimationHandler.INSTANCE.updateAnimations(this);
        this.legSolver.update(this, this.f_20883_, this.m_6134_());

        if (this.getAnimation() != ANIMATION_RIGHT_TAIL && this.getAnimation() != ANIMATION_LEFT_TAIL) {
            this.lastYawBeforeWhip = this.f_20883_;
        } else {
            // Tail whip: wind up 10° away until tick 5, swing 170° the other way from tick 10 to
            // 25, then turn back to the heading before the whip at 15° a tick. Right whips turn
            // left (side -1).
            float side = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1.0F : 1.0F;
            int tick = this.getAnimationTick();
            float target = tick < 5 ? tick / 5.0F * -10.0F : Mth.m_14036_((tick - 10) / 15.0F, 0.0F, 1.0F) * 170.0F;
            if (tick > 25) {
                this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip, 15.0F);
            } else {
                this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip + side * target, 70.0F);
            }
        }
        this.tickMultipart();

        if (!this.m_6084_()) {
            return;
        }
        Animation animation = this.getAnimation();
        int tick = this.getAnimationTick();
        if (!this.m_9236_().f_46443_) {
            if ((animation == ANIMATION_RIGHT_SCRATCH || animation == ANIMATION_LEFT_SCRATCH) && tick == 18) {
                // 5 up and 6 ahead of the feet along the body's facing.
                this.hurtEntitiesAround(this.aheadOfBody(5.0F, 6.0F), 6.0F, 10.0F, 2.0F, true);
            }
            if ((animation == ANIMATION_RIGHT_TAIL || animation == ANIMATION_LEFT_TAIL) && tick >= 10 && tick < 25) {
                // Every segment hits through the swing; the thinner tip segments reach less far.
                for (Titan01PartEntity part : this.allParts) {
                    this.hurtEntitiesAround(part.centeredPosition(), part == tailPart4 || part == tailPart5 ? 3.0F : 4.0F, 10.0F, 2.0F, true);
                }
            }
            if ((animation == ANIMATION_LEFT_STOMP || animation == ANIMATION_RIGHT_STOMP) && tick == 18) {
                // Beside the raised foot, 2.2 to its side and 1.2 ahead; a true sphere.
                float sideX = animation == ANIMATION_LEFT_STOMP ? 2.2F : -2.2F;
                Vec3 center = this.m_20182_().m_82549_(new Vec3(sideX, 0, 1.2F).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)));
                this.hurtEntitiesAround(center, 7.0F, 10.0F, 2.0F, false);
            }
            if (animation == ANIMATION_BITE && tick == 10) {
                this.hurtEntitiesAround(this.aheadOfBody(7.0F, 5.0F), 7.5F, 10.0F, 2.0F, true);
            }
        }

        if (tick == 2) {
            if (animation == ANIMATION_BITE) {
                this.m_5496_(getCustomSound("titan_bite"), 3.0F, this.m_6100_());
            } else if (animation == ANIMATION_RIGHT_SCRATCH || animation == ANIMATION_LEFT_SCRATCH) {
                this.m_5496_(getCustomSound("titan_scratch"), 3.0F, this.m_6100_());
            } else if (animation == ANIMATION_RIGHT_TAIL || animation == ANIMATION_LEFT_TAIL) {
                this.m_5496_(getCustomSound("titan_tail"), 4.0F, this.m_6100_());
            } else if (animation == ANIMATION_RIGHT_STOMP || animation == ANIMATION_LEFT_STOMP) {
                this.m_5496_(getCustomSound("titan_stomp_attack"), 3.0F, this.m_6100_());
            }
        }
        if (tick == 5 && (animation == ANIMATION_ROAR_1 || animation == ANIMATION_ROAR_2)) {
            // The first roar is pitched low, the second high.
            float pitch = animation == ANIMATION_ROAR_1 ? 0.75F : 1.05F;
            this.m_5496_(getCustomSound("titan_roar"), 4.0F, this.m_6100_() * (pitch + this.f_19796_.m_188501_() * 0.1F));
        }
    }

    /** A point up blocks above the feet and ahead blocks in front, along the body's facing. */
    private Vec3 aheadOfBody(float up, float ahead) {
        return new Vec3(0, up * this.m_6134_(), ahead * this.m_6134_()).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)).m_82549_(this.m_20182_());
    }

    /**
     * Hits living entities within radius of center, except itself and its allies, and knocks them
     * away. With stretchY the box spans from feet - 1 to eye + 3 and only horizontal distance
     * counts.
     */
    public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY) {
        AABB aabb = new AABB(center.m_82492_(radius, radius, radius), center.m_82520_(radius, radius, radius));
        if (stretchY) {
            aabb = aabb.m_165887_(this.m_20186_() - 1).m_165893_(this.m_20188_() + 3);
        }
        boolean hurtAny = false;
        DamageSource damageSource = this.m_269291_().m_269333_(this);
        for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, aabb, EntitySelector.f_20406_)) {
            if (living.m_7306_(this) || this.m_7307_(living)) continue;
            if (living.m_20275_(center.f_82479_, stretchY ? living.m_20186_() : center.f_82480_, center.f_82481_) <= radius * radius
                    && living.m_6469_(damageSource, damageAmount)) {
                hurtAny = true;
                living.m_147240_(knockbackAmount, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
            }
        }
        return hurtAny;
    }

    private void tickMultipart() {
        // Feet positions from before this tick's move, written back below as the parts' previous
        // positions for interpolation.
        Vec3[] previous = new Vec3[allParts.length];
        for (int i = 0; i < allParts.length; i++) {
            previous[i] = allParts[i].m_20182_();
        }

        // The tail turns at 5° a tick, 20° during a whip: it lifts 45° after tick 10 and swings
        // 40° to one side before tick 10, then 50° to the other until tick 25.
        boolean whip = this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL;
        float targetXRot = whip && this.getAnimationTick() > 10 ? 45.0F : 0.0F;
        float targetYRot = 0.0F;
        if (whip) {
            float dir = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1.0F : 1.0F;
            int tick = this.getAnimationTick();
            targetYRot = tick < 10 ? 40.0F * -dir : tick < 25 ? 50.0F * dir : 0.0F;
        }
        float speed = whip ? 20.0F : 5.0F;
        this.tailXRot = Mth.m_14148_(this.tailXRot, targetXRot, speed);
        this.tailYRot = Mth.m_14148_(this.tailYRot, targetYRot, speed);

        // Anchored at mid-height, lowered with the back legs. Segment n adds n fifths of the
        // tail's turn, so the tip bends the whole angle.
        Vec3 anchor = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5F - this.getLegSolverBodyOffset(), 0);
        Vec3[] offsets = {new Vec3(0, -4.0, -3.5), new Vec3(0, -0.25, -3.25), new Vec3(0, 0, -2.5), new Vec3(0, 0, -2.5), new Vec3(0, 0, -2.0)};
        float xStep = this.tailXRot / 5.0F;
        float yStep = this.tailYRot / 5.0F;
        for (int i = 0; i < allParts.length; i++) {
            Vec3 offset = offsets[i].m_82490_(this.m_6134_())
                    .m_82496_(-xStep * ((float) Math.PI / 180F))
                    .m_82524_(-(this.f_20883_ + yStep * (i + 1)) * ((float) Math.PI / 180F));
            allParts[i].setPosCenteredY(offset.m_82549_(anchor));
            anchor = allParts[i].centeredPosition();
        }

        for (int i = 0; i < allParts.length; i++) {
            allParts[i].f_19854_ = allParts[i].f_19790_ = previous[i].f_82479_;
            allParts[i].f_19855_ = allParts[i].f_19791_ = previous[i].f_82480_;
            allParts[i].f_19856_ = allParts[i].f_19792_ = previous[i].f_82481_;
        }
    }

    public float getLegSolverBodyOffset() {
        // The higher of the two back legs sets the body drop, at 80%.
        return Math.max(legSolver.backLeft.getHeight(1F), legSolver.backRight.getHeight(1F)) * 0.8F;
    }

    @Override
    public boolean isMultipartEntity() {
        return true;
    }

    @Override
    public PartEntity<?>[] getParts() {
        return this.allParts;
    }

    @Override
    public int getAnimationTick() {
        return this.animationTick;
    }

    @Override
    public void setAnimationTick(int tick) {
        this.animationTick = tick;
    }

    @Override
    public Animation getAnimation() {
        return this.currentAnimation;
    }

    @Override
    public void setAnimation(Animation animation) {
        this.currentAnimation = animation;
    }

    @Override
    public Animation[] getAnimations() {
        return new Animation[]{ANIMATION_ROAR_1, ANIMATION_ROAR_2, ANIMATION_RIGHT_SCRATCH, ANIMATION_LEFT_SCRATCH, ANIMATION_RIGHT_TAIL,
                ANIMATION_LEFT_TAIL, ANIMATION_RIGHT_STOMP, ANIMATION_LEFT_STOMP, ANIMATION_BITE};
    }

    @Override
    protected SoundEvent m_7515_() {
        return getCustomSound("titan_idle");
    }

    @Override
    protected SoundEvent m_7975_(DamageSource ds) {
        return getCustomSound("titan_hurt");
    }

    @Override
    protected SoundEvent m_5592_() {
        return getCustomSound("titan_death");
    }

    private SoundEvent getCustomSound(String soundName) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", soundName));
    }
}
