/*
 * Runs a very large hostile mob that walks on land, swims in water, fights with timed melee
 * animations, a charging tackle, a radial pulse and a long ray-cast beam, and drags a chain of
 * five tail part entities behind it. Almost all behaviour is driven from the per-tick method,
 * which reads the current animation and its tick counter to decide when damage, block breaking,
 * sounds and particles happen, while setAnimation decides which animations may start at all.
 * Swimming state, firing state, beam charge and the beam end point live in synced entity data, so
 * the f_46443_ branch can draw particles from values the other branch writes in tickBreath. A
 * titan with a summoner UUID protects that player and their tamed animals, follows their fights,
 * and instead of dying runs a scripted exit: roar, charge, fire a beam, spawn a portal and rise
 * until removed. Titans tagged as official also share one global record, so only one of them stays
 * in the world at a time.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.AnimationHandler;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.benstitans.init.BenstitansCustomParticles;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.navigation.AmphibiousPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.entity.PartEntity;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.registries.ForgeRegistries;

public class DagonzillaEvolvedEntity extends Monster implements IAnimatedEntity, IBeamFirer {
   /**
    * Synced flag read by m_6069_. A change to it is caught in m_7350_, which recomputes the hitbox
    * so the 4x5 swimming size takes effect.
    */
   public static final EntityDataAccessor<Boolean> SWIMMING;
   /**
    * Synced flag read through isFiring. Set when a breath charge finishes, by the retreat script
    * or by a force tag, and cleared when beamTime passes maxBeamTime or combat stops.
    */
   private static final EntityDataAccessor<Boolean> FIRING;
   /**
    * Synced beam charge. It refills by 1 per tick while not firing and is emptied when a beam or
    * pulse starts.
    */
   private static final EntityDataAccessor<Integer> CHARGE;
   /**
    * The synced beam end point is written each firing tick by tickBreath and read on both sides:
    * for particles, to turn the body toward the beam, and as the spot where the retreat portal
    * appears.
    */
   private static final EntityDataAccessor<Float> BEAM_X;
   private static final EntityDataAccessor<Float> BEAM_Y;
   private static final EntityDataAccessor<Float> BEAM_Z;
   /**
    * Fixed UUIDs let m_22109_ find a modifier already on the attribute, so each modifier is added
    * at most once and removed when its condition ends.
    */
   private static final UUID FIRING_SPEED_UUID;
   /**
    * Applied while charging a beam, firing or pulsing. The -0.25 MULTIPLY_TOTAL amount scales the
    * total by 0.75, so the 0.4 base becomes 0.3.
    */
   private static final AttributeModifier FIRING_SPEED_MODIFIER;
   private static final UUID TACKLE_SPEED_UUID;
   /**
    * Applied only during the tackle's charge ticks 15 to 75. The -0.40 MULTIPLY_TOTAL amount
    * scales speed by 0.6, so 0.4 becomes 0.24. The tackle's forward drag reads this reduced value.
    */
   private static final AttributeModifier TACKLE_SPEED_MODIFIER;
   /**
    * Full charge. From 0 it takes 600 ticks of not firing to refill.
    */
   public static final int MAX_CHARGE = 600;
   /**
    * Set by the force_beam tag and cleared when the beam actually starts firing.
    */
   public boolean wantsToUseBeam = false;
   /**
    * Counts the ticks the beam has been firing. It ends the beam once it exceeds maxBeamTime, and
    * tickBreath runs its periodic damage on multiples of 3 and 6 of it.
    */
   public int beamTime = 0;
   /**
    * Ticks of firing with no live target. After 20 such ticks the aim point starts to climb in
    * tickBreath.
    */
   public int ticksWithoutTarget = 0;
   /**
    * Beam length in ticks. Normal beams roll 100 to 249, the retreat beam uses 145, and
    * stopAllCombat sets it to 0.
    */
   public int maxBeamTime = 200;
   /**
    * Guards the client beam sound so only one sound instance is started per beam. It is cleared
    * again once beamProgress has fully faded.
    */
   public boolean playingBeamSound = false;
   /**
    * Beam fade value from 0 to 5, raised by 1 per firing tick and lowered by 0.5 per tick
    * otherwise. getBeamProgress turns it into a 0 to 1 value.
    */
   public float beamProgress;
   public float prevBeamProgress;
   /**
    * Only the f_46443_ branch fills this, from the synced beam coordinates. The previous copy lets
    * getClientBeamEndPosition interpolate between ticks.
    */
   public Vec3 clientBeamEndPosition;
   public Vec3 prevClientBeamEndPosition;
   /**
    * Smoothed aim point kept by tickBreath. Each tick it moves a fraction of the way toward the
    * wanted target, so the beam sweeps rather than snapping. stopAllCombat resets it to null, so
    * the next beam starts again from the mouth.
    */
   public Vec3 beamServerTarget;
   /**
    * Particle origin for the cheek particles. When it is null, getBeamShootFrom is used instead.
    */
   public Vec3 mouthWorldPos;
   /**
    * While non-null, travel input is zeroed, the beam end is pinned to this point, beamTime is
    * held at 10 and no new struggle can be detected.
    */
   public Vec3 struggleTarget = null;
   /**
    * Counts glide ticks of the retreat flight toward the fixed point. The glide gives up after 300
    * ticks.
    */
   public int endRetreatTimeout = 0;
   /**
    * Last walk-cycle index that played a footstep. A new index means a new step sound is due.
    */
   public int lastStepCycle = 0;
   /**
    * Minimum gap between footstep sounds. It is set to 2 after a step and counted down each tick.
    */
   public int stompCooldown = 0;
   /**
    * A null value means a wild titan, which then has no protected allies, dies normally and never
    * runs the summoner retreat.
    */
   public UUID summonerUUID = null;
   /**
    * Ticks a summoned titan has gone without a live target. Above 1200 ticks (a minute at 20 ticks
    * per second) the retreat script starts.
    */
   public int allyIdleTimer = 0;
   /**
    * Final phase of the retreat. The titan floats, ignores damage and targets, and is removed when
    * ascensionTimer reaches 0.
    */
   public boolean isRetreating = false;
   /**
    * Set by a would-be lethal hit or by idling too long. It blocks damage, targeting and most
    * animations, and runs the exit script keyed on retreatTimer.
    */
   public boolean isSummonerRetreating = false;
   /**
    * Clock of the exit script. 1 starts the roar, 85 starts the breath charge, 195 starts the beam
    * and 255 spawns the portal and begins the final rise.
    */
   public int retreatTimer = 0;
   /**
    * Serves two countdowns. Outside isRetreating it lifts the titan 0.15 per tick after
    * startAscension. Inside isRetreating it counts down to removal.
    */
   public int ascensionTimer = 0;
   /**
    * Spaces the passive body block clearing in m_8107_ to one pass every 10 ticks.
    */
   private int blockBreakCounter = 0;
   /**
    * Position at the end of the last tick. m_267651_ measures this tick's horizontal step from it.
    */
   private double lastStompX = 0.0D;
   private double lastStompZ = 0.0D;
   /**
    * Built once at the spawn position with power 10 and an empty block list. breakBlocksAround
    * hands it to onBlockExploded when a block is not dropped.
    */
   private final Explosion dummyExplosion;
   /**
    * Hitbox used while swimming, scaled by m_6134_. At scale 0.15 it shrinks to 0.6 by 0.75.
    */
   private static final EntityDimensions SWIMMING_SIZE;
   /**
    * Ramps by 1 per tick toward 10 while swimming and back toward 0 otherwise. m_20998_ turns it
    * into a 0 to 1 blend for the tail.
    */
   public float swimProgress = 0.0F;
   public float prevSwimProgress = 0.0F;
   public static final Animation ANIMATION_SPEAK;
   public static final Animation ANIMATION_ROAR_1;
   public static final Animation ANIMATION_ROAR_2;
   public static final Animation ANIMATION_RIGHT_SCRATCH;
   public static final Animation ANIMATION_LEFT_SCRATCH;
   public static final Animation ANIMATION_RIGHT_TAIL;
   public static final Animation ANIMATION_LEFT_TAIL;
   public static final Animation ANIMATION_RIGHT_STOMP;
   public static final Animation ANIMATION_LEFT_STOMP;
   public static final Animation ANIMATION_BITE;
   /**
    * Breath wind-up of 120 ticks. The beam itself starts once its tick passes 115.
    */
   public static final Animation ANIMATION_PREPARE_BREATH;
   public static final Animation ANIMATION_NUCLEAR_PULSE;
   public static final Animation ANIMATION_TRAMPLE;
   /**
    * The one large entity carried along during a tackle. It is cleared at tackle tick 1 and after
    * the final slam.
    */
   public LivingEntity grabbedTarget = null;
   /**
    * Lets the pulse animation fire its pulse entity once at tick 142 or later. Clearing it after
    * the spawn stops repeats on later ticks.
    */
   public boolean wantsToUsePulse = false;
   /**
    * Ticks before another pulse is allowed. It is set to 600 after a pulse and counted down on the
    * server side.
    */
   public int pulseCooldown = 0;
   /**
    * Tail segments from nearest to farthest. tickMultipart places each one relative to the one
    * before it, so this order must not change.
    */
   private final DagonzillaEvolvedPartEntity[] allParts;
   public final DagonzillaEvolvedPartEntity tailPart1;
   public final DagonzillaEvolvedPartEntity tailPart2;
   public final DagonzillaEvolvedPartEntity tailPart3;
   public final DagonzillaEvolvedPartEntity tailPart4;
   public final DagonzillaEvolvedPartEntity tailPart5;
   /**
    * Ring buffer of body yaw, one entry per tick. getYawFromBuffer masks indices with 127, so the
    * length must stay 128.
    */
   private float[] yawBuffer = new float[128];
   /**
    * A value of -1 means empty. The next tickMultipart fills every slot with the current body yaw
    * before recording.
    */
   private int yawPointer = -1;
   /**
    * Current tail bend, eased toward the getTargetTail values by a limited number of degrees per
    * tick.
    */
   protected float tailXRot;
   protected float tailYRot;
   public DagonzillaEvolvedLegSolver legSolver = new DagonzillaEvolvedLegSolver(1.0F, 2.15F, 3.0F);
   private Animation currentAnimation;
   private int animationTick;
   /**
    * Body yaw saved before a tail whip. The whip swings the body relative to it and then turns
    * back to it.
    */
   private float lastYawBeforeWhip;
   public final DagonzillaSwimHandler swimHandler = new DagonzillaSwimHandler(this);

   /**
    * Reports the synced SWIMMING flag. This one flag picks the swimming hitbox, allows fluid
    * swimming and selects the water branch of m_7023_.
    */
   public boolean m_6069_() {
      return this.f_19804_.m_135370_(SWIMMING);
   }

   /**
    * Replaces the look, move and navigation controllers as a set. The navigation is a new object,
    * so any path held by the old one is gone.
    */
   public void switchNavigator(boolean onLand) {
      if (onLand) {
         this.f_21365_ = new LookControl(this);
         this.f_21342_ = new MoveControl(this);
         this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
      } else {
         this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
         this.f_21342_ = new DagonzillaAquaticMoveControl(this);
         this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
      }

   }

   /**
    * Movement input is zeroed during a struggle, tackle, stomp, tail whip or summoner retreat, but
    * super still runs. Velocity set by the animation code, such as the tackle drag, still moves
    * the titan.
    */
   public void m_7023_(Vec3 travelVector) {
      if (this.struggleTarget == null && this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_LEFT_STOMP && this.getAnimation() != ANIMATION_RIGHT_STOMP && this.getAnimation() != ANIMATION_LEFT_TAIL && this.getAnimation() != ANIMATION_RIGHT_TAIL && !this.isSummonerRetreating) {
         // Water branch: the titan accelerates along the input at m_6113_ speed, moves by its
         // velocity, and if f_19862_ is set gains 0.05 upward so it can climb out over edges. The
         // velocity is then damped by 0.8 each tick.
         if (this.m_6069_() && this.m_21515_()) {
            this.m_19920_(this.m_6113_(), travelVector);
            Vec3 delta = this.m_20184_();
            this.m_6478_(MoverType.SELF, delta);
            if (this.f_19862_) {
               delta = delta.m_82520_(0.0D, 0.05D, 0.0D);
            }

            this.m_20256_(delta.m_82490_(0.8D));
            // The water branch skips super, so the walk animation has to be updated here.
            this.m_267651_(false);
         } else {
            super.m_7023_(travelVector);
         }
      } else {
         travelVector = Vec3.f_82478_;
         super.m_7023_(travelVector);
      }

   }

   /**
    * Feeds the walk animation from the real horizontal step since last tick times 4. A step of 0.2
    * gives 0.8, and a step of 0.5 gives 2.0, capped to 1.0.
    */
   public void m_267651_(boolean flying) {
      float horizontalDistance = (float)Mth.m_184648_(this.m_20185_() - this.lastStompX, 0.0D, this.m_20189_() - this.lastStompZ);
      float walkSpeed = 4.0F;
      float scaledDistance = horizontalDistance * walkSpeed;

      // During the tackle charge the value is not capped and is scaled by 0.34. A 0.5 step gives
      // 2.0 x 0.34 = 0.68, so the fast charge does not make the legs spin wildly.
      if (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() >= 15 && this.getAnimationTick() <= 75) {
         scaledDistance *= 0.34F;
      } else {
         scaledDistance = Math.min(scaledDistance, 1.0F);
      }

      this.f_267362_.m_267566_(scaledDistance, 0.4F);
   }

   /**
    * Builds the tail chain, where each part follows the one before it and the sizes taper toward
    * the tip, and zeroes the path penalties so pathing does not avoid water, lava or fire.
    */
   public DagonzillaEvolvedEntity(EntityType<? extends Monster> entityType, Level level) {
      super(entityType, level);
      this.tailPart1 = new DagonzillaEvolvedPartEntity(this, this, 3.0F, 3.0F);
      this.tailPart2 = new DagonzillaEvolvedPartEntity(this, this.tailPart1, 2.5F, 2.0F);
      this.tailPart3 = new DagonzillaEvolvedPartEntity(this, this.tailPart2, 2.5F, 1.5F);
      this.tailPart4 = new DagonzillaEvolvedPartEntity(this, this.tailPart3, 2.5F, 1.5F);
      this.tailPart5 = new DagonzillaEvolvedPartEntity(this, this.tailPart4, 2.0F, 1.0F);
      this.allParts = new DagonzillaEvolvedPartEntity[]{this.tailPart1, this.tailPart2, this.tailPart3, this.tailPart4, this.tailPart5};
      this.m_274367_(2.5F);
      // A malus of 0 makes these block types count as normal ground for pathfinding.
      this.m_21441_(BlockPathTypes.WATER, 0.0F);
      this.m_21441_(BlockPathTypes.LAVA, 0.0F);
      this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
      this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);
      this.dummyExplosion = new Explosion(this.m_9236_(), null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10.0F, List.of());
   }

   /**
    * Registers the synced values with their starting values. Charge starts full, so a new titan
    * can charge its breath at once.
    */
   protected void m_8097_() {
      super.m_8097_();
      this.f_19804_.m_135372_(SWIMMING, false);
      this.f_19804_.m_135372_(FIRING, false);
      this.f_19804_.m_135372_(CHARGE, MAX_CHARGE);
      this.f_19804_.m_135372_(BEAM_X, 0.0F);
      this.f_19804_.m_135372_(BEAM_Y, 0.0F);
      this.f_19804_.m_135372_(BEAM_Z, 0.0F);
   }

   public void setSummoner(UUID uuid) {
      this.summonerUUID = uuid;
   }

   /**
    * True for the summoner itself by UUID, or for a TamableAnimal or AbstractHorse whose m_21805_
    * UUID matches the summoner. With no summoner, or a null entity, nothing is an ally.
    */
   public boolean isProtectedAlly(Entity entity) {
      if (this.summonerUUID != null && entity != null) {
         if (entity.m_20148_().equals(this.summonerUUID)) {
            return true;
         } else if (entity instanceof TamableAnimal) {
            TamableAnimal tamed = (TamableAnimal)entity;
            if (this.summonerUUID.equals(tamed.m_21805_())) {
               return true;
            }
         }

         if (entity instanceof AbstractHorse) {
            AbstractHorse horse = (AbstractHorse)entity;
            if (this.summonerUUID.equals(horse.m_21805_())) {
               return true;
            }
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Adds the summoner's allies to the inherited alliance check. hurtEntitiesAround and the damage
    * filter both rely on it.
    */
   public boolean m_7307_(Entity entity) {
      if (super.m_7307_(entity)) {
         return true;
      } else {
         return this.isProtectedAlly(entity);
      }
   }

   /**
    * While either retreat flag is set every call is ignored, even a null target. This is why
    * callers clear the target before raising a retreat flag. Outside retreat, self and protected
    * allies are refused as targets.
    */
   public void m_6710_(@Nullable LivingEntity target) {
      if (!this.isSummonerRetreating && !this.isRetreating) {
         if (target == this) {
            return;
         }

         if (target != null && this.isProtectedAlly(target)) {
            return;
         }

         super.m_6710_(target);
      }

   }

   /**
    * Makes the titan rise 0.15 per tick for the given ticks, with m_20242_ and f_19794_ on until
    * the countdown in m_8119_ ends. 40 ticks lifts it 6 blocks.
    */
   public void startAscension(int ticks) {
      this.ascensionTimer = ticks;
      this.m_20242_(true);
      this.f_19794_ = true;
   }

   /**
    * Only SummonerUUID, PulseCooldown and the climb's AscensionTimer are saved here, so retreat,
    * beam and animation state reset on reload. An absent PulseCooldown reads back as 0.
    */
   public void m_7380_(CompoundTag compound) {
      super.m_7380_(compound);
      if (this.summonerUUID != null) {
         compound.m_128362_("SummonerUUID", this.summonerUUID);
      }

      compound.m_128405_("PulseCooldown", this.pulseCooldown);
      // Writing 0 while isRetreating keeps a reload from reading the removal countdown as a fresh
      // climb.
      compound.m_128405_("AscensionTimer", this.isRetreating ? 0 : this.ascensionTimer);
   }

   public void m_7378_(CompoundTag compound) {
      super.m_7378_(compound);
      if (compound.m_128403_("SummonerUUID")) {
         this.summonerUUID = compound.m_128342_("SummonerUUID");
      }

      this.pulseCooldown = compound.m_128451_("PulseCooldown");
      // A titan saved during its climb goes on climbing.
      if (compound.m_128451_("AscensionTimer") > 0) {
         this.startAscension(compound.m_128451_("AscensionTimer"));
      }
   }

   /**
    * Damage whose m_7639_ entity is an ally is refused. During either retreat all damage is
    * refused. The tackle halves incoming damage.
    */
   public boolean m_6469_(DamageSource source, float amount) {
      if (source.m_7639_() != null && this.isProtectedAlly(source.m_7639_())) {
         return false;
      } else if (!this.isSummonerRetreating && !this.isRetreating) {
         if (this.getAnimation() == ANIMATION_TRAMPLE) {
            amount *= 0.5F;
         }

         // A summoned titan never dies from a hit. If the hit would bring health to 0 or below,
         // health is set to 1, combat is stopped and the exit script starts. Health 40 taking 50
         // becomes 1 instead of -10, while a 50 hit during a tackle counts as 25 and leaves 15.
         if (this.summonerUUID != null && this.m_21223_() - amount <= 0.0F) {
            this.m_21153_(1.0F);
            // stopAllCombat clears the target before the retreat flag is raised. After the flag is
            // set, m_6710_ would ignore the call.
            this.stopAllCombat();
            this.isSummonerRetreating = true;
            this.retreatTimer = 0;
            return false;
         } else {
            return super.m_6469_(source, amount);
         }
      } else {
         return false;
      }
   }

   /**
    * The 0.4 value for f_22279_ is the one the firing and tackle modifiers scale, and the one the
    * tackle drag reads. The 45 for f_22281_ is the base melee damage read in m_8119_.
    */
   public static AttributeSupplier.Builder createAttributes() {
      return m_33035_().m_22268_(Attributes.f_22279_, 0.4D).m_22268_(Attributes.f_22276_, 750.0D).m_22268_(Attributes.f_22284_, 10.0D).m_22268_(Attributes.f_22277_, 192.0D).m_22268_(Attributes.f_22281_, 45.0D).m_22268_(Attributes.f_22278_, 1.0D).m_22268_(ForgeMod.SWIM_SPEED.get(), 3.5D);
   }

   /**
    * Goals run by priority number, lowest first, not by the order they are added, so
    * look-at-player (4) outranks wander (5).
    */
   protected void m_8099_() {
      this.f_21345_.m_25352_(1, new DagonzillaEvolvedAttackGoal(this));
      this.f_21345_.m_25352_(2, new DagonzillaEvolvedRoarGoal(this));
      this.f_21345_.m_25352_(5, new DagonzillaEvolvedWanderGoal(this));
      this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
      this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
      this.f_21346_.m_25352_(1, new HurtByTargetGoal(this, new Class[0]));
   }

   public boolean m_6040_() {
      return true;
   }

   public boolean m_6072_() {
      return false;
   }

   /**
    * Fluid swimming follows the synced flag, not the fluid type, so in water the titan only swims
    * once that flag is set.
    */
   public boolean canSwimInFluidType(FluidType type) {
      return this.m_6069_();
   }

   public boolean m_5825_() {
      return true;
   }

   public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
      return false;
   }

   public boolean m_6063_() {
      return false;
   }

   public boolean m_6785_(double distanceToClosestPlayer) {
      return false;
   }

   protected boolean m_8028_() {
      return false;
   }

   /**
    * Passive clearing of blocks around the body with a 10% drop chance. It runs while not climbing
    * or retreating and when the griefing event allows it. The counter is set to 10 and then
    * decremented in the same tick, so passes come exactly 10 ticks apart.
    */
   public void m_8107_() {
      super.m_8107_();
      if (!this.m_9236_().f_46443_) {
         if (this.ascensionTimer <= 0 && !this.isRetreating && !this.isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) && this.blockBreakCounter <= 0) {
            this.breakBlocksInBoundingBox(0.1F);
            this.blockBreakCounter = 10;
         }

         if (this.blockBreakCounter > 0) {
            --this.blockBreakCounter;
         }
      }

   }

   /**
    * While swimming, the fixed 4 by 5 size scaled by m_6134_ replaces the pose size.
    */
   public EntityDimensions m_6972_(Pose pose) {
      return this.m_6069_() ? SWIMMING_SIZE.m_20388_(this.m_6134_()) : super.m_6972_(pose);
   }

   /**
    * Recomputes dimensions as soon as the synced SWIMMING value changes, on either side.
    */
   public void m_7350_(EntityDataAccessor<?> accessor) {
      super.m_7350_(accessor);
      if (SWIMMING.equals(accessor)) {
         this.m_6210_();
      }

   }

   /**
    * Interpolates swimProgress over the partial tick and divides by 10. Halfway through the
    * 10-tick ramp with partial 0.5 it gives 0.55.
    */
   public float m_20998_(float partialTicks) {
      return (this.prevSwimProgress + (this.swimProgress - this.prevSwimProgress) * partialTicks) / 10.0F;
   }

   /**
    * Per-tick driver. Order matters: timers and the walk sounds come first, then the retreat
    * script, the ascent, animation and leg updates, beam state, speed modifiers, server logic,
    * body facing, tail placement, and animation-timed attacks. lastStompX/Z are stored last.
    */
   public void m_8119_() {
      super.m_8119_();
      if (this.stompCooldown > 0) {
         --this.stompCooldown;
      }

      // Footsteps only sound when f_46443_ is false, on ground, not swimming, and moving faster
      // than 0.01 horizontally (squared speed above 1e-4).
      if (!this.m_9236_().f_46443_ && this.m_20096_() && !this.m_6069_() && this.m_20184_().m_165925_() > 1.0E-4D) {
         // one footstep sound per half walk cycle
         int currentStep = (int)((this.f_267362_.m_267756_() + 6.28F) / 12.56F);
         if (currentStep != this.lastStepCycle) {
            this.lastStepCycle = currentStep;

            if (this.stompCooldown == 0) {
               this.m_5496_(this.getCustomSound("dagonzilla_stomp"), 5.0F, 0.7F);
               this.stompCooldown = 2;
            }
         }
      }

      // Tackle wind-up, ticks 1 to 14: horizontal velocity is zeroed and yaw turns toward the
      // target by up to 45 degrees per tick. A target straight along +z gives atan2 of 90 degrees
      // minus 90, which is yaw 0.
      if (this.getAnimation() == ANIMATION_TRAMPLE) {
         int t = this.getAnimationTick();

         if (t > 0 && t < 15) {
            this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
            LivingEntity target = this.m_5448_();
            if (target != null) {
               double dx = target.m_20185_() - this.m_20185_();
               double dz = target.m_20189_() - this.m_20189_();
               float targetYaw = (float)(Mth.m_14136_(dz, dx) * 57.2957763671875D) - 90.0F;
               this.m_146922_(Mth.m_14148_(this.m_146908_(), targetYaw, 45.0F));
            }
         } else if (t >= 15 && t <= 75) {
            this.m_146922_(this.f_20884_);
            this.f_20885_ = this.f_20884_;
         }
      }

      // Advances the swim blend one step per tick. Leaving water takes 10 ticks to fully fold the
      // tail back down.
      this.prevSwimProgress = this.swimProgress;
      if (this.m_6069_() && this.swimProgress < 10.0F) {
         ++this.swimProgress;
      } else if (!this.m_6069_() && this.swimProgress > 0.0F) {
         --this.swimProgress;
      }

      // Final retreat: keeps m_20242_ and f_19794_ forced on each tick and counts ascensionTimer
      // down. It returns early on removal, so nothing after this runs on the last tick.
      if (this.isRetreating) {
         this.m_20242_(true);
         this.f_19794_ = true;
         --this.ascensionTimer;
         if (this.ascensionTimer <= 0) {
            this.m_146870_();
            return;
         }
      }

      if (!this.m_9236_().f_46443_) {
         // Only entities whose persistent data has IsOfficialTitan take part in the shared global
         // record.
         if (this.getPersistentData().m_128471_("IsOfficialTitan") && this.m_9236_() instanceof ServerLevel) {
            ServerLevel serverLevel = (ServerLevel)this.m_9236_();
            DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);
            // First tick only: claim the active slot, record the dimension, and restore the saved
            // health and name. The RegisteredToGlobal marker stops this running twice for the same
            // entity.
            if (!this.getPersistentData().m_128471_("RegisteredToGlobal")) {
               globalData.activeTitanUUID = this.m_20148_();
               globalData.activeDimension = serverLevel.m_46472_().m_135782_().toString();
               if (!globalData.savedTitanData.m_128456_()) {
                  if (globalData.savedTitanData.m_128441_("SavedHealth")) {
                     this.m_21153_(globalData.savedTitanData.m_128457_("SavedHealth"));
                  }

                  if (globalData.savedTitanData.m_128441_("SavedName")) {
                     this.m_6593_(Component.m_237113_(globalData.savedTitanData.m_128461_("SavedName")));
                  }
               }

               globalData.m_77762_();
               this.getPersistentData().m_128379_("RegisteredToGlobal", true);
            }

            // Whoever claimed the slot last wins. A newer official titan overwrites
            // activeTitanUUID, and the older one removes itself on its next tick.
            if (globalData.activeTitanUUID != null && !globalData.activeTitanUUID.equals(this.m_20148_())) {
               this.m_146870_();
               return;
            }

            // Every 20 ticks current health, custom name and dimension are copied into the shared
            // record and the record is marked with m_77762_.
            if (this.f_19797_ % 20 == 0) {
               globalData.savedTitanData.m_128350_("SavedHealth", this.m_21223_());
               if (this.m_8077_()) {
                  globalData.savedTitanData.m_128359_("SavedName", this.m_7770_().getString());
               }

               globalData.activeDimension = serverLevel.m_46472_().m_135782_().toString();
               globalData.m_77762_();
            }
         }

         // Summoner exit script. Each tick it forces f_20921_ to 0 and keeps the charge full, then
         // runs one of three branches: a glide in the Level.f_46430_ dimension, a sink while in
         // water, or the roar, charge, beam and portal sequence.
         if (this.isSummonerRetreating) {
            this.f_20921_ = 0.0F;
            this.setCharge(MAX_CHARGE);
            // Glide toward x 100, z 0 at 0.8 blocks per tick with m_20242_ on. Only horizontal
            // distance counts, since the check uses the titan's own Y. It stops within 10 blocks
            // or after 300 ticks. From x 400 it would need 375 ticks, so the timeout ends it about
            // 240 blocks in.
            if (this.m_9236_().m_46472_() == Level.f_46430_ && this.retreatTimer == 0) {
               double distSqr = this.m_20275_(100.0D, this.m_20186_(), 0.0D);
               ++this.endRetreatTimeout;
               if (distSqr > 100.0D && this.endRetreatTimeout <= 300) {
                  Vec3 target = new Vec3(100.0D, 55.0D, 0.0D);
                  Vec3 move = target.m_82546_(this.m_20182_()).m_82541_().m_82490_(0.8D);
                  this.m_20242_(true);
                  this.m_20256_(move);
                  // Faces the glide direction, converting the atan2 result from radians to
                  // degrees.
                  float glideYaw = (float)(Mth.m_14136_(move.f_82481_, move.f_82479_) * 57.29577951308232D) - 90.0F;
                  this.m_146922_(glideYaw);
                  this.f_20883_ = glideYaw;
                  this.f_20885_ = glideYaw;
               } else {
                  this.m_20242_(false);
                  this.m_20256_(Vec3.f_82478_);
                  this.retreatTimer = 1;
                  this.setAnimation(ANIMATION_ROAR_2);
               }
            } else if (this.m_20069_() && !this.m_20096_() && !this.isRetreating && this.retreatTimer < 85) {
               this.m_21573_().m_26573_();
               if (this.retreatTimer == 0) {
                  this.retreatTimer = 1;
                  this.setAnimation(ANIMATION_ROAR_2);
               }

               if (this.retreatTimer < 84) {
                  ++this.retreatTimer;
               }

               this.m_20334_(0.0D, -0.4D, 0.0D);
            } else {
               this.m_21573_().m_26573_();
               if (this.retreatTimer == 0) {
                  this.retreatTimer = 1;
                  this.setAnimation(ANIMATION_ROAR_2);
               } else {
                  ++this.retreatTimer;
               }

               if (this.isRetreating) {
                  this.m_20334_(0.0D, -0.15D, 0.0D);
               } else {
                  this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
               }

               if (this.retreatTimer == 85) {
                  this.setAnimation(ANIMATION_PREPARE_BREATH);
               }

               // Starts the beam directly at 195, when the breath animation is only at tick 110.
               // The normal start after tick 115 then sees firing already set and does not roll a
               // new length. The beam runs 145 ticks.
               if (this.retreatTimer == 195) {
                  this.setFiring(true);
                  this.beamTime = 0;
                  this.maxBeamTime = 145;
               }

               // At 255 the final rise begins and a despawn-mode portal appears at the current
               // synced beam end. The titan is removed 100 ticks later.
               if (this.retreatTimer == 255) {
                  this.isRetreating = true;
                  this.ascensionTimer = 100;
                  TitanSummonerEntity portal = new TitanSummonerEntity(DagonzillaEvolvedRegistry.TITAN_SUMMONER, this.m_9236_());
                  portal.m_6034_(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));
                  portal.setDespawnMode(true);
                  portal.setIsEvolved(true);
                  this.m_9236_().m_7967_(portal);
               }
            }
         } else if (this.summonerUUID != null) {
            // A summoned titan joins its summoner's fight. It first takes the summoner's m_21214_
            // entity and, failing that, its m_21188_ entity, each only if alive and not an ally.
            Player summoner = this.m_9236_().m_46003_(this.summonerUUID);
            if (summoner != null) {
               LivingEntity aggro = summoner.m_21214_();
               if (aggro != null && aggro.m_6084_() && !this.isProtectedAlly(aggro)) {
                  this.m_6710_(aggro);
                  this.allyIdleTimer = 0;
               } else {
                  LivingEntity threat = summoner.m_21188_();
                  if (threat != null && threat.m_6084_() && !this.isProtectedAlly(threat)) {
                     this.m_6710_(threat);
                     this.allyIdleTimer = 0;
                  }
               }
            }

            // The idle timer resets whenever a live target exists, and otherwise grows. With the
            // summoner absent it still grows, so the titan leaves after 1200 idle ticks.
            if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
               this.allyIdleTimer = 0;
            } else {
               ++this.allyIdleTimer;
               if (this.allyIdleTimer > 1200) {
                  this.m_6710_(null);
                  this.isSummonerRetreating = true;
                  this.retreatTimer = 0;
               }
            }
         }
      }

      // Arrival climb from startAscension. The isRetreating check keeps the removal countdown from
      // being decremented twice per tick.
      if (this.ascensionTimer > 0 && !this.isRetreating) {
         --this.ascensionTimer;
         this.m_20334_(0.0D, 0.15D, 0.0D);
         if (this.ascensionTimer <= 0) {
            this.m_20242_(false);
            this.f_19794_ = false;
         }
      }

      // The leg solver runs before tail placement because tickMultipart reads
      // getLegSolverBodyOffset.
      this.swimHandler.tickSwimming();
      AnimationHandler.INSTANCE.updateAnimations(this);
      this.legSolver.update(this, this.f_20883_, this.m_6134_());
      this.prevBeamProgress = this.beamProgress;
      this.prevClientBeamEndPosition = this.clientBeamEndPosition;
      // With beamProgress at most 5 and a 0.5 fade, the beam takes 5 ticks to reach full strength
      // and 10 ticks to fade.
      if (this.isFiring() && this.beamProgress < 5.0F) {
         ++this.beamProgress;
      }

      if (!this.isFiring() && this.beamProgress > 0.0F) {
         this.beamProgress -= 0.5F;
      }

      // Visual-only branch. It copies the synced beam end and spawns particles at the mouth and at
      // the impact point.
      if (this.m_9236_().f_46443_) {
         this.clientBeamEndPosition = new Vec3(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));
         if (this.isFiring()) {
            Vec3 mouthPos = this.mouthWorldPos != null ? this.mouthWorldPos : this.getBeamShootFrom(1.0F);
            if (this.clientBeamEndPosition != null) {
               // Builds a frame at the mouth. rightVec is the head yaw turned 90 degrees, headUp
               // is the cross product of rightVec and the beam direction, and the spawn point is
               // pushed 0.5 up and 0.8 forward, both scaled by m_6134_.
               Vec3 beamDir = this.clientBeamEndPosition.m_82546_(mouthPos).m_82541_();
               Vec3 rightVec = Vec3.m_82498_(0.0F, this.f_20885_ + 90.0F);
               Vec3 leftVec = rightVec.m_82490_(-1.0D);
               Vec3 headUp = rightVec.m_82537_(beamDir).m_82541_();
               double upwardPush = 0.5D * this.m_6134_();
               double forwardPush = 0.8D * this.m_6134_();
               Vec3 adjustedMouthPos = mouthPos.m_82549_(headUp.m_82490_(upwardPush)).m_82549_(beamDir.m_82490_(forwardPush));
               Vec3 backwardDir = beamDir.m_82490_(-1.0D);

               Vec3 leftSpawn;
               Vec3 rightSpawn;
               double backSpeed;
               double outward;
               double upSpeed;
               double noise;
               double cheekWidth;
               // Two passes, each spawning one particle at each cheek, 0.9 scaled to either side.
               // The particles drift backward against the beam, outward and upward, with small
               // random jitter.
               for(int i = 0; i < 2; ++i) {
                  backSpeed = 0.5D + this.f_19796_.m_188501_() * 0.015D;
                  outward = 0.3D + this.f_19796_.m_188501_() * 0.01D;
                  upSpeed = 0.5D + this.f_19796_.m_188501_() * 0.01D;
                  noise = (this.f_19796_.m_188501_() - 0.5D) * 0.1D;
                  cheekWidth = 0.9D * this.m_6134_();
                  leftSpawn = adjustedMouthPos.m_82549_(leftVec.m_82490_(cheekWidth));
                  this.m_9236_().m_6485_(BenstitansCustomParticles.NEON_DUST, true, leftSpawn.f_82479_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, leftSpawn.f_82480_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, leftSpawn.f_82481_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, backwardDir.f_82479_ * backSpeed + leftVec.f_82479_ * outward + noise, backwardDir.f_82480_ * backSpeed + upSpeed, backwardDir.f_82481_ * backSpeed + leftVec.f_82481_ * outward + noise);
                  rightSpawn = adjustedMouthPos.m_82549_(rightVec.m_82490_(cheekWidth));
                  this.m_9236_().m_6485_(BenstitansCustomParticles.NEON_DUST, true, rightSpawn.f_82479_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, rightSpawn.f_82480_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, rightSpawn.f_82481_ + (this.f_19796_.m_188501_() - 0.5D) * 0.4D, backwardDir.f_82479_ * backSpeed + rightVec.f_82479_ * outward + noise, backwardDir.f_82480_ * backSpeed + upSpeed, backwardDir.f_82481_ * backSpeed + rightVec.f_82481_ * outward + noise);
               }
            }

            if (this.clientBeamEndPosition != null) {
               Vec3 shootFrom = this.getBeamShootFrom(1.0F);
               Vec3 beamDir = this.clientBeamEndPosition.m_82546_(shootFrom).m_82541_();

               // Impact spray: six particles within half a block of the end point, thrown along
               // the beam at 1 to 2.5 speed with up to 0.6 random spread on each axis, plus three
               // explosion particles within one block.
               for(int i = 0; i < 6; ++i) {
                  double offsetX = (this.f_19796_.m_188501_() - 0.5D) * 1.0D;
                  double offsetY = (this.f_19796_.m_188501_() - 0.5D) * 1.0D;
                  double offsetZ = (this.f_19796_.m_188501_() - 0.5D) * 1.0D;
                  double forwardSpeed = 1.0D + this.f_19796_.m_188501_() * 1.5D;
                  double spread = 1.2D;
                  double motionX = beamDir.f_82479_ * forwardSpeed + (this.f_19796_.m_188501_() - 0.5D) * spread;
                  double motionY = beamDir.f_82480_ * forwardSpeed + (this.f_19796_.m_188501_() - 0.5D) * spread;
                  double motionZ = beamDir.f_82481_ * forwardSpeed + (this.f_19796_.m_188501_() - 0.5D) * spread;
                  this.m_9236_().m_6485_(BenstitansCustomParticles.NEON_DUST, true, this.clientBeamEndPosition.f_82479_ + offsetX, this.clientBeamEndPosition.f_82480_ + offsetY, this.clientBeamEndPosition.f_82481_ + offsetZ, motionX, motionY, motionZ);
               }

               for(int i = 0; i < 3; ++i) {
                  double offsetX = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;
                  double offsetY = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;
                  double offsetZ = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;
                  this.m_9236_().m_6485_(DagonzillaManualRegistry.DAGONZILLA_EVOLVED_EXPLOSION, true, this.clientBeamEndPosition.f_82479_ + offsetX, this.clientBeamEndPosition.f_82480_ + offsetY, this.clientBeamEndPosition.f_82481_ + offsetZ, 0.0D, 0.0D, 0.0D);
               }
            }
         }

         // Starts one sound instance per beam through DistExecutor. The flag is cleared only when
         // progress is back to 0, so a beam restarted mid-fade keeps the existing sound.
         if (this.getBeamProgress(1.0F) > 0.0F && !this.playingBeamSound) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> {
               return () -> {
                  Minecraft.m_91087_().m_91106_().m_120367_(new DagonzillaEvolvedBeamSound(this));
               };
            });
            this.playingBeamSound = true;
         } else if (this.getBeamProgress(1.0F) <= 0.0F) {
            this.playingBeamSound = false;
         }
      }

      // Modifier toggling is idempotent. Each modifier is added only if absent and removed only if
      // present, so calling this every tick never stacks them.
      boolean isChargingBeam = this.isFiring() || this.getAnimation() == ANIMATION_PREPARE_BREATH;
      boolean isPulsing = this.getAnimation() == ANIMATION_NUCLEAR_PULSE;
      boolean isTackling = this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() >= 15 && this.getAnimationTick() <= 75;
      AttributeInstance speedAttr = this.m_21051_(Attributes.f_22279_);
      if (speedAttr != null) {
         if (isChargingBeam || isPulsing) {
            if (!speedAttr.m_22109_(FIRING_SPEED_MODIFIER)) {
               speedAttr.m_22118_(FIRING_SPEED_MODIFIER);
            }
         } else if (speedAttr.m_22109_(FIRING_SPEED_MODIFIER)) {
            speedAttr.m_22130_(FIRING_SPEED_MODIFIER);
         }

         if (isTackling && !speedAttr.m_22109_(TACKLE_SPEED_MODIFIER)) {
            speedAttr.m_22118_(TACKLE_SPEED_MODIFIER);
         } else if (!isTackling && speedAttr.m_22109_(TACKLE_SPEED_MODIFIER)) {
            speedAttr.m_22130_(TACKLE_SPEED_MODIFIER);
         }
      }

      if (!this.m_9236_().f_46443_) {
         // Command tags trigger abilities once. Each tag is removed on sight, the charge is
         // refilled, and the pulse also skips its cooldown. setAnimation may still refuse the new
         // animation, for example while a pulse is playing.
         if (this.m_19880_().contains("force_pulse")) {
            this.m_20137_("force_pulse");
            this.setFiring(false);
            this.setCharge(MAX_CHARGE);
            this.pulseCooldown = 0;
            this.wantsToUsePulse = true;
            this.setAnimation(ANIMATION_NUCLEAR_PULSE);
         }

         if (this.m_19880_().contains("force_beam")) {
            this.m_20137_("force_beam");
            this.setFiring(false);
            this.setCharge(MAX_CHARGE);
            this.wantsToUseBeam = true;
            this.setAnimation(ANIMATION_PREPARE_BREATH);
         }

         // Regeneration by health fraction. At 20% or less it heals 6 every 10 ticks, at 50% or
         // less 5 every 20 ticks, otherwise 2.5 every 100 ticks. At 750 max health, 140 health
         // (18.7%) gives the fastest rate.
         float healthAmount = this.m_21223_() / this.m_21233_();
         MobEffectInstance instance;
         int level;
         if (healthAmount <= 0.2F) {
            if (this.f_19797_ % 10 == 0) {
               this.m_5634_(6.0F);
            }
         } else if (healthAmount <= 0.5F) {
            if (this.f_19797_ % 20 == 0) {
               this.m_5634_(5.0F);
            }
         } else if (this.f_19797_ % 100 == 0) {
            this.m_5634_(2.5F);
         }

         // The irradiated effect is looked up by resource location and may be missing, hence the
         // null check. If present, it is consumed for 12 health per level, where level is
         // amplifier + 1, so amplifier 2 heals 36.
         MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
         if (irradiated != null && this.m_21023_(irradiated)) {
            instance = this.m_21124_(irradiated);
            level = instance == null ? 1 : 1 + instance.m_19564_();
            this.m_5634_(level * 12);
            this.m_21195_(irradiated);
         }

         // The overload effect is consumed the same way, at 15 per level. It is removed before the
         // heal, because no entity can heal while overload is on.
         if (this.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
            instance = this.m_21124_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT);
            level = instance == null ? 1 : 1 + instance.m_19564_();
            this.m_21195_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT);
            this.m_5634_(level * 15);
         }

         // Charge refills only while not firing.
         if (this.getCharge() < MAX_CHARGE && !this.isFiring()) {
            this.setCharge(this.getCharge() + 1);
         }

         if (this.pulseCooldown > 0) {
            --this.pulseCooldown;
         }

         // The breath charge becomes a beam after tick 115 of the 120-tick animation. The beam
         // lasts 100 plus a random 0 to 149 ticks and the charge is emptied.
         if (this.getAnimation() == ANIMATION_PREPARE_BREATH && this.getAnimationTick() > 115 && !this.isFiring()) {
            this.setFiring(true);
            this.maxBeamTime = 100 + this.f_19796_.m_188503_(150);
            this.beamTime = 0;
            this.setCharge(0);
            this.wantsToUseBeam = false;
         }

         if (this.isFiring()) {
            // Holding beamTime at 10 during a struggle keeps the beam from timing out until the
            // struggle ends.
            if (this.struggleTarget != null) {
               this.beamTime = 10;
            } else {
               ++this.beamTime;
            }

            if (this.beamTime > this.maxBeamTime) {
               this.setFiring(false);
               this.ticksWithoutTarget = 0;
            } else {
               this.tickBreath();
            }
         }
      }

      // While firing, the body turns toward the beam end at 4 degrees per tick. During a struggle
      // it aims at the target's position raised by its m_20192_ height plus 4.
      boolean isCharging = this.getAnimation() == ANIMATION_PREPARE_BREATH;
      if (this.isFiring()) {
         Vec3 trackingPos = new Vec3(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));
         if (this.struggleTarget != null && this.m_5448_() != null) {
            trackingPos = this.m_5448_().m_20182_().m_82520_(0.0D, this.m_5448_().m_20192_() + 4.0D, 0.0D);
         }

         // Skips turning while the synced end is still all zero, as it is before the first
         // tickBreath writes it.
         if (trackingPos.m_82556_() > 0.0D) {
            Vec3 toTarget = trackingPos.m_82546_(this.m_20182_());
            // Yaw from -atan2(x, z) in degrees. The retreat beam uses a fixed pitch of 75 instead
            // of aiming at the end point.
            float beamYaw = -((float)Mth.m_14136_(toTarget.f_82479_, toTarget.f_82481_)) * 57.295776F;
            float beamPitch;
            if (this.isSummonerRetreating) {
               beamPitch = 75.0F;
            } else {
               double dx = trackingPos.f_82479_ - this.m_20185_();
               double dy = trackingPos.f_82480_ - this.m_20188_();
               double dz = trackingPos.f_82481_ - this.m_20189_();
               double horizontalDistance = Math.sqrt(dx * dx + dz * dz);
               beamPitch = (float)(-(Mth.m_14136_(dy, horizontalDistance) * 57.29577951308232D));
            }

            this.m_146922_(Mth.m_14148_(this.m_146908_(), beamYaw, 4.0F));
            this.m_146926_(Mth.m_14148_(this.m_146909_(), beamPitch, 4.0F));
            this.f_20883_ = Mth.m_14148_(this.f_20884_, beamYaw, 4.0F);
            this.f_20885_ = Mth.m_14148_(this.f_20886_, beamYaw, 4.0F);
            // Keeps the whip base current while firing, so a whip right after a beam swings from
            // the right heading.
            this.lastYawBeforeWhip = this.f_20883_;
         }
      } else {
         float bodyTurnSpeed;
         // Tail whip body swing around lastYawBeforeWhip. The body winds up to -8 degrees by tick
         // 4, holds at 0 through tick 9, then swings up to 170 degrees toward the whip side over
         // ticks 10 to 25. At tick 17 it is (7/15) x 170, about 79 degrees, and after tick 25 it
         // returns at 15 degrees per tick.
         if (this.getAnimation() == ANIMATION_RIGHT_TAIL || this.getAnimation() == ANIMATION_LEFT_TAIL) {
            float side = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1.0F : 1.0F;
            float target = 0.0F;
            if (this.getAnimationTick() < 5) {
               float progress = this.getAnimationTick() / 5.0F;
               target = progress * -10.0F;
            } else {
               float progress = (this.getAnimationTick() - 10) / 15.0F;
               target = Mth.m_14036_(progress, 0.0F, 1.0F) * 170.0F;
            }

            if (this.getAnimationTick() > 25.0F) {
               this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip, 15.0F);
            } else {
               this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip + side * target, 70.0F);
            }
         } else {
            // During the breath charge the body follows the head and yaw follows the body, so the
            // head decides where the beam will start.
            if (isCharging) {
               this.f_20883_ = Mth.m_14148_(this.f_20884_, this.f_20885_, 4.0F);
               this.m_146922_(this.f_20883_);
            } else {
               bodyTurnSpeed = (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() < 15) ? 45.0F : 4.0F;
               this.f_20883_ = Mth.m_14148_(this.f_20884_, this.m_146908_(), bodyTurnSpeed);
            }

            // Limits how far f_20885_ moves from f_20886_ in one tick: 2 degrees normally, 45
            // during the tackle wind-up.
            float headTurnSpeed = (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() < 15) ? 45.0F : 2.0F;
            this.f_20885_ = Mth.m_14148_(this.f_20886_, this.f_20885_, headTurnSpeed);
            this.lastYawBeforeWhip = this.f_20883_;
         }
      }

      // Tail placement runs after the body yaw is final for this tick, so the tail and its yaw
      // history match the body.
      this.tickMultipart();
      if (this.m_6084_()) {
         float damage = (float)this.m_21133_(Attributes.f_22281_);
         if (!this.m_9236_().f_46443_) {
            Vec3 center;
            // Scratch hit at tick 18. The center is 5 up and 6 ahead, both scaled by m_6134_ and
            // rotated by body yaw. It uses a radius-6 column, and blocks are broken only from 3
            // blocks above the feet upward.
            if ((this.getAnimation() == ANIMATION_RIGHT_SCRATCH || this.getAnimation() == ANIMATION_LEFT_SCRATCH) && this.getAnimationTick() == 18) {
               center = (new Vec3(0.0D, 5.0F * this.m_6134_(), 6.0F * this.m_6134_())).m_82524_(-this.f_20883_ * 0.017453292F).m_82549_(this.m_20182_());
               this.hurtEntitiesAround(center, 6.0F, damage, 2.0F, true);
               this.breakBlocksAround(center, 3.0F, false, 0.6F, this.m_20186_() + 3.0D * this.m_6134_());
            }

            // During whip ticks 10 to 24, every tail part hits and breaks around its own center
            // each tick, so the damage follows the swinging tail.
            if ((this.getAnimation() == ANIMATION_RIGHT_TAIL || this.getAnimation() == ANIMATION_LEFT_TAIL) && this.getAnimationTick() >= 10 && this.getAnimationTick() < 25) {
               this.hurtEntitiesAround(this.tailPart1.centeredPosition(), 4.0F, damage, 2.0F, true);
               this.hurtEntitiesAround(this.tailPart2.centeredPosition(), 4.0F, damage, 2.0F, true);
               this.hurtEntitiesAround(this.tailPart3.centeredPosition(), 4.0F, damage, 2.0F, true);
               this.hurtEntitiesAround(this.tailPart4.centeredPosition(), 3.0F, damage, 2.0F, true);
               this.hurtEntitiesAround(this.tailPart5.centeredPosition(), 3.0F, damage, 2.0F, true);
               this.breakBlocksAround(this.tailPart1.centeredPosition(), 2.0F, false, 0.6F);
               this.breakBlocksAround(this.tailPart2.centeredPosition(), 2.0F, false, 0.6F);
               this.breakBlocksAround(this.tailPart3.centeredPosition(), 2.0F, false, 0.6F);
               this.breakBlocksAround(this.tailPart4.centeredPosition(), 1.0F, false, 0.6F);
               this.breakBlocksAround(this.tailPart5.centeredPosition(), 1.0F, false, 0.6F);
            }

            // Stomp at tick 18 lands 2.2 to the side of the stomping foot and 1.2 ahead, rotated
            // by body yaw, with a radius of 7 and no vertical stretch.
            if ((this.getAnimation() == ANIMATION_LEFT_STOMP || this.getAnimation() == ANIMATION_RIGHT_STOMP) && this.getAnimationTick() == 18) {
               center = this.m_20182_().m_82549_((new Vec3(this.getAnimation() == ANIMATION_LEFT_STOMP ? 2.200000047683716D : -2.200000047683716D, 0.0D, 1.2000000476837158D)).m_82524_(-this.f_20883_ * 0.017453292F));
               this.hurtEntitiesAround(center, 7.0F, damage, 2.0F, false);
               this.breakBlocksAround(center, 3.0F, false, 0.6F);
            }

            // Bite at tick 10 adds 10 to the attack damage, so a base of 45 deals 55, in a radius
            // of 7.5 centred 7 up and 5 ahead.
            if (this.getAnimation() == ANIMATION_BITE && this.getAnimationTick() == 10) {
               center = (new Vec3(0.0D, 7.0F * this.m_6134_(), 5.0F * this.m_6134_())).m_82524_(-this.f_20883_ * 0.017453292F).m_82549_(this.m_20182_());
               this.hurtEntitiesAround(center, 7.5F, damage + 10.0F, 2.0F, true);
               this.breakBlocksAround(center, 4.0F, false, 0.6F);
            }
         }

         // Sound cues run outside the server check, so both sides reach these ticks.
         if (this.getAnimation() == ANIMATION_BITE && this.getAnimationTick() == 2) {
            this.m_5496_(this.getCustomSound("titan_bite"), 3.0F, this.m_6100_());
         }

         if ((this.getAnimation() == ANIMATION_RIGHT_SCRATCH || this.getAnimation() == ANIMATION_LEFT_SCRATCH) && this.getAnimationTick() == 2) {
            this.m_5496_(this.getCustomSound("titan_scratch"), 3.0F, this.m_6100_());
         }

         if ((this.getAnimation() == ANIMATION_RIGHT_TAIL || this.getAnimation() == ANIMATION_LEFT_TAIL) && this.getAnimationTick() == 2) {
            this.m_5496_(this.getCustomSound("titan_tail"), 4.0F, this.m_6100_());
         }

         if ((this.getAnimation() == ANIMATION_RIGHT_STOMP || this.getAnimation() == ANIMATION_LEFT_STOMP) && this.getAnimationTick() == 2) {
            this.m_5496_(this.getCustomSound("titan_stomp_attack"), 3.0F, this.m_6100_());
         }

         if (this.getAnimation() == ANIMATION_ROAR_1 && this.getAnimationTick() == 10) {
            float randomLow = 0.75F + this.f_19796_.m_188501_() * 0.1F;
            this.m_5496_(this.getCustomSound("evolved_roar"), 4.0F, this.m_6100_() * randomLow);
         }

         if (this.getAnimation() == ANIMATION_ROAR_2 && this.getAnimationTick() == 10) {
            // During a retreat the second roar plays the m_5592_ sound instead of the normal roar.
            if (!this.isSummonerRetreating && !this.isRetreating) {
               float randomHigh = 1.05F + this.f_19796_.m_188501_() * 0.1F;
               this.m_5496_(this.getCustomSound("evolved_roar"), 4.0F, this.m_6100_() * randomHigh);
            } else {
               this.m_5496_(this.m_5592_(), 5.0F, this.m_6100_());
            }
         }

         if (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() == 1) {
            float randomHigh = 1.05F + this.f_19796_.m_188501_() * 0.1F;
            this.m_5496_(this.getCustomSound("tackle_wound_up"), 4.0F, this.m_6100_() * randomHigh);
         }

         if (this.getAnimation() == ANIMATION_TRAMPLE) {
            int tick = this.getAnimationTick();
            if (tick == 1) {
               this.grabbedTarget = null;
            }

            // Tackle charge, ticks 15 to 75. Pitch is flattened and horizontal velocity is set
            // along body yaw at twice the speed attribute. With the 0.6 tackle modifier that is
            // 0.4 x 0.6 x 2 = 0.48 per tick.
            if (tick >= 15 && tick <= 75) {
               this.m_146926_(0.0F);
               float baseSpeed = Math.abs((float)this.m_21133_(Attributes.f_22279_));
               Vec3 forwardDrag = Vec3.m_82498_(0.0F, this.f_20883_).m_82490_(baseSpeed * 2.0F);
               this.m_20334_(forwardDrag.f_82479_, this.m_20184_().f_82480_, forwardDrag.f_82481_);

               if (this.m_9236_().f_46443_) {
                  // Glow rings spawn only on ticks where |sin(0.5t)| is a local peak, which
                  // happens about every 6.3 ticks.
                  boolean isGlowPeak = Math.abs(Math.sin(this.f_19797_ * 0.5F)) > Math.abs(Math.sin((this.f_19797_ - 1) * 0.5F)) && Math.abs(Math.sin(this.f_19797_ * 0.5F)) > Math.abs(Math.sin((this.f_19797_ + 1) * 0.5F));
                  if (isGlowPeak) {
                     Vec3 forward = Vec3.m_82498_(0.0F, this.f_20883_);
                     Vec3 right = new Vec3(-forward.f_82481_, 0.0D, forward.f_82479_);
                     double spawnDistance = this.m_20205_() * 1.5D;
                     double spawnX = this.m_20185_() + forward.f_82479_ * spawnDistance;
                     double spawnY = this.m_20186_() + this.m_20206_() * 0.4D;
                     double spawnZ = this.m_20189_() + forward.f_82481_ * spawnDistance;

                     // Forty particles spaced pi/20 apart form a full ring in the plane of the
                     // right vector and vertical. The ring starts at radius 0.5 and expands at 1.2
                     // speed.
                     for(int i = 0; i < 40; ++i) {
                        double angle = i * 0.15707963267948966D;
                        double expandSpeed = 1.2D;
                        double vx = right.f_82479_ * Math.cos(angle) * expandSpeed;
                        double vy = Math.sin(angle) * expandSpeed;
                        double vz = right.f_82481_ * Math.cos(angle) * expandSpeed;
                        double initialRadius = 0.5D;
                        this.m_9236_().m_6485_(BenstitansCustomParticles.NEON_DUST, true, spawnX + right.f_82479_ * Math.cos(angle) * initialRadius, spawnY + Math.sin(angle) * initialRadius, spawnZ + right.f_82481_ * Math.cos(angle) * initialRadius, vx, vy, vz);
                     }
                  }
               }

               // The body box, widened by 1.5 horizontally, is scanned every charge tick.
               AABB hitBox = this.m_20191_().m_82377_(1.5D, 0.0D, 1.5D);
               for (LivingEntity living : this.m_9236_().m_45976_(LivingEntity.class, hitBox)) {
                  if (living != this && !this.isProtectedAlly(living) && living.m_6084_()) {
                     boolean isClashing = living instanceof DagonzillaEvolvedEntity && ((DagonzillaEvolvedEntity)living).getAnimation() == ANIMATION_TRAMPLE;
                     // large enough targets get carried along instead of trampled
                     if (!isClashing && (living.m_20206_() >= this.m_20206_() * 0.5F || living.m_20205_() >= this.m_20205_() * 0.5F)) {
                        if (this.grabbedTarget == null) {
                           this.grabbedTarget = living;
                           this.m_5496_(SoundEvents.f_12346_, 4.0F, 0.5F);
                        }
                     } else if (living.f_19802_ <= 10) {
                        living.m_6469_(this.m_269291_().m_269333_(this), (float)this.m_21133_(Attributes.f_22281_));
                        if (!isClashing) {
                           this.knockbackTarget(living, 2.0D, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
                        }
                     }
                  }
               }

               // The grabbed entity gets the same forward drag plus half the gap to a point 0.75
               // widths ahead. Its fall distance is zeroed and it takes 5 damage every 10 ticks.
               if (this.grabbedTarget != null && this.grabbedTarget.m_6084_()) {
                  Vec3 idealPos = this.m_20182_().m_82549_(Vec3.m_82498_(0.0F, this.f_20883_).m_82490_(this.m_20205_() * 0.75D));
                  Vec3 pullToCenter = idealPos.m_82546_(this.grabbedTarget.m_20182_()).m_82490_(0.5D);
                  this.grabbedTarget.m_20334_(forwardDrag.f_82479_ + pullToCenter.f_82479_, this.grabbedTarget.m_20184_().f_82480_, forwardDrag.f_82481_ + pullToCenter.f_82481_);
                  this.grabbedTarget.f_19789_ = 0.0F;
                  if (this.f_19797_ % 10 == 0) {
                     this.grabbedTarget.m_6469_(this.m_269291_().m_269333_(this), 5.0F);
                     this.m_5496_(SoundEvents.f_12313_, 2.0F, 0.5F);
                  }
               }

               // Every 4 ticks of the charge, blocks in the body box are cleared with a 30% drop
               // chance.
               if (this.f_19797_ % 4 == 0) {
                  this.breakBlocksInBoundingBox(0.3F);
                  this.m_5496_(this.getCustomSound("dagonzilla_stomp"), 4.0F, 0.8F);
               }
            }

            // Returning here skips the rest of this tick, including the final lastStompX/Z update,
            // so the next tick measures movement from the older position.
            if (tick == 60) {
               // nothing grabbed: end the charge with a stomp instead
               if (this.grabbedTarget == null) {
                  this.setAnimation(this.m_217043_().m_188499_() ? ANIMATION_LEFT_STOMP : ANIMATION_RIGHT_STOMP);
                  this.setAnimationTick(0);
                  return;
               }

               this.m_5496_(this.getCustomSound("titan_scratch"), 3.0F, this.m_6100_());
            }

            // Final slam: the grabbed entity takes 60 damage and is knocked away, then a radius-6
            // area ahead takes 60 more and blocks from 3 above the feet are broken.
            if (tick == 75) {
               if (this.grabbedTarget != null && this.grabbedTarget.m_6084_()) {
                  this.grabbedTarget.m_6469_(this.m_269291_().m_269333_(this), 60.0F);
                  this.knockbackTarget(this.grabbedTarget, 1.5D, this.m_20185_() - this.grabbedTarget.m_20185_(), this.m_20189_() - this.grabbedTarget.m_20189_());
                  this.grabbedTarget = null;
               }

               Vec3 center = (new Vec3(0.0D, 5.0F * this.m_6134_(), 6.0F * this.m_6134_())).m_82524_(-this.f_20883_ * 0.017453292F).m_82549_(this.m_20182_());
               this.hurtEntitiesAround(center, 6.0F, 60.0F, 1.5F, true);
               this.breakBlocksAround(center, 6.0F, false, 0.6F, this.m_20186_() + 3.0D * this.m_6134_());
            }
         }

         // Charge sound cues at set ticks of the 120-tick wind-up, ahead of the beam start after
         // tick 115.
         if (this.getAnimation() == ANIMATION_PREPARE_BREATH) {
            int tick = this.getAnimationTick();
            if (tick == 2) {
               this.m_5496_(this.getCustomSound("evolved_charge_normal"), 5.0F, this.m_6100_());
            }

            if (tick == 18) {
               this.m_5496_(this.getCustomSound("evolved_charge_almost_complete"), 5.0F, this.m_6100_());
            }

            if (tick == 32) {
               this.m_5496_(this.getCustomSound("evolved_charge_complete"), 5.0F, this.m_6100_());
            }

            if (tick == 45) {
               this.m_5496_(this.getCustomSound("evolved_beam_start"), 5.0F, this.m_6100_());
            }
         }

         if (this.getAnimation() == ANIMATION_NUCLEAR_PULSE) {
            int tick = this.getAnimationTick();
            if (tick == 2) {
               this.m_5496_(this.getCustomSound("nuclear_pulse_charge1"), 5.0F, this.m_6100_());
            }

            if (tick == 32) {
               this.m_5496_(this.getCustomSound("nuclear_pulse_charge2"), 5.0F, this.m_6100_());
            }

            if (tick == 52) {
               this.m_5496_(this.getCustomSound("nuclear_pulse_charge3"), 5.0F, this.m_6100_());
            }

            if (tick == 132) {
               this.m_5496_(this.getCustomSound("nuclear_pulse_fire"), 5.0F, 1.0F);
            }

            // The pulse spawns 4 blocks above the feet once at tick 142 or later. Clearing
            // wantsToUsePulse on the server side ends repeats, and the charge is emptied with a
            // 600-tick cooldown.
            if (tick >= 142 && this.wantsToUsePulse) {
               this.m_5496_(SoundEvents.f_11913_, 5.0F, 0.5F);
               this.m_5496_(this.getCustomSound("evolved_roar"), 5.0F, 1.2F);
               if (!this.m_9236_().f_46443_) {
                  DagonzillaPulseEntity vfx = new DagonzillaPulseEntity(DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, this.m_9236_(), this);
                  vfx.m_6034_(this.m_20185_(), this.m_20186_() + 4.0D, this.m_20189_());
                  this.m_9236_().m_7967_(vfx);
                  this.setCharge(0);
                  this.wantsToUsePulse = false;
                  this.pulseCooldown = 600;
               }
            }
         }

         // beamTime only advances on the server side, so these beam cues depend on it being
         // updated there.
         if (this.isFiring()) {
            if (this.beamTime == 1) {
               this.m_5496_(this.getCustomSound("evolved_beam_fire"), 5.0F, this.m_6100_());
            }

            if (this.beamTime == this.maxBeamTime - 2) {
               this.m_5496_(this.getCustomSound("titan_beam_end"), 5.0F, this.m_6100_());
            }
         }
      }

      // Stored last so m_267651_ next tick measures exactly one tick of horizontal movement.
      this.lastStompX = this.m_20185_();
      this.lastStompZ = this.m_20189_();
   }

   /**
    * Default hit: invulnerability ticks kept and no overload.
    */
   public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY) {
      return this.hurtEntitiesAround(center, radius, damageAmount, knockbackAmount, stretchY, false, false);
   }

   public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY, boolean bypassIframes) {
      return this.hurtEntitiesAround(center, radius, damageAmount, knockbackAmount, stretchY, bypassIframes, false);
   }

   /**
    * Hits living entities in a cube of the given radius around center, skipping allies, the titan
    * itself and its m_7307_ allies. Each entity whose damage is accepted is knocked away from the
    * titan. Returns true if at least one hit landed.
    */
   public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY, boolean bypassIframes, boolean applyOverload) {
      AABB aabb = new AABB(center.m_82492_(radius, radius, radius), center.m_82520_(radius, radius, radius));
      // stretchY swaps the box's vertical range for one from 1 below the titan's m_20186_ to 3
      // above its m_20188_. The distance check then uses each target's own Y, so only horizontal
      // distance counts, like a tall cylinder.
      if (stretchY) {
         aabb = aabb.m_165887_(this.m_20186_() - 1.0D);
         aabb = aabb.m_165893_(this.m_20188_() + 3.0D);
      }

      boolean hurtAny = false;
      DamageSource damageSource = this.m_269291_().m_269333_(this);

      for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, aabb, EntitySelector.f_20406_)) {
         if (!this.isProtectedAlly(living)) {
            if (this.summonerUUID != null && living.m_20148_().equals(this.summonerUUID)) {
               continue;
            }

            if (!living.m_7306_(this) && !this.m_7307_(living) && living.m_20275_(center.f_82479_, stretchY ? living.m_20186_() : center.f_82480_, center.f_82481_) <= radius * radius) {
               // Zeroing f_19802_ first lets repeated hits land on consecutive ticks.
               if (bypassIframes) {
                  living.f_19802_ = 0;
               }

               if (living.m_6469_(damageSource, damageAmount)) {
                  hurtAny = true;
                  this.knockbackTarget(living, knockbackAmount, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
                  // Overload is only given to entities that do not already have it. Each new
                  // application resets their overload_generation counter and lasts 200 ticks at
                  // amplifier 0.
                  if (applyOverload && !living.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
                     living.getPersistentData().m_128405_("overload_generation", 0);
                     living.m_7292_(new MobEffectInstance(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, 200, 0));
                  }
               }
            }
         }
      }

      return hurtAny;
   }

   /**
    * A floor of -9999 means no height limit.
    */
   public boolean breakBlocksAround(Vec3 center, float radius, boolean square, float dropChance) {
      return this.breakBlocksAround(center, radius, square, dropChance, -9999.0D);
   }

   /**
    * Breaks blocks within radius of center, or the whole cube when square is set, skipping blocks
    * below minY. Nothing happens when m_6162_ is true, when griefing is denied, or on the f_46443_
    * side.
    */
   public boolean breakBlocksAround(Vec3 center, float radius, boolean square, float dropChance, double minY) {
      if (!this.m_6162_() && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) && !this.m_9236_().f_46443_) {
         boolean broke = false;

         for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(center.f_82479_ - radius), Mth.m_14107_(center.f_82480_ - radius), Mth.m_14107_(center.f_82481_ - radius), Mth.m_14107_(center.f_82479_ + radius), Mth.m_14107_(center.f_82480_ + radius), Mth.m_14107_(center.f_82481_ + radius))) {
            if (blockpos.m_123342_() < minY) {
               continue;
            }

            BlockState blockstate = this.m_9236_().m_8055_(blockpos);
            // Only blocks passing m_280555_, with an empty fluid state and m_7325_ at most 15, are
            // broken.
            if (blockstate.m_280555_() && blockstate.m_60819_().m_76178_() && blockstate.m_60734_().m_7325_() <= 15.0F && (square || blockpos.m_203198_(center.f_82479_, center.f_82480_, center.f_82481_) < radius * radius)) {
               // With chance 0.6, a roll of 0.6 or less (about 60%) destroys the block with drops.
               // Otherwise the block's own explosion handling runs with the dummy explosion.
               if (this.f_19796_.m_188501_() <= dropChance) {
                  this.m_9236_().m_46961_(blockpos, true);
               } else if (this.dummyExplosion != null) {
                  blockstate.onBlockExploded(this.m_9236_(), blockpos, this.dummyExplosion);
               } else {
                  this.m_9236_().m_46597_(blockpos, Blocks.f_50016_.m_49966_());
               }

               broke = true;
            }
         }

         return broke;
      } else {
         return false;
      }
   }

   /**
    * Clears blocks the body overlaps, in its box grown by 2. The scan starts swimUp blocks higher:
    * 3 in water, or 1 minus the leg offset on land. A leg offset of 0.8 truncates to 0, giving a
    * start 1 above the box bottom.
    */
   public boolean breakBlocksInBoundingBox(float dropChance) {
      if (!this.m_6162_() && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) && !this.m_9236_().f_46443_) {
         boolean broke = false;
         AABB boundingBox = this.m_20191_().m_82400_(2.0D);
         int swimUp = this.m_20069_() ? 3 : 1 - (int)this.getLegSolverBodyOffset();

         for (BlockPos blockpos : BlockPos.m_121976_(Mth.m_14107_(boundingBox.f_82288_), Mth.m_14107_(boundingBox.f_82289_ + swimUp), Mth.m_14107_(boundingBox.f_82290_), Mth.m_14107_(boundingBox.f_82291_), Mth.m_14107_(boundingBox.f_82292_), Mth.m_14107_(boundingBox.f_82293_))) {
            BlockState blockstate = this.m_9236_().m_8055_(blockpos);
            // A block is cleared only if it is above the titan's m_146904_ block row or carries
            // the f_13035_ tag, so the ground it stands on is left. It must also have no fluid,
            // m_7325_ at most 15, and either a collision shape or be the f_50033_ block.
            if (!blockstate.m_60795_() && blockstate.m_60819_().m_76178_() && (blockstate.m_204336_(BlockTags.f_13035_) || blockpos.m_123342_() > this.m_146904_()) && blockstate.m_60734_().m_7325_() <= 15.0F && (blockstate.m_60713_(Blocks.f_50033_) || !blockstate.m_60812_(this.m_9236_(), blockpos).m_83281_())) {
               if (this.f_19796_.m_188501_() <= dropChance) {
                  this.m_9236_().m_46961_(blockpos, true);
               } else {
                  this.m_9236_().m_46597_(blockpos, Blocks.f_50016_.m_49966_());
               }

               broke = true;
            }
         }

         return broke;
      } else {
         return false;
      }
   }

   /**
    * During a tackle or pulse the titan ignores knockback, pushing and being pushed, so nothing
    * can deflect the charge or interrupt the pulse.
    */
   public void m_147240_(double strength, double x, double z) {
      if (this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE) {
         super.m_147240_(strength, x, z);
      }

   }

   public boolean m_6094_() {
      return this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_NUCLEAR_PULSE ? false : super.m_6094_();
   }

   public void m_5997_(double x, double y, double z) {
      if (this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE) {
         super.m_5997_(x, y, z);
      }

   }

   public void m_7334_(Entity entityIn) {
      if (this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE) {
         super.m_7334_(entityIn);
      }

   }

   /**
    * During a tackle or pulse, a velocity write that arrives with f_19812_ set is dropped once and
    * the flag is cleared. With the flag clear, writes go through, so the titan's own charge
    * velocity still applies.
    */
   public void m_20334_(double x, double y, double z) {
      if ((this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE) || !this.f_19812_) {
         super.m_20334_(x, y, z);
      } else {
         this.f_19812_ = false;
      }

   }

   public void m_20256_(Vec3 vec) {
      if ((this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE) || !this.f_19812_) {
         super.m_20256_(vec);
      } else {
         this.f_19812_ = false;
      }

   }

   /**
    * Pushes target away from the point the x and z ratios lead from. Callers pass titan minus
    * target, so the negated, normalized ratio points away from the titan. Another titan that is
    * tackling or pulsing is skipped entirely.
    */
   public void knockbackTarget(LivingEntity target, double strength, double x, double z) {
      if (target instanceof DagonzillaEvolvedEntity) {
         DagonzillaEvolvedEntity dagonTarget = (DagonzillaEvolvedEntity) target;
         if (dagonTarget.getAnimation() == ANIMATION_TRAMPLE || dagonTarget.getAnimation() == ANIMATION_NUCLEAR_PULSE) {
            return;
         }
      }

      // Forge's knockback event can cancel the push or replace its strength and ratios.
      LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(target, (float)strength, x, z);
      if (!event.isCanceled()) {
         strength = event.getStrength();
         x = event.getRatioX();
         z = event.getRatioZ();
         if (strength > 0.0D) {
            target.f_19812_ = true;
            Vec3 previousVelocity = target.m_20184_();
            Vec3 knockback = (new Vec3(x, 0.0D, z)).m_82541_().m_82490_(strength);
            // Horizontal velocity keeps half the old value minus the push. On ground, vertical
            // velocity becomes the smaller of 0.4 and half the old value plus strength, so
            // strength 2 from rest gives 0.4. In the air, vertical velocity is unchanged.
            target.m_20334_(previousVelocity.f_82479_ / 2.0D - knockback.f_82479_, target.m_20096_() ? Math.min(0.4D, previousVelocity.f_82480_ / 2.0D + strength) : previousVelocity.f_82480_, previousVelocity.f_82481_ / 2.0D - knockback.f_82481_);
         }

      }
   }

   /**
    * Records this tick's body yaw, eases the tail bend, and places the five parts as a chain
    * hanging behind the body. Each part is offset from the previous part's center, so a bend adds
    * up toward the tip.
    */
   private void tickMultipart() {
      int i;
      // Seeds the whole ring with the current yaw on first use, so history reads never see the
      // zeroed array.
      if (this.yawPointer == -1) {
         for(i = 0; i < this.yawBuffer.length; ++i) {
            this.yawBuffer[i] = this.f_20883_;
         }
      }

      if (++this.yawPointer == this.yawBuffer.length) {
         this.yawPointer = 0;
      }

      this.yawBuffer[this.yawPointer] = this.f_20883_;
      // Pre-move positions are captured before placement and then written into each part's
      // f_19854_ to f_19856_ and f_19790_ to f_19792_ fields, so those fields hold last tick's
      // place rather than this tick's.
      Vec3[] previousPartPositions = new Vec3[this.allParts.length];

      for(i = 0; i < this.allParts.length; ++i) {
         previousPartPositions[i] = new Vec3(this.allParts[i].m_20185_(), this.allParts[i].m_20186_(), this.allParts[i].m_20189_());
      }

      boolean tail = this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL;
      // The bend eases at 5 degrees per tick, or 20 during a whip so the swing keeps up.
      float tailRotateSpeed = tail ? 20.0F : 5.0F;
      this.tailXRot = this.wrapTailDegrees(Mth.m_14148_(this.tailXRot, this.getTargetTailXRot(), tailRotateSpeed));
      this.tailYRot = this.wrapTailDegrees(Mth.m_14148_(this.tailYRot, this.getTargetTailYRot(), tailRotateSpeed));
      float swimProg = this.m_20998_(1.0F);
      // Leg lift lowers the tail anchor on land. The swim blend removes it, and the -4 and -0.25
      // vertical drops of the first two segments, as the titan levels out in water.
      float legOffset = this.getLegSolverBodyOffset() * (1.0F - swimProg);
      Vec3 center = this.m_20182_().m_82520_(0.0D, this.m_20206_() * 0.5F - legOffset, 0.0D);
      // The bend is split into fifths. Part k turns by k fifths of tailYRot, so with tailYRot 30
      // the first part is offset 6 degrees and the tip 30. Body pitch only tilts the tail while
      // swimming.
      float tailXStep = this.tailXRot / 5.0F;
      float tailYStep = this.tailYRot / 5.0F;
      float bodyPitch = -this.m_146909_() * swimProg;
      float tailYOffset1 = -4.0F * (1.0F - swimProg);
      float tailYOffset2 = -0.25F * (1.0F - swimProg);
      this.tailPart1.setPosCenteredY(this.rotateOffsetVec((new Vec3(0.0D, tailYOffset1, -3.5D)).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep).m_82549_(center));
      this.tailPart2.setPosCenteredY(this.rotateOffsetVec((new Vec3(0.0D, tailYOffset2, -3.25D)).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 2.0F).m_82549_(this.tailPart1.centeredPosition()));
      this.tailPart3.setPosCenteredY(this.rotateOffsetVec((new Vec3(0.0D, 0.0D, -2.5D)).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 3.0F).m_82549_(this.tailPart2.centeredPosition()));
      this.tailPart4.setPosCenteredY(this.rotateOffsetVec((new Vec3(0.0D, 0.0D, -2.5D)).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 4.0F).m_82549_(this.tailPart3.centeredPosition()));
      this.tailPart5.setPosCenteredY(this.rotateOffsetVec((new Vec3(0.0D, 0.0D, -2.0D)).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 5.0F).m_82549_(this.tailPart4.centeredPosition()));

      for(int l = 0; l < this.allParts.length; ++l) {
         this.allParts[l].f_19854_ = previousPartPositions[l].f_82479_;
         this.allParts[l].f_19855_ = previousPartPositions[l].f_82480_;
         this.allParts[l].f_19856_ = previousPartPositions[l].f_82481_;
         this.allParts[l].f_19790_ = previousPartPositions[l].f_82479_;
         this.allParts[l].f_19791_ = previousPartPositions[l].f_82480_;
         this.allParts[l].f_19792_ = previousPartPositions[l].f_82481_;
      }

   }

   /**
    * During a whip the tail lifts to 45 degrees after tick 10. Otherwise it lies level.
    */
   private float getTargetTailXRot() {
      if (this.getAnimation() != ANIMATION_LEFT_TAIL && this.getAnimation() != ANIMATION_RIGHT_TAIL) {
         return 0.0F;
      } else {
         return this.getAnimationTick() > 10 ? 45.0F : 0.0F;
      }
   }

   /**
    * Normally the tail trails the yaw from 20 ticks ago relative to now, clamped to plus or minus
    * 60 degrees, plus a slow 10-degree sway with a period of about 209 ticks. A whip overrides
    * this with a 40-degree wind-up away from the whip side, then 50 degrees toward it from tick 10
    * to 24, then straight.
    */
   private float getTargetTailYRot() {
      float bufferYaw = this.getYawFromBuffer(20, 1.0F) - this.f_20883_;
      float swingAddition = (float)(Math.sin(this.f_19797_ * 0.03F) * 10.0D);
      if (this.getAnimation() != ANIMATION_LEFT_TAIL && this.getAnimation() != ANIMATION_RIGHT_TAIL) {
         return Mth.m_14036_(bufferYaw, -60.0F, 60.0F) + swingAddition;
      } else {
         float dir = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1.0F : 1.0F;
         int tick = this.getAnimationTick();
         if (tick < 10) {
            return 40.0F * -dir;
         } else if (tick < 25) {
            return 50.0F * dir;
         } else {
            return 0.0F;
         }
      }
   }

   /**
    * Uses the higher back leg, times 0.8, as how far the body is lifted. The tail anchor and the
    * block-clearing floor both use it.
    */
   public float getLegSolverBodyOffset() {
      float heightBackLeft = this.legSolver.backLeft.getHeight(1.0F);
      float heightBackRight = this.legSolver.backRight.getHeight(1.0F);
      return Math.max(heightBackLeft, heightBackRight) * 0.8F;
   }

   /**
    * Pitches the offset first and then yaws it, converting degrees to radians with negated angles.
    */
   protected Vec3 rotateOffsetVec(Vec3 offset, float xRot, float yRot) {
      return offset.m_82496_(-xRot * 0.017453292F).m_82524_(-yRot * 0.017453292F);
   }

   /**
    * Masking with 127 wraps negative indices into the ring, so pointer 5 with 20 ticks back reads
    * slot 113. The result interpolates from the sample one tick older to the requested one by
    * partialTick.
    */
   public float getYawFromBuffer(int ticksBack, float partialTick) {
      int currentIndex = this.yawPointer - ticksBack & 127;
      int previousIndex = this.yawPointer - ticksBack - 1 & 127;
      float previousYaw = this.yawBuffer[previousIndex];
      float yawDelta = this.yawBuffer[currentIndex] - previousYaw;
      return previousYaw + yawDelta * partialTick;
   }

   /**
    * Java's remainder keeps the sign, so results lie strictly between -360 and 360.
    */
   private float wrapTailDegrees(float degrees) {
      return degrees % 360.0F;
   }

   public boolean isMultipartEntity() {
      return true;
   }

   /**
    * Returns the internal array itself, in chain order.
    */
   public PartEntity<?>[] getParts() {
      return this.allParts;
   }

   public int getAnimationTick() {
      return this.animationTick;
   }

   public void setAnimationTick(int tick) {
      this.animationTick = tick;
   }

   public Animation getAnimation() {
      return this.currentAnimation;
   }

   /**
    * Animation gate. During either retreat only ROAR_2, PREPARE_BREATH and NO_ANIMATION get
    * through. A running pulse can only be replaced by NO_ANIMATION.
    */
   public void setAnimation(Animation animation) {
      if (!this.isSummonerRetreating && !this.isRetreating || animation == ANIMATION_ROAR_2 || animation == ANIMATION_PREPARE_BREATH || animation == NO_ANIMATION) {
         if (this.getAnimation() == ANIMATION_NUCLEAR_PULSE && animation != NO_ANIMATION) {
            return;
         }

         boolean isChargingOrFiring = this.isFiring() || this.getAnimation() == ANIMATION_PREPARE_BREATH || this.getAnimation() == ANIMATION_NUCLEAR_PULSE;
         // While charging, firing or pulsing, melee, roars and the tackle are refused, so attack
         // goals cannot cut off a beam. A pending beam request or PREPARE_BREATH itself can still
         // be set.
         if (isChargingOrFiring) {
            if (animation == ANIMATION_BITE ||
               animation == ANIMATION_RIGHT_SCRATCH ||
               animation == ANIMATION_LEFT_SCRATCH ||
               animation == ANIMATION_RIGHT_STOMP ||
               animation == ANIMATION_LEFT_STOMP ||
               animation == ANIMATION_RIGHT_TAIL ||
               animation == ANIMATION_LEFT_TAIL ||
               animation == ANIMATION_ROAR_1 ||
               animation == ANIMATION_ROAR_2 ||
               animation == ANIMATION_TRAMPLE)
            {
               return;
            }
         }

         // The tick is reset only on a real change, so setting the same animation again keeps its
         // progress.
         if (animation != this.currentAnimation) this.animationTick = 0;
         this.currentAnimation = animation;
      }
   }

   public Animation[] getAnimations() {
      return new Animation[]{ANIMATION_SPEAK, ANIMATION_ROAR_1, ANIMATION_ROAR_2, ANIMATION_RIGHT_SCRATCH, ANIMATION_LEFT_SCRATCH, ANIMATION_RIGHT_TAIL, ANIMATION_LEFT_TAIL, ANIMATION_RIGHT_STOMP, ANIMATION_LEFT_STOMP, ANIMATION_BITE, ANIMATION_PREPARE_BREATH, ANIMATION_NUCLEAR_PULSE, ANIMATION_TRAMPLE};
   }

   /**
    * The single scale factor for hitboxes, attack offsets and the beam origin: 0.15 when m_6162_
    * is true, else 1.
    */
   public float m_6134_() {
      return this.m_6162_() ? 0.15F : 1.0F;
   }

   protected SoundEvent m_7515_() {
      return this.getCustomSound("dagonzilla_idle");
   }

   protected SoundEvent m_7975_(DamageSource damageSource) {
      return this.getCustomSound("titan_hurt");
   }

   protected SoundEvent m_5592_() {
      return this.getCustomSound("evolved_death");
   }

   /**
    * Empty, because footstep sounds come from the walk-cycle check in m_8119_ instead.
    */
   protected void m_7355_(BlockPos pos, BlockState state) {
   }

   public boolean m_7301_(MobEffectInstance effectInstance) {
      return super.m_7301_(effectInstance);
   }

   /**
    * Looks up sounds under the benstitans namespace by short name.
    */
   private SoundEvent getCustomSound(String soundName) {
      return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", soundName));
   }

   public boolean isFiring() {
      return this.f_19804_.m_135370_(FIRING);
   }

   public void setFiring(boolean firing) {
      this.f_19804_.m_135381_(FIRING, firing);
   }

   public int getCharge() {
      return this.f_19804_.m_135370_(CHARGE);
   }

   public void setCharge(int charge) {
      this.f_19804_.m_135381_(CHARGE, charge);
   }

   /**
    * Interpolates the 0 to 5 fade value and scales it by 0.2 into 0 to 1. Full strength 5 gives
    * 1.0.
    */
   public float getBeamProgress(float partialTicks) {
      return (this.prevBeamProgress + (this.beamProgress - this.prevBeamProgress) * partialTicks) * 0.2F;
   }

   public void setStruggleTarget(Vec3 target) {
      this.struggleTarget = target;
   }

   public Vec3 getStruggleTarget() {
      return this.struggleTarget;
   }

   /**
    * Beam origin: the interpolated position raised 7.5 and moved 2.5 ahead along the interpolated
    * body yaw, both scaled by m_6134_.
    */
   public Vec3 getBeamShootFrom(float partialTicks) {
      float bodyYaw = Mth.m_14189_(partialTicks, this.f_20884_, this.f_20883_);
      Vec3 bodyForward = Vec3.m_82498_(0.0F, bodyYaw);
      return this.m_20318_(partialTicks).m_82520_(0.0D, 7.5D * this.m_6134_(), 0.0D).m_82549_(bodyForward.m_82490_(2.5D * this.m_6134_()));
   }

   @Nullable
   public Vec3 getClientBeamEndPosition(float partialTicks) {
      // Null until two client ticks have filled both end points, so the beam is not drawn from a
      // stale point.
      return this.clientBeamEndPosition != null && this.prevClientBeamEndPosition != null ? this.prevClientBeamEndPosition.m_82549_(this.clientBeamEndPosition.m_82546_(this.prevClientBeamEndPosition).m_82490_(partialTicks)) : null;
   }

   /**
    * Steers, traces and applies the beam for one tick. The aim point comes from the struggle
    * point, a fixed downward spot during retreat, the target, or a forward sweep. A 128-block
    * block ray from the mouth along it gives the real end, which is synced and then used for
    * damage and block breaking.
    */
   private void tickBreath() {
      LivingEntity target = this.m_5448_();
      Vec3 start = this.getBeamShootFrom(1.0F);
      Vec3 dir;
      Vec3 actualEnd;
      if (this.struggleTarget != null) {
         // During a struggle the end is the struggle point itself, with no ray trace and no
         // struggle detection.
         this.beamServerTarget = this.struggleTarget;
         actualEnd = this.struggleTarget;
         dir = actualEnd.m_82546_(start);
      } else {
         Vec3 approach;
         if (this.isSummonerRetreating) {
            // The retreat beam aims at a spot 4 blocks ahead of and 10 below the mouth, burning
            // into the ground before the portal.
            Vec3 forward = Vec3.m_82498_(0.0F, this.f_20883_).m_82490_(4.0D);
            this.beamServerTarget = start.m_82520_(forward.f_82479_, -10.0D, forward.f_82481_);
         } else {
            Vec3 desiredTarget;
            double heightIncrease;
            if (target != null && target.m_6084_()) {
               this.ticksWithoutTarget = 0;
               desiredTarget = target.m_20182_();
               // With a live target the aim point closes 15% of the remaining gap per tick. A
               // 20-block gap shrinks by 3, then by 2.55, and so on.
               approach = desiredTarget.m_82546_(this.beamServerTarget != null ? this.beamServerTarget : start).m_82490_(0.15000000596046448D);
               this.beamServerTarget = (this.beamServerTarget != null ? this.beamServerTarget : start).m_82549_(approach);
            } else {
               ++this.ticksWithoutTarget;
               // Without a target the aim point heads 40 blocks ahead. After 20 ticks it climbs
               // 0.75 per tick up to 60, which it reaches at tick 100, and it closes only 8% of
               // the gap per tick.
               Vec3 forward = Vec3.m_82498_(0.0F, this.f_20883_).m_82490_(40.0D);
               desiredTarget = start.m_82549_(forward);
               // without a target the beam slowly sweeps upwards
               if (this.ticksWithoutTarget > 20) {
                  heightIncrease = Math.min(60.0D, (this.ticksWithoutTarget - 20) * 0.75F);
                  desiredTarget = desiredTarget.m_82520_(0.0D, heightIncrease, 0.0D);
               }

               approach = desiredTarget.m_82546_(this.beamServerTarget != null ? this.beamServerTarget : start).m_82490_(0.07999999821186066D);
               this.beamServerTarget = (this.beamServerTarget != null ? this.beamServerTarget : start).m_82549_(approach);
            }
         }

         dir = this.beamServerTarget.m_82546_(start).m_82541_().m_82490_(128.0D);
         HitResult hit = this.m_9236_().m_45547_(new ClipContext(start, start.m_82549_(dir), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
         actualEnd = hit.m_82450_();
      }

      this.f_19804_.m_135381_(BEAM_X, (float)actualEnd.f_82479_);
      this.f_19804_.m_135381_(BEAM_Y, (float)actualEnd.f_82480_);
      this.f_19804_.m_135381_(BEAM_Z, (float)actualEnd.f_82481_);
      // Struggle detection looks for entities in the beam's box grown by 4. A struggle needs
      // mutual targeting between this titan and a Mob that can fire, either through IBeamFirer or
      // a class matched by name and wrapped, and that is firing now.
      if (!this.m_9236_().f_46443_ && this.struggleTarget == null) {
         AABB beamBox = (new AABB(start, actualEnd)).m_82400_(4.0D);

         for (Entity hitEntity : this.m_9236_().m_45933_(this, beamBox)) {
            if (hitEntity instanceof LivingEntity) {
               LivingEntity livingHit = (LivingEntity)hitEntity;
               // a beam struggle starts when two beam users target each other while both fire
               if (this.m_5448_() == livingHit && livingHit instanceof Mob && ((Mob)livingHit).m_5448_() == this) {
                  IBeamFirer validTarget = null;
                  if (livingHit instanceof IBeamFirer) {
                     validTarget = (IBeamFirer)livingHit;
                  } else if (livingHit.getClass().getName().equals("com.github.alexmodguy.alexscaves.server.entity.living.TremorzillaEntity")) {
                     validTarget = new TremorzillaWrapper(livingHit);
                  }

                  if (validTarget != null && validTarget.isFiring()) {
                     // A new BeamStruggleEntity is spawned only if none exists within 128 blocks.
                     // The loop stops at the first qualifying opponent either way.
                     if (this.m_9236_().m_45976_(BeamStruggleEntity.class, this.m_20191_().m_82400_(128.0D)).isEmpty()) {
                        BeamStruggleEntity struggle = new BeamStruggleEntity(DagonzillaEvolvedRegistry.BEAM_STRUGGLE, this.m_9236_());
                        struggle.startStruggle(this, livingHit);
                        this.m_9236_().m_7967_(struggle);
                     }
                     break;
                  }
               }
            }
         }
      }

      this.f_19804_.m_135381_(BEAM_X, (float)actualEnd.f_82479_);
      this.f_19804_.m_135381_(BEAM_Y, (float)actualEnd.f_82480_);
      this.f_19804_.m_135381_(BEAM_Z, (float)actualEnd.f_82481_);
      // Every third beam tick the beam is walked in 6-block steps. A 40-block beam gives 7 steps,
      // each hitting a radius of 5 for 30 damage with overload.
      if (this.beamTime % 3 == 0) {
         Vec3 step = start;
         double dist = start.m_82554_(actualEnd);
         float destructionScale = 4.0F;
         float stepSize = destructionScale * 1.5F;
         boolean brokenBlocks = false;

         for(double i = 0.0D; i < dist; i += stepSize) {
            step = step.m_82549_(dir.m_82541_().m_82490_(stepSize));
            this.hurtEntitiesAround(step, destructionScale + 1.0F, 30.0F, 1.0F, false, false, true);
            // Blocks, with no drops and resistance under 15 within 2 blocks of a step, are broken
            // only at the first step that breaks any. The latch stops the rest of the beam path
            // from carving a tunnel.
            if (!this.m_9236_().f_46443_ && !brokenBlocks && !this.isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
               boolean hitAnything = false;

               for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(step.f_82479_ - 2.0D), Mth.m_14107_(step.f_82480_ - 2.0D), Mth.m_14107_(step.f_82481_ - 2.0D), Mth.m_14107_(step.f_82479_ + 2.0D), Mth.m_14107_(step.f_82480_ + 2.0D), Mth.m_14107_(step.f_82481_ + 2.0D))) {
                  BlockState state = this.m_9236_().m_8055_(pos);
                  if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_() && state.m_60734_().m_7325_() < 15.0F && pos.m_203198_(step.f_82479_, step.f_82480_, step.f_82481_) < 4.0D) {
                     this.m_9236_().m_46961_(pos, false);
                     hitAnything = true;
                  }
               }

               if (hitAnything) {
                  brokenBlocks = true;
               }
            }
         }

         // The end point itself takes a radius-6 hit every third tick, and every sixth tick it
         // also breaks a small crater of radius 2.
         this.hurtEntitiesAround(actualEnd, 6.0F, 30.0F, 1.0F, false, false, true);
         if (this.beamTime % 6 == 0 && !this.m_9236_().f_46443_ && !this.isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
            for (BlockPos pos : BlockPos.m_121976_(Mth.m_14107_(actualEnd.f_82479_ - 2.0D), Mth.m_14107_(actualEnd.f_82480_ - 2.0D), Mth.m_14107_(actualEnd.f_82481_ - 2.0D), Mth.m_14107_(actualEnd.f_82479_ + 2.0D), Mth.m_14107_(actualEnd.f_82480_ + 2.0D), Mth.m_14107_(actualEnd.f_82481_ + 2.0D))) {
               BlockState state = this.m_9236_().m_8055_(pos);
               if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_() && state.m_60734_().m_7325_() < 15.0F && pos.m_203198_(actualEnd.f_82479_, actualEnd.f_82480_, actualEnd.f_82481_) < 4.0D) {
                  this.m_9236_().m_46961_(pos, false);
               }
            }
         }
      }

   }

   /**
    * Resets all attack state and drops to NO_ANIMATION, which setAnimation always accepts.
    * Clearing the target comes first because m_6710_ ignores calls once a retreat flag is up.
    */
   private void stopAllCombat() {
      this.m_6710_(null);
      this.m_21573_().m_26573_();
      this.m_20334_(0.0D, this.m_20184_().f_82480_, 0.0D);
      this.setFiring(false);
      this.wantsToUseBeam = false;
      this.wantsToUsePulse = false;
      this.beamTime = 0;
      this.maxBeamTime = 0;
      this.ticksWithoutTarget = 0;
      this.beamServerTarget = null;
      this.setAnimation(NO_ANIMATION);
   }

   public void m_142687_(RemovalReason reason) {
      // Only a kill or discard of the active official titan clears the dimension and saved health,
      // so the next official titan does not restore them. The saved name is kept. Other removal
      // reasons leave the record intact.
      if (!this.m_9236_().f_46443_ && (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED) && this.m_9236_() instanceof ServerLevel) {
         ServerLevel serverLevel = (ServerLevel)this.m_9236_();
         DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);
         if (this.m_20148_().equals(globalData.activeTitanUUID)) {
            globalData.activeDimension = "";
            globalData.savedTitanData.m_128473_("SavedHealth");
            globalData.m_77762_();
         }
      }

      super.m_142687_(reason);
   }

   /**
    * Makes the next tickMultipart refill every slot with the current yaw, so the tail straightens
    * at once instead of trailing old headings.
    */
   public void flushYawBuffer() {
      this.yawPointer = -1;
   }

   static {
      SWIMMING = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135035_);
      FIRING = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135035_);
      CHARGE = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135028_);
      BEAM_X = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135029_);
      BEAM_Y = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135029_);
      BEAM_Z = SynchedEntityData.m_135353_(DagonzillaEvolvedEntity.class, EntityDataSerializers.f_135029_);
      FIRING_SPEED_UUID = UUID.fromString("6f030a52-c07a-4226-8806-bb7cb28181fb");
      FIRING_SPEED_MODIFIER = new AttributeModifier(FIRING_SPEED_UUID, "Firing speed drop", -0.25D, AttributeModifier.Operation.MULTIPLY_TOTAL);
      TACKLE_SPEED_UUID = UUID.fromString("7b3e2189-53e1-4321-9876-123456789abc");
      // A negative MULTIPLY_TOTAL amount lowers speed. During the charge it multiplies by 0.6.
      TACKLE_SPEED_MODIFIER = new AttributeModifier(TACKLE_SPEED_UUID, "Tackle speed boost", -0.40D, AttributeModifier.Operation.MULTIPLY_TOTAL);
      SWIMMING_SIZE = new EntityDimensions(4.0F, 5.0F, true);
      // Durations in ticks. TRAMPLE's 90 covers wind-up 1 to 14, charge 15 to 75 and recovery.
      // PREPARE_BREATH's 120 ends just after the beam starts after tick 115. NUCLEAR_PULSE's 170
      // leaves room for the release at tick 142.
      ANIMATION_SPEAK = Animation.create(20);
      ANIMATION_ROAR_1 = Animation.create(80);
      ANIMATION_ROAR_2 = Animation.create(80);
      ANIMATION_RIGHT_SCRATCH = Animation.create(35);
      ANIMATION_LEFT_SCRATCH = Animation.create(35);
      ANIMATION_RIGHT_TAIL = Animation.create(40);
      ANIMATION_LEFT_TAIL = Animation.create(40);
      ANIMATION_RIGHT_STOMP = Animation.create(35);
      ANIMATION_LEFT_STOMP = Animation.create(35);
      ANIMATION_BITE = Animation.create(25);
      ANIMATION_PREPARE_BREATH = Animation.create(120);
      ANIMATION_NUCLEAR_PULSE = Animation.create(170);
      ANIMATION_TRAMPLE = Animation.create(90);
   }
}
