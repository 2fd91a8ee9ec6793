/*
 * Runs a large multipart monster that walks or swims, attacks through timed animations, charges
 * and fires a block-breaking beam, emits pulses while it holds nuclear stacks, and can fight for a
 * summoning player and then leave. m_8119_ is the hub each tick: it advances timers, runs the
 * summoner-retreat script and the single-official-titan bookkeeping in DagonzillaGlobalData,
 * regenerates health and charge, lands animation-timed hits through hurtEntitiesAround and
 * breakBlocksAround, turns the body and repositions the five chained tail parts in tickMultipart.
 * Beam state sits in synced entity data (FIRING, CHARGE, BEAM_X/Y/Z), so the end point tickBreath
 * computes on the server drives the client's particles, sound and interpolated beam. setAnimation
 * decides which animations may start, and the movement and knockback overrides hold the body still
 * during the trample and nuclear-pulse animations.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.AnimationHandler;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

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
import net.minecraft.tags.DamageTypeTags;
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

/**
 * The IBeamFirer members here (isFiring, setFiring, the struggle target and getBeamShootFrom) are
 * what tickBreath also looks for on an opposing beam user before it spawns a BeamStruggleEntity.
 */
public class DagonzillaEntity extends Monster implements IAnimatedEntity, IBeamFirer {

	/**
	 * Synced swim flag; m_6069_ returns it directly, and m_7350_ recomputes the size whenever it
	 * changes, so the 4 by 5 SWIMMING_SIZE box follows this flag, not the surrounding fluid.
	 */
	public static final EntityDataAccessor<Boolean> SWIMMING = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> FIRING = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Beam charge from 0 to MAX_CHARGE; it refills by 1 every second tick (1200 ticks from empty)
	 * or by 2 per tick while thermo (300 ticks), and only while FIRING is false.
	 */
	private static final EntityDataAccessor<Integer> CHARGE = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135028_);
	/**
	 * Kept within 0..3 by setNuclearStacks; any value above 0 is the thermo state that raises
	 * regeneration, charge rate and armor and spawns the aura.
	 */
	public static final EntityDataAccessor<Integer> NUCLEAR_STACKS = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135028_);

	/**
	 * End point of the beam as computed by tickBreath; the client rebuilds clientBeamEndPosition
	 * from these each tick, and the retreat script places its portal here.
	 */
	private static final EntityDataAccessor<Float> BEAM_X = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> BEAM_Y = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135029_);
	private static final EntityDataAccessor<Float> BEAM_Z = SynchedEntityData.m_135353_(DagonzillaEntity.class, EntityDataSerializers.f_135029_);

	private static final UUID FIRING_SPEED_UUID = UUID.fromString("6f030a52-c07a-4226-8806-bb7cb28181fb");
	/**
	 * MULTIPLY_TOTAL with -0.25 scales the attribute by 0.75, e.g. the base 0.36 becomes 0.27
	 * while charging, firing or pulsing.
	 */
	private static final AttributeModifier FIRING_SPEED_MODIFIER = new AttributeModifier(
			FIRING_SPEED_UUID,
			"Firing speed drop",
			-0.25D,
			AttributeModifier.Operation.MULTIPLY_TOTAL
	);

	private static final UUID TACKLE_SPEED_UUID = UUID.fromString("7b3e2189-53e1-4321-9876-123456789abc");
	/**
	 * Also MULTIPLY_TOTAL, so the value is scaled by 0.6 during the trample charge, e.g. 0.36
	 * becomes 0.216, and the charge's forward drag of twice that value becomes about 0.43 per
	 * tick.
	 */
	private static final AttributeModifier TACKLE_SPEED_MODIFIER = new AttributeModifier(
			TACKLE_SPEED_UUID,
			"Tackle speed boost",
			-0.4D,
			AttributeModifier.Operation.MULTIPLY_TOTAL
	);

	private static final UUID THERMO_ARMOR_UUID = UUID.fromString("a1b2c3d4-e5f6-4a5b-8c9d-0e1f2a3b4c5d");
	/**
	 * Adds a flat 7.5, so the base 7.5 from createAttributes becomes 15 while any nuclear stack is
	 * held.
	 */
	private static final AttributeModifier THERMO_ARMOR_MODIFIER = new AttributeModifier(
			THERMO_ARMOR_UUID,
			"Thermo armor boost",
			7.5D,
			AttributeModifier.Operation.ADDITION
	);

	public static final int MAX_CHARGE = 600;

	/**
	 * Set by the force_beam tag and cleared when the prepare-breath animation starts the beam.
	 */
	public boolean wantsToUseBeam = false;
	/**
	 * beamTime counts ticks of the current beam and firing stops once it exceeds maxBeamTime; the
	 * default 200 is replaced by 100..249 when a beam starts normally and by 145 in the retreat
	 * script.
	 */
	public int beamTime = 0;
	public int ticksWithoutTarget = 0;
	public int maxBeamTime = 200;
	public boolean playingBeamSound = false;
	/**
	 * Eased beam intensity from 0 to 5; getBeamProgress multiplies by 0.2 to give 0..1.
	 */
	public float beamProgress;
	public float prevBeamProgress;
	public Vec3 clientBeamEndPosition;
	public Vec3 prevClientBeamEndPosition;
	/**
	 * Aim point that tickBreath moves a fraction of the way toward its goal each tick; null means
	 * the next beam starts easing from the muzzle.
	 */
	public Vec3 beamServerTarget;
	public Vec3 mouthWorldPos;
	/**
	 * While non-null the beam aims straight at this point, beamTime is held at 10, movement input
	 * is zeroed and tickBreath does no damage-box check.
	 */
	public Vec3 struggleTarget = null;
	/**
	 * Counts ticks of the End glide in the retreat script; after 300 the glide stops even if the
	 * titan is still more than 10 blocks from its goal.
	 */
	public int endRetreatTimeout = 0;
	public int lastStepCycle = 0;
	public int stompCooldown = 0;
	public UUID summonerUUID = null;
	/**
	 * Ticks with no live target while serving a summoner; above 1200 the titan starts its retreat.
	 */
	public int allyIdleTimer = 0;
	public boolean isRetreating = false;
	public boolean isSummonerRetreating = false;
	/**
	 * retreatTimer drives the staged retreat script; ascensionTimer is the countdown for both the
	 * plain climb from startAscension and the final retreat stage before removal.
	 */
	public int retreatTimer = 0;
	public int ascensionTimer = 0;
	/**
	 * Throttle for the passive block breaking in m_8107_, which runs once every 10 ticks.
	 */
	private int blockBreakCounter = 0;

	/**
	 * Position at the end of the previous m_8119_; m_267651_ measures horizontal movement from
	 * here.
	 */
	private double lastStompX = 0;
	private double lastStompZ = 0;

	/**
	 * Passed to onBlockExploded so non-dropping breaks go through the block's explosion handling;
	 * built once in the constructor with radius 10 and no affected blocks.
	 */
	private final Explosion dummyExplosion;

	/**
	 * Swaps look, move and path controllers as one set so land and water variants are never mixed;
	 * true gives the plain land trio, false the smooth swimming look with turn limit 10, the
	 * aquatic move control and amphibious navigation.
	 */
	public void switchNavigator(boolean onLand) {
		if (onLand) {
			this.f_21365_ = new LookControl(this);
			this.f_21342_ = new MoveControl(this);
			this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
		} else {
			this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
			this.f_21342_ = new DagonzillaBaseAquaticMoveControl(this);
			this.f_21344_ = new AmphibiousPathNavigation(this, this.m_9236_());
		}
	}

	@Override
	public void m_7023_(Vec3 travelVector) {

		// During a beam struggle and during trample, stomp and tail animations the input vector is
		// replaced with zero, yet the superclass step still runs with that zero vector.
		if (this.struggleTarget != null || this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_LEFT_STOMP || this.getAnimation() == ANIMATION_RIGHT_STOMP || this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL) {
			travelVector = Vec3.f_82478_;
			super.m_7023_(travelVector);
			return;
		} else if (this.isSummonerRetreating) {
			travelVector = Vec3.f_82478_;
			super.m_7023_(travelVector);
			return;
		}

		// Swimming path: the input is added scaled by m_6113_, the current delta is applied via
		// m_6478_, 0.05 is added to Y when f_19862_ is set, and the stored delta becomes 0.8 times
		// that, so a speed of 1.0 decays to 0.8 then 0.64 without new input.
		if (this.m_6069_() && this.m_21515_()) {
			this.m_19920_(this.m_6113_(), travelVector);
			Vec3 vec3 = this.m_20184_();
			this.m_6478_(MoverType.SELF, vec3);
			if (this.f_19862_) vec3 = vec3.m_82520_(0, 0.05, 0);
			this.m_20256_(vec3.m_82490_(0.8D));
			this.m_267651_(false);
		} else {
			super.m_7023_(travelVector);
		}
	}

	@Override
	public void m_267651_(boolean flying) {
		// Limb speed is four times the horizontal distance since the last tick, e.g. 0.2 blocks
		// gives 0.8, while 0.5 blocks gives 2.0, which is then capped to 1.0.
		float distanceMoved = (float) Mth.m_184648_(this.m_20185_() - this.lastStompX, 0.0D, this.m_20189_() - this.lastStompZ);
		float walkSpeed = 4.0F;
		float limbSpeed = distanceMoved * walkSpeed;

		// During the trample charge (ticks 15..75) the value is scaled by 0.34 and left uncapped,
		// e.g. 0.43 blocks gives 1.72 times 0.34, about 0.58.
		if (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() >= 15 && this.getAnimationTick() <= 75) {
			limbSpeed = limbSpeed * 0.34F;
		} else {
			limbSpeed = Math.min(limbSpeed, 1.0F);
		}

		this.f_267362_.m_267566_(limbSpeed, 0.4F);
	}

	private final DagonzillaPartEntity[] allParts; // for vanilla method access (getParts)

	public final DagonzillaPartEntity tailPart1;
	public final DagonzillaPartEntity tailPart2;
	public final DagonzillaPartEntity tailPart3;
	public final DagonzillaPartEntity tailPart4;
	public final DagonzillaPartEntity tailPart5;
	/**
	 * Ring buffer of the body yaw, one slot per tick; getYawFromBuffer masks indices with 127, so
	 * the length has to stay 128.
	 */
	private float[] yawBuffer = new float[128];
	/**
	 * -1 means the buffer is empty, and the next tickMultipart fills every slot with the current
	 * body yaw before it advances.
	 */
	private int yawPointer = -1;
	/**
	 * Current tail bend in degrees, eased toward getTargetTailXRot and getTargetTailYRot each
	 * tick.
	 */
	protected float tailXRot;
	protected float tailYRot;
	/**
	 * Updated every m_8119_ with the body yaw and scale; its back-leg heights feed
	 * getLegSolverBodyOffset, which lowers the tail anchor and the block-breaking floor.
	 */
	public DagonzillaLegSolver legSolver = new DagonzillaLegSolver(1.0F, 2.15F, 3.0F);
	private Animation currentAnimation;
	private int animationTick;
	/**
	 * Body yaw saved on every tick that is not a tail whip; the whip swings the body around this
	 * value and then returns to it.
	 */
	private float lastYawBeforeWhip;
	/**
	 * Ticked once per m_8119_, before the animation handler and the leg solver.
	 */
	public final DagonzillaSwimHandler swimHandler = new DagonzillaSwimHandler(this);

	public DagonzillaEntity(EntityType<? extends Monster> type, Level level) {
		super(type, level);

		// Each tail part takes the previous one as parent, so the chain runs body, part 1 to part
		// 5, with sizes shrinking toward the tip.
		tailPart1 = new DagonzillaPartEntity(this, this, 3.0F, 3.0F);
		tailPart2 = new DagonzillaPartEntity(this, tailPart1, 2.5F, 2.0F);
		tailPart3 = new DagonzillaPartEntity(this, tailPart2, 2.5F, 1.5F);
		tailPart4 = new DagonzillaPartEntity(this, tailPart3, 2.5F, 1.5F);
		tailPart5 = new DagonzillaPartEntity(this, tailPart4, 2.0F, 1.0F);
		allParts = new DagonzillaPartEntity[]{tailPart1, tailPart2, tailPart3, tailPart4, tailPart5};

		this.m_274367_(2.5F);

		// The WATER, LAVA, DAMAGE_FIRE and DANGER_FIRE path types all get 0.0, so pathing treats
		// them like any other ground.
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.m_21441_(BlockPathTypes.LAVA, 0.0F);
		this.m_21441_(BlockPathTypes.DAMAGE_FIRE, 0.0F);
		this.m_21441_(BlockPathTypes.DANGER_FIRE, 0.0F);

		// Built here from the level the superclass constructor has already set, at the spawn
		// position.
		this.dummyExplosion = new Explosion(this.m_9236_(), null, this.m_20185_(), this.m_20186_(), this.m_20189_(), 10.0F, List.of());
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SWIMMING, false);
		this.f_19804_.m_135372_(FIRING, false);
		// CHARGE starts full, so a new titan can start a beam without first refilling.
		this.f_19804_.m_135372_(CHARGE, MAX_CHARGE);
		this.f_19804_.m_135372_(BEAM_X, 0.0F);
		this.f_19804_.m_135372_(BEAM_Y, 0.0F);
		this.f_19804_.m_135372_(BEAM_Z, 0.0F);
		this.f_19804_.m_135372_(NUCLEAR_STACKS, 0);
	}

	@Override
	public boolean m_6069_() {
		return this.f_19804_.m_135370_(SWIMMING);
	}

	public int getNuclearStacks() { return this.f_19804_.m_135370_(NUCLEAR_STACKS); }

	/**
	 * Clamps to 0..3, e.g. 5 is stored as 3 and -1 as 0.
	 */
	public void setNuclearStacks(int amount) {
		this.f_19804_.m_135381_(NUCLEAR_STACKS, Math.max(0, Math.min(3, amount)));
	}

	public void setSummoner(UUID uuid) {
		this.summonerUUID = uuid;
	}

	/**
	 * With a summoner set, protects the summoner itself plus tamable animals and horses whose
	 * owner UUID matches it; with no summoner it always answers false.
	 */
	public boolean isProtectedAlly(Entity entity) {
		if (summonerUUID == null || entity == null) return false;
		if (entity.m_20148_().equals(summonerUUID)) return true;
		if (entity instanceof TamableAnimal tamed && summonerUUID.equals(tamed.m_21805_())) return true;
		if (entity instanceof AbstractHorse horse && summonerUUID.equals(horse.m_21805_())) return true;
		return false;
	}

	@Override
	public boolean m_7307_(Entity entityIn) {
		// Vanilla alliance is checked first and summoner allies are added on top.
		if (super.m_7307_(entityIn)) return true;
		return isProtectedAlly(entityIn);
	}

	@Override
	public void m_6710_(@Nullable LivingEntity target) {
		// While retreating every change is ignored, clearing to null included, so callers must
		// clear the target before they set a retreat flag.
		if (this.isSummonerRetreating || this.isRetreating) return;
		if (target == this) return;
		if (target != null && isProtectedAlly(target)) return;
		super.m_6710_(target);
	}

	/**
	 * With m_20242_(true) and f_19794_ set, the non-retreat block at the end of m_8119_ adds 0.15
	 * upward each tick and clears both flags at zero, e.g. 100 ticks lift the titan about 15
	 * blocks.
	 */
	public void startAscension(int ticks) {
		this.ascensionTimer = ticks;
		this.m_20242_(true);
		this.f_19794_ = true; // disable wall collisions
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		if (this.summonerUUID != null) compound.m_128362_("SummonerUUID", this.summonerUUID);
		compound.m_128405_("PulseCooldown", this.pulseCooldown);
		compound.m_128405_("NuclearStacks", this.getNuclearStacks());
		// isRetreating itself is not stored, so a retreat's removal countdown is saved as 0 and is
		// not restored as a plain climb.
		compound.m_128405_("AscensionTimer", this.isRetreating ? 0 : this.ascensionTimer);
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128403_("SummonerUUID")) this.summonerUUID = compound.m_128342_("SummonerUUID");
		this.pulseCooldown = compound.m_128451_("PulseCooldown");
		// Loaded values pass through the clamp, so a stored 7 becomes 3.
		this.setNuclearStacks(compound.m_128451_("NuclearStacks"));
		// A titan saved during its climb goes on climbing.
		if (compound.m_128451_("AscensionTimer") > 0) this.startAscension(compound.m_128451_("AscensionTimer"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Hits from allies are refused, and a retreating titan takes no damage at all.
		if (source.m_7639_() != null && this.isProtectedAlly(source.m_7639_())) return false;
		if (this.isSummonerRetreating || this.isRetreating) return false;

		// The trample cuts incoming damage to a quarter; the nuke factor below multiplies on top,
		// e.g. 400 becomes 100 then 5.
		if (this.getAnimation() == ANIMATION_TRAMPLE) {
			amount *= 0.25f;
		}

		Entity directEntity = source.m_7640_();
		Entity sourceEntity = source.m_7639_();
		boolean isNuke = false;

		// A hit counts as nuclear when the direct or the causing entity's class name contains
		// Nuclear, or when it deals at least 100 and carries the DamageTypeTags.f_268415_ tag.
		if (directEntity != null && directEntity.getClass().getName().contains("Nuclear")) {
			isNuke = true;
		}
		if (sourceEntity != null && sourceEntity.getClass().getName().contains("Nuclear")) {
			isNuke = true;
		}
		if (amount >= 100.0f && source.m_269533_(DamageTypeTags.f_268415_)) {
			isNuke = true;
		}

		if (isNuke) {
			long lastNukeTime = this.getPersistentData().m_128454_("LastNukeTime");
			// Stacks are refilled to 3 at most once per 41 or more game-time ticks, tracked in
			// persistent data; a missing LastNukeTime reads as 0, so the first nuke counts. The 5%
			// damage cut applies to every nuclear hit, e.g. 400 becomes 20.
			if (this.m_9236_().m_46467_() - lastNukeTime > 40) {
				if (this.getNuclearStacks() < 3) {
					this.setNuclearStacks(3);
				}
				this.getPersistentData().m_128356_("LastNukeTime", this.m_9236_().m_46467_());
			}
			amount *= 0.05F;
		}

		// A summoned titan never dies: a hit that would bring it to 0 or below, e.g. 60 against 50
		// health, sets health to 1, stops combat and starts the retreat. stopAllCombat runs before
		// the flag is set, so its target clear is not ignored.
		if (summonerUUID != null && (this.m_21223_() - amount) <= 0.0F) {
			this.m_21153_(1.0F);
			this.stopAllCombat();
			this.isSummonerRetreating = true;
			this.retreatTimer = 0;
			return false;
		}
		return super.m_6469_(source, amount);
	}

	public static AttributeSupplier.Builder createAttributes() {
		// f_22279_ starts at 0.36 and f_22284_ at 7.5; the tick loop scales the first with the
		// speed modifiers and adds THERMO_ARMOR_MODIFIER to the second.
		return Monster.m_33035_()
				.m_22268_(Attributes.f_22279_, 0.36)
				.m_22268_(Attributes.f_22276_, 500)
				.m_22268_(Attributes.f_22284_, 7.5)
				.m_22268_(Attributes.f_22277_, 192)
				.m_22268_(Attributes.f_22281_, 30)
				.m_22268_(Attributes.f_22278_, 1.0)
				.m_22268_(ForgeMod.SWIM_SPEED.get(), 3.5);
	}

	@Override
	protected void m_8099_() {
		// Lower numbers take priority, so the attack goal outranks roaring and wandering whatever
		// order they are added in; the target selector only reacts to being hurt, and
		// summoner-driven targets are set from m_8119_.
		this.f_21345_.m_25352_(1, new DagonzillaAttackGoal(this));
		this.f_21345_.m_25352_(2, new DagonzillaRoarGoal(this));
		this.f_21345_.m_25352_(5, new DagonzillaWanderGoal(this));
		this.f_21345_.m_25352_(4, new LookAtPlayerGoal(this, Player.class, 8.0F));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_6072_() {
		return false;
	}

	@Override
	public boolean canSwimInFluidType(FluidType type) {
		// Swimming in a fluid follows the synced flag, not the fluid type.
		return this.m_6069_();
	}

	@Override
	public boolean m_5825_() {
		return true;
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		return false;
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	protected boolean m_8028_() {
		return false;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();

		if (!this.m_9236_().f_46443_) {
			// Passive trampling of blocks in the bounding box with a 10% drop chance, skipped
			// while climbing or retreating or when the mob-griefing event refuses.
			if (ascensionTimer <= 0 && !isRetreating && !isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
				if (blockBreakCounter <= 0) {
					breakBlocksInBoundingBox(0.1f);
					blockBreakCounter = 10;
				}
			}
			// The counter counts down even when griefing is refused, so breaking resumes within 10
			// ticks once allowed; when it runs, it reaches 0 exactly 10 ticks after each break.
			if (blockBreakCounter > 0) blockBreakCounter--;
		}
	}

	private static final EntityDimensions SWIMMING_SIZE = new EntityDimensions(4F, 5F, true);

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// SWIMMING_SIZE is scaled by m_6134_, e.g. 0.6 by 0.75 when m_6162_ is true.
		return this.m_6069_() ? SWIMMING_SIZE.m_20388_(this.m_6134_()) : super.m_6972_(pose);
	}

	@Override
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
		if (SWIMMING.equals(key)) {
			// Recomputes dimensions as soon as the synced SWIMMING value changes, on whichever
			// side receives it.
			this.m_6210_();
		}
	}

	/**
	 * 0..10, one step per tick toward the swim state, so the blend between land and swim poses
	 * takes 10 ticks.
	 */
	public float swimProgress = 0.0F;
	public float prevSwimProgress = 0.0F;

	public float m_20998_(float partialTicks) {
		// Interpolated and scaled to 0..1, e.g. prev 4, now 5 and partial 0.5 give 4.5 / 10 =
		// 0.45.
		return (prevSwimProgress + (swimProgress - prevSwimProgress) * partialTicks) / 10.0F;
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (stompCooldown > 0) {
			stompCooldown--;
		}

		if (this.getAnimation() == ANIMATION_TRAMPLE) {
			int t = this.getAnimationTick();
			// Trample wind-up (ticks 1..14): horizontal speed is zeroed and the yaw turns toward
			// the target by up to 45 degrees per tick.
			if (t > 0 && t < 15) {
				this.m_20334_(0, this.m_20184_().f_82480_, 0);
				LivingEntity target = this.m_5448_();
				if (target != null) {
					double dx = target.m_20185_() - this.m_20185_();
					double dz = target.m_20189_() - this.m_20189_();
					// atan2(dz, dx) minus 90 turns into the entity's yaw convention, e.g. a target
					// straight along +Z gives 90 - 90 = 0.
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180F / (float) Math.PI)) - 90.0F;
					this.m_146922_(Mth.m_14148_(this.m_146908_(), targetYaw, 45.0F));
				}
			} else if (t >= 15 && t <= 75) {
				// During the charge the yaw is pinned to the previous body yaw so the titan runs
				// straight.
				this.m_146922_(this.f_20884_);
				this.f_20885_ = this.f_20884_;
			}
		}

		if (pulseCooldown > 0) {
			pulseCooldown--;
		}

		if (!this.m_9236_().f_46443_) {
			if (this.m_20096_() && !this.m_6069_() && this.m_20184_().m_165925_() > 1.0E-4D) {
				// Step index from the limb value: (value + 6.28) / 12.56 truncated, so it changes
				// once every 4 pi, e.g. 6.0 gives 0 and 7.0 gives 1, and each change plays one
				// stomp.
				int currentStep = (int) ((this.f_267362_.m_267756_() + 6.28F) / 12.56F);

				if (currentStep != this.lastStepCycle) {
					this.lastStepCycle = currentStep;

					if (this.stompCooldown == 0) {
						this.m_5496_(getCustomSound("dagonzilla_stomp"), 5.0F, 0.7F);
						// The 2-tick cooldown keeps two stomps from playing in back-to-back ticks.
						this.stompCooldown = 2;
					}
				}
			}
		}

		this.prevSwimProgress = this.swimProgress;
		if (this.m_6069_() && this.swimProgress < 10.0F) {
			this.swimProgress += 1.0F;
		} else if (!this.m_6069_() && this.swimProgress > 0.0F) {
			this.swimProgress -= 1.0F;
		}

		// The final retreat stage is a timed rise with no collisions. The entity is removed when
		// ascensionTimer hits 0. The climb block further down skips while isRetreating, so the timer
		// drops once per tick.
		if (this.isRetreating) {
			this.m_20242_(true);
			this.f_19794_ = true;
			this.ascensionTimer--;
			if (this.ascensionTimer <= 0) {
				this.m_146870_();
				return;
			}
		}

		if (!this.m_9236_().f_46443_) {
			boolean isThermo = this.getNuclearStacks() > 0;

			// Only titans with IsOfficialTitan in persistent data take part in the shared
			// single-instance record.
			if (this.getPersistentData().m_128471_("IsOfficialTitan") && this.m_9236_() instanceof ServerLevel serverLevel) {
				DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);

				// First tick after registering: this titan claims the active slot and dimension
				// and takes back the health and custom name saved for the previous official titan;
				// RegisteredToGlobal keeps this from repeating.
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

				// Any official titan whose UUID is not the active one removes itself, so when a
				// newer titan registers, the older one is discarded on its next tick.
				if (globalData.activeTitanUUID != null && !globalData.activeTitanUUID.equals(this.m_20148_())) {
					this.m_146870_();
					return;
				}

				// Once a second (every 20 ticks) health, custom name and dimension are copied into
				// the shared record.
				if (this.f_19797_ % 20 == 0) {
					globalData.savedTitanData.m_128350_("SavedHealth", this.m_21223_());
					if (this.m_8077_()) {
						globalData.savedTitanData.m_128359_("SavedName", this.m_7770_().getString());
					}
					globalData.activeDimension = serverLevel.m_46472_().m_135782_().toString();
					globalData.m_77762_();
				}
			}

			// Retreat script; charge is held full every tick, and the three branches cover the End
			// glide, sinking in water and the roar, beam and departure stages on land.
			if (this.isSummonerRetreating) {
				this.f_20921_ = 0.0F;
				this.setCharge(MAX_CHARGE);
				if (this.m_9236_().m_46472_() == Level.f_46430_ && retreatTimer == 0) {
					// The squared distance uses the titan's own Y, so it is horizontal only; above
					// 100 means more than 10 blocks from the point at X 100, Z 0.
					double distSqr = this.m_20275_(100.0D, this.m_20186_(), 0.0D);
					endRetreatTimeout++;
					if (distSqr > 100.0D && endRetreatTimeout <= 300) {
						Vec3 target = new Vec3(100.0D, 55.0D, 0.0D);
						// Glides at 0.8 blocks per tick toward the point at Y 55 with
						// m_20242_(true), turning body and head to face the glide; after 300 ticks
						// it stops even if still far.
						Vec3 move = target.m_82546_(this.m_20182_()).m_82541_().m_82490_(0.8);
						this.m_20242_(true);
						this.m_20256_(move);
						float glideYaw = (float) (Mth.m_14136_(move.f_82481_, move.f_82479_) * (180F / Math.PI)) - 90.0F;
						this.m_146922_(glideYaw);
						this.f_20883_ = glideYaw;
						this.f_20885_ = glideYaw;
					} else {
						this.m_20242_(false);
						this.m_20256_(Vec3.f_82478_);
						this.retreatTimer = 1;
						this.setAnimation(ANIMATION_ROAR_2);
					}
				} else if (this.m_20069_() && !this.m_20096_() && !isRetreating && retreatTimer < 85) {
					this.m_21573_().m_26573_();
					if (retreatTimer == 0) {
						retreatTimer = 1;
						this.setAnimation(ANIMATION_ROAR_2);
					}
					if (retreatTimer < 84) retreatTimer++;
					this.m_20334_(0, -0.4D, 0);
				} else {
					this.m_21573_().m_26573_();
					if (retreatTimer == 0) {
						retreatTimer = 1;
						this.setAnimation(ANIMATION_ROAR_2);
					} else {
						retreatTimer++;
					}
					// Once isRetreating is set, this branch sets a Y velocity of -0.15 each tick;
					// before that the vertical speed is kept and horizontal speed zeroed.
					if (isRetreating) this.m_20334_(0, -0.15D, 0);
					else this.m_20334_(0, this.m_20184_().f_82480_, 0);

					if (retreatTimer == 85) this.setAnimation(ANIMATION_PREPARE_BREATH);
					// Firing at 195 comes 110 ticks after the prepare breath started at 85, before
					// the breath check further down reaches tick 115, so that check sees FIRING
					// set and keeps the 145-tick length.
					if (retreatTimer == 195) {
						this.setFiring(true);
						this.beamTime = 0;
						this.maxBeamTime = 145;
					}
					// At 255 the final stage starts: ascensionTimer of 100 makes the retreat block
					// higher up remove the titan 100 ticks later, and a despawn-mode portal is
					// spawned at the current beam end.
					if (retreatTimer == 255) {
						this.isRetreating = true;
						this.ascensionTimer = 100;
						TitanSummonerEntity portal = new TitanSummonerEntity(DagonzillaEvolvedRegistry.TITAN_SUMMONER, this.m_9236_());
						portal.m_6034_(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));
						portal.setDespawnMode(true);
						portal.setIsEvolved(false);
						this.m_9236_().m_7967_(portal);
					}
				}
			} else if (summonerUUID != null) {
				Player summoner = this.m_9236_().m_46003_(summonerUUID);
				if (summoner != null) {
					// Follows the summoner's fight: first the entity from summoner.m_21214_(),
					// otherwise the one from summoner.m_21188_(), each only if alive and not an
					// ally.
					LivingEntity aggro = summoner.m_21214_();
					if (aggro != null && aggro.m_6084_() && !isProtectedAlly(aggro)) {
						this.m_6710_(aggro);
						allyIdleTimer = 0;
					} else {
						LivingEntity threat = summoner.m_21188_();
						if (threat != null && threat.m_6084_() && !isProtectedAlly(threat)) {
							this.m_6710_(threat);
							allyIdleTimer = 0;
						}
					}
				}
				// With a summoner set but offline, no target arrives, so the idle timer keeps
				// counting toward the 1200-tick retreat.
				if (this.m_5448_() != null && this.m_5448_().m_6084_()) {
					allyIdleTimer = 0;
				} else {
					allyIdleTimer++;
					if (allyIdleTimer > 1200) {
						// The target is cleared before the retreat flag is set, because m_6710_
						// ignores all calls once retreating.
						this.m_6710_(null);
						this.isSummonerRetreating = true;
						this.retreatTimer = 0;
					}
				}
			}


			// Scoreboard tags that force a pulse or a beam
			if (this.m_19880_().contains("force_pulse")) {
				// The tag is removed when read, so each tag forces one attempt; if setAnimation
				// refuses, for example during a running pulse, the tag is still consumed.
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


			// Regeneration by health fraction: at or below 20% it heals 2.5 every 10 ticks (6 when
			// thermo), at or below 50% 1.5 every 20 ticks (5 thermo), above that only thermo heals
			// 2.5 every 100 ticks; e.g. 90 of 500 is 18%, so 5 per second.
			float healthAmount = this.m_21223_() / this.m_21233_();
			if (healthAmount <= 0.2F) {
				if (this.f_19797_ % 10 == 0) this.m_5634_(isThermo ? 6.0F : 2.5F);
			} else if (healthAmount <= 0.5F) {
				if (this.f_19797_ % 20 == 0) this.m_5634_(isThermo ? 5.0F : 1.5F);
			} else {
				if (isThermo && this.f_19797_ % 100 == 0) {
					this.m_5634_(2.5F);
				}
			}

			if (this.getCharge() < MAX_CHARGE && !this.isFiring()) {
				if (isThermo) {
					// Thermo charges 2 per tick and is capped at MAX_CHARGE, while the normal path
					// adds 1 every even tick.
					this.setCharge(Math.min(MAX_CHARGE, this.getCharge() + 2));
				} else if (this.f_19797_ % 2 == 0) {
					this.setCharge(this.getCharge() + 1);
				}
			}
			// Thermo aura pulse every 40 ticks, spawned 6 blocks above the feet.
			if (isThermo && this.f_19797_ % 40 == 0 && this.m_6084_()) {
				DagonzillaPulseEntity aura = new DagonzillaPulseEntity(
						DagonzillaEvolvedRegistry.DAGONZILLA_PULSE,
						this.m_9236_(),
						this
				);
				aura.m_6034_(this.m_20185_(), this.m_20186_() + 6.0D, this.m_20189_());
				aura.setPulseTexture("tremorzilla_pulse_blast");
				aura.setAura(true);
				this.m_9236_().m_7967_(aura);
			}

			// The 120-tick prepare-breath animation starts the beam after tick 115, with a random
			// length of 100..249 ticks from m_188503_(150), and empties the charge.
			if (this.getAnimation() == ANIMATION_PREPARE_BREATH
					&& this.getAnimationTick() > 115
					&& !this.isFiring()) {
				this.setFiring(true);
				this.maxBeamTime = 100 + this.f_19796_.m_188503_(150);
				this.beamTime = 0;
				this.setCharge(0);
				this.wantsToUseBeam = false;
			}

			if (this.isFiring()) {
				if (struggleTarget != null) {
					this.beamTime = 10; // lock
				} else {
					this.beamTime++;
				}

				// The beam stops on the first tick beamTime exceeds maxBeamTime, e.g. with 100 it
				// runs ticks 1..100 and stops on 101; ticksWithoutTarget is reset for the next
				// beam.
				if (this.beamTime > this.maxBeamTime) {
					this.setFiring(false);
					this.ticksWithoutTarget = 0;
				} else {
					this.tickBreath();
				}
			}
		}

		// Plain climb from startAscension; a retreating titan's timer is counted down only by the
		// retreat block higher up.
		if (this.ascensionTimer > 0 && !this.isRetreating) {
			this.ascensionTimer--;
			this.m_20334_(0, 0.15D, 0);
			if (this.ascensionTimer <= 0) {
				this.m_20242_(false);
				this.f_19794_ = false;
			}
		}

		this.swimHandler.tickSwimming();
		AnimationHandler.INSTANCE.updateAnimations(this);
		this.legSolver.update(this, this.f_20883_, this.m_6134_());

		// Beam intensity ramps up by 1 per tick to 5 (5 ticks) and fades by 0.5 (10 ticks) after
		// firing stops, so the client beam fades out.
		prevBeamProgress = beamProgress;
		prevClientBeamEndPosition = clientBeamEndPosition;
		if (this.isFiring() && beamProgress < 5F) {
			beamProgress += 1F;
		}
		if (!this.isFiring() && beamProgress > 0F) {
			beamProgress -= 0.5F;
		}
		if (this.m_9236_().f_46443_) {
			// The client has no beamServerTarget, so it rebuilds the end point from the synced
			// values and spawns three particles within 1 block of it per tick.
			clientBeamEndPosition = new Vec3(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));
			if (isFiring() && clientBeamEndPosition != null) {
				for (int i = 0; i < 3; ++i) {
					double offsetX = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;
					double offsetY = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;
					double offsetZ = (this.f_19796_.m_188501_() - 0.5D) * 2.0D;

					this.m_9236_().m_6485_(
							DagonzillaManualRegistry.DAGONZILLA_EXPLOSION,
							true,
							clientBeamEndPosition.f_82479_ + offsetX,
							clientBeamEndPosition.f_82480_ + offsetY,
							clientBeamEndPosition.f_82481_ + offsetZ,
							0.0D, 0.0D, 0.0D
					);
				}
			}
			// One beam sound per beam: started when the eased progress rises above 0 and re-armed
			// only after it falls back to 0.
			if (getBeamProgress(1.0F) > 0.0F && !playingBeamSound) {
				DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () ->
						Minecraft.m_91087_().m_91106_().m_120367_(new DagonzillaBeamSound(this))
				);
				playingBeamSound = true;
			} else if (getBeamProgress(1.0F) <= 0.0F) {
				playingBeamSound = false;
			}
		}

		boolean isChargingBeam = this.isFiring() || this.getAnimation() == ANIMATION_PREPARE_BREATH || this.getAnimation() == ANIMATION_NUCLEAR_PULSE;
		boolean isTackling = this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() >= 15 && this.getAnimationTick() <= 75;

		// Each modifier is added and removed only when its state changes, and the has-check keeps
		// it applied at most once.
		AttributeInstance speedAttr = this.m_21051_(Attributes.f_22279_);
		if (speedAttr != null) {
			if (isChargingBeam && !speedAttr.m_22109_(FIRING_SPEED_MODIFIER)) {
				speedAttr.m_22118_(FIRING_SPEED_MODIFIER);
			} else if (!isChargingBeam && speedAttr.m_22109_(FIRING_SPEED_MODIFIER)) {
				speedAttr.m_22130_(FIRING_SPEED_MODIFIER);
			}
			if (isTackling && !speedAttr.m_22109_(TACKLE_SPEED_MODIFIER)) {
				speedAttr.m_22118_(TACKLE_SPEED_MODIFIER);
			} else if (!isTackling && speedAttr.m_22109_(TACKLE_SPEED_MODIFIER)) {
				speedAttr.m_22130_(TACKLE_SPEED_MODIFIER);
			}
		}

		AttributeInstance armorAttr = this.m_21051_(Attributes.f_22284_);
		if (armorAttr != null) {
			boolean isThermo = this.getNuclearStacks() > 0;
			if (isThermo && !armorAttr.m_22109_(THERMO_ARMOR_MODIFIER)) {
				armorAttr.m_22118_(THERMO_ARMOR_MODIFIER);
			} else if (!isThermo && armorAttr.m_22109_(THERMO_ARMOR_MODIFIER)) {
				armorAttr.m_22130_(THERMO_ARMOR_MODIFIER);
			}
		}

		boolean isCharging = this.getAnimation() == ANIMATION_PREPARE_BREATH;
		if (this.isFiring()) {
			Vec3 trackingPos = new Vec3(this.f_19804_.m_135370_(BEAM_X), this.f_19804_.m_135370_(BEAM_Y), this.f_19804_.m_135370_(BEAM_Z));

			// During a struggle the body tracks the opponent's position raised by its eye height
			// plus 4, not the synced end point.
			if (this.struggleTarget != null && this.m_5448_() != null) {
				trackingPos = this.m_5448_().m_20182_().m_82520_(0.0, this.m_5448_().m_20192_() + 4.0, 0.0);
			}

			// Skipped while the end point is still the initial 0,0,0.
			if (trackingPos.m_82556_() > 0) {
				Vec3 toTrackingPos = trackingPos.m_82546_(this.m_20182_());

				// Yaw of -atan2(dx, dz) in degrees, e.g. a point along +X gives -90; during the
				// summoner retreat pitch is fixed at 75 so the beam points down.
				float beamYaw = -(float) Mth.m_14136_(toTrackingPos.f_82479_, toTrackingPos.f_82481_) * (180F / (float) Math.PI);
				float beamPitch;
				if (this.isSummonerRetreating) {
					beamPitch = 75.0F;
				} else {
					double dx = trackingPos.f_82479_ - this.m_20185_();
					double dy = trackingPos.f_82480_ - this.m_20188_();
					double dz = trackingPos.f_82481_ - this.m_20189_();
					double horizontalDist = Math.sqrt(dx * dx + dz * dz);
					beamPitch = (float) -(Mth.m_14136_(dy, horizontalDist) * (180.0D / Math.PI));
				}

				// Yaw and pitch approach the beam direction by at most 4 degrees per tick, so a
				// fast target can outrun the aim.
				this.m_146922_(Mth.m_14148_(this.m_146908_(), beamYaw, 4.0F));
				this.m_146926_(Mth.m_14148_(this.m_146909_(), beamPitch, 4.0F));

				this.f_20883_ = Mth.m_14148_(this.f_20884_, beamYaw, 4.0F);
				this.f_20885_ = Mth.m_14148_(this.f_20886_, beamYaw, 4.0F);
				this.lastYawBeforeWhip = this.f_20883_;
			}
		} else if (this.getAnimation() != ANIMATION_RIGHT_TAIL && this.getAnimation() != ANIMATION_LEFT_TAIL) {
			if (isCharging) {
				// While charging, the body turns toward the head's yaw and the entity yaw follows
				// the body.
				this.f_20883_ = Mth.m_14148_(this.f_20884_, this.f_20885_, 4.0F);
				this.m_146922_(this.f_20883_);
			} else {
				// Outside charging the body follows the entity yaw, 45 degrees per tick in the
				// trample wind-up and 4 otherwise; the head change is limited to 45 or 2.
				float bodyTurnSpeed = this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() < 15 ? 45.0F : 4.0F;
				this.f_20883_ = Mth.m_14148_(this.f_20884_, this.m_146908_(), bodyTurnSpeed);
			}

			float headTurnSpeed = this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() < 15 ? 45.0F : 2.0F;
			this.f_20885_ = Mth.m_14148_(this.f_20886_, this.f_20885_, headTurnSpeed);
			this.lastYawBeforeWhip = this.f_20883_;

		} else {
			// Tail whip body swing: ticks 0..4 wind back to -10 degrees (tick 4 gives -8), ticks
			// 5..9 hold 0 because the negative progress clamps, ticks 10..25 swing to 170, e.g.
			// tick 17 gives 7 / 15 * 170, about 79; right whips use -1.
			float side = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1.0F : 1.0F;
			float target = 0.0F;
			if (this.getAnimationTick() < 5) {
				float progress = this.getAnimationTick() / 5.0F;
				target = progress * -10.0F;
			} else {
				float progress = (this.getAnimationTick() - 10) / 15.0F;
				target = Mth.m_14036_(progress, 0.0F, 1.0F) * 170.0F;
			}
			// After tick 25 the body returns toward lastYawBeforeWhip at 15 degrees per tick;
			// during the swing it may move up to 70.
			if (this.getAnimationTick() > 25.0F) {
				this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip, 15.0F);
			} else {
				this.f_20883_ = Mth.m_14148_(this.f_20884_, this.lastYawBeforeWhip + side * target, 70.0F);
			}
		}
		// Runs after the body yaw is final for this tick, so the tail follows this tick's facing.
		tickMultipart();

		if (this.m_6084_()) {

			if (!this.m_9236_().f_46443_) {
				if ((this.getAnimation() == ANIMATION_RIGHT_SCRATCH || this.getAnimation() == ANIMATION_LEFT_SCRATCH) && this.getAnimationTick() == 18) {
					// Scratch hit at tick 18: 5 up and 6 ahead, rotated by the body yaw; blocks
					// are only broken from 3 blocks above the feet upward, so the swipe does not
					// dig under the titan.
					Vec3 center = new Vec3(0, 5F * this.m_6134_(), 6F * this.m_6134_()).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)).m_82549_(this.m_20182_());
					hurtEntitiesAround(center, 6 * 1, 10.0F, 2.0F, true);
					breakBlocksAround(center, 3f, false, 0.6f, this.m_20186_() + 3.0 * this.m_6134_());
				}

				// Ticks 10..24 hit around every tail part each tick; the five-argument form leaves
				// the victims' f_19802_ unchanged.
				if ((this.getAnimation() == ANIMATION_RIGHT_TAIL || this.getAnimation() == ANIMATION_LEFT_TAIL) && this.getAnimationTick() >= 10 && this.getAnimationTick() < 25) {
					hurtEntitiesAround(tailPart1.centeredPosition(), 4 * 1, 10.0F, 2.0F, true);
					hurtEntitiesAround(tailPart2.centeredPosition(), 4 * 1, 10.0F, 2.0F, true);
					hurtEntitiesAround(tailPart3.centeredPosition(), 4 * 1, 10.0F, 2.0F, true);
					hurtEntitiesAround(tailPart4.centeredPosition(), 3 * 1, 10.0F, 2.0F, true);
					hurtEntitiesAround(tailPart5.centeredPosition(), 3 * 1, 10.0F, 2.0F, true);

					breakBlocksAround(tailPart1.centeredPosition(), 2f, false, 0.6f);
					breakBlocksAround(tailPart2.centeredPosition(), 2f, false, 0.6f);
					breakBlocksAround(tailPart3.centeredPosition(), 2f, false, 0.6f);
					breakBlocksAround(tailPart4.centeredPosition(), 1f, false, 0.6f);
					breakBlocksAround(tailPart5.centeredPosition(), 1f, false, 0.6f);
				}

				if ((this.getAnimation() == ANIMATION_LEFT_STOMP || this.getAnimation() == ANIMATION_RIGHT_STOMP) && this.getAnimationTick() == 18) {
					// Stomp center is 2.2 to the side (positive for left) and 1.2 ahead, not
					// scaled by m_6134_, and it breaks no blocks.
					float sideX = this.getAnimation() == ANIMATION_LEFT_STOMP ? 2.2F : -2.2F;

					Vec3 center = this.m_20182_().m_82549_(new Vec3(sideX * 1, 0, 1.2F * 1)
							.m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)));

					hurtEntitiesAround(center, 7 * 1, 10.0F, 2.0F, false);
				}

				if (this.getAnimation() == ANIMATION_BITE && this.getAnimationTick() == 10) {
					// Bite at tick 10: 7 up and 5 ahead, radius 7.5, with a radius-4 break that
					// has no lower limit.
					Vec3 center = new Vec3(0, 7F * this.m_6134_(), 5F * this.m_6134_()).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)).m_82549_(this.m_20182_());
					hurtEntitiesAround(center, 7.5f * 1, 10.0F, 2.0F, true);
					breakBlocksAround(center, 4f, false, 0.6f);
				}
			}

			if (this.getAnimation() == ANIMATION_BITE && this.getAnimationTick() == 2) {
				this.m_5496_(getCustomSound("titan_bite"), 3f, this.m_6100_());
			}
			if ((this.getAnimation() == ANIMATION_RIGHT_SCRATCH || this.getAnimation() == ANIMATION_LEFT_SCRATCH) && this.getAnimationTick() == 2) {
				this.m_5496_(getCustomSound("titan_scratch"), 3f, this.m_6100_());
			}
			if ((this.getAnimation() == ANIMATION_RIGHT_TAIL || this.getAnimation() == ANIMATION_LEFT_TAIL) && this.getAnimationTick() == 2) {
				this.m_5496_(getCustomSound("titan_tail"), 4f, this.m_6100_());
			}
			if ((this.getAnimation() == ANIMATION_RIGHT_STOMP || this.getAnimation() == ANIMATION_LEFT_STOMP) && this.getAnimationTick() == 2) {
				this.m_5496_(getCustomSound("titan_stomp_attack"), 3f, this.m_6100_());
			}

			if (this.getAnimation() == ANIMATION_ROAR_1 && this.getAnimationTick() == 5) {
				float randomLow = 0.75F + (this.f_19796_.m_188501_() * 0.1F);
				this.m_5496_(getCustomSound("dagonzilla_roar"), 4f, this.m_6100_() * randomLow);
			}

			if (this.getAnimation() == ANIMATION_ROAR_2 && this.getAnimationTick() == 5) {
				if (this.isSummonerRetreating || this.isRetreating) {
					// While retreating this roar plays the sound from m_5592_ at volume 5 instead
					// of the custom roar.
					this.m_5496_(this.m_5592_(), 5f, this.m_6100_());
				} else {
					float randomHigh = 1.05F + (this.f_19796_.m_188501_() * 0.1F);
					this.m_5496_(getCustomSound("dagonzilla_roar"), 4f, this.m_6100_() * randomHigh);
				}
			}

			if (this.getAnimation() == ANIMATION_TRAMPLE && this.getAnimationTick() == 1) {
				float randomHigh = 1.05F + (this.f_19796_.m_188501_() * 0.1F);
				this.m_5496_(getCustomSound("tackle_wound_up"), 4f, this.m_6100_() * randomHigh);
			}

			if (this.getAnimation() == ANIMATION_TRAMPLE) {
				int tick = this.getAnimationTick();

				// Each trample starts with no grabbed target.
				if (tick == 1) grabbedTarget = null;

				if (tick >= 15 && tick <= 75) {

					this.m_146926_(0);

					// Forward drag is the facing direction times twice the speed attribute, which
					// already carries TACKLE_SPEED_MODIFIER.
					float baseSpeed = Math.abs((float) this.m_21133_(Attributes.f_22279_));
					Vec3 forwardDrag = Vec3.m_82498_(0, f_20883_).m_82490_(baseSpeed * 2.0);

					this.m_20334_(forwardDrag.f_82479_, this.m_20184_().f_82480_, forwardDrag.f_82481_);

					AABB hitBox = m_20191_().m_82377_(1.5, 0, 1.5);
					for (LivingEntity living : m_9236_().m_45976_(LivingEntity.class, hitBox)) {
						if (living != this && !this.isProtectedAlly(living) && living.m_6084_()) {
							boolean isClashing = living instanceof DagonzillaEntity dagon && dagon.getAnimation() == ANIMATION_TRAMPLE;

							// Small victims (height and width both under half of this body's) and
							// other trampling titans take attack damage when their f_19802_ is 10
							// or less; the first larger entity is grabbed instead, and only one
							// per charge.
							if (isClashing || living.m_20206_() < this.m_20206_() * 0.5F && living.m_20205_() < this.m_20205_() * 0.5F) {
								if (living.f_19802_ <= 10) {
									living.m_6469_(this.m_269291_().m_269333_(this), (float) this.m_21133_(Attributes.f_22281_));
									if (!isClashing) knockbackTarget(living, 2, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());
								}
							} else if (grabbedTarget == null) {
								grabbedTarget = living;
								this.m_5496_(SoundEvents.f_12346_, 4.0f, 0.5f);
							}
						}
					}

					if (grabbedTarget != null && grabbedTarget.m_6084_()) {
						// The grabbed entity moves with the drag plus half its gap to a point 0.75
						// body widths ahead, has f_19789_ cleared and takes 5 damage every 10
						// ticks.
						Vec3 idealPos = this.m_20182_().m_82549_(Vec3.m_82498_(0, this.f_20883_).m_82490_(this.m_20205_() * 0.75));
						Vec3 pullToCenter = idealPos.m_82546_(grabbedTarget.m_20182_()).m_82490_(0.5);
						grabbedTarget.m_20334_(forwardDrag.f_82479_ + pullToCenter.f_82479_, grabbedTarget.m_20184_().f_82480_, forwardDrag.f_82481_ + pullToCenter.f_82481_);
						grabbedTarget.f_19789_ = 0F;
						if (this.f_19797_ % 10 == 0) {
							grabbedTarget.m_6469_(this.m_269291_().m_269333_(this), 5.0F);
							this.m_5496_(SoundEvents.f_12313_, 2.0f, 0.5f);
						}
					}

					// Every 4 ticks the charge breaks blocks in the box with a 30% drop chance.
					if (this.f_19797_ % 4 == 0) {
						breakBlocksInBoundingBox(0.3f);
						this.m_5496_(getCustomSound("dagonzilla_stomp"), 4f, 0.8f);
					}
				}

				// With nothing grabbed by tick 60 the trample turns into a random stomp; the early
				// return skips the rest of this tick, including the lastStompX/Z update.
				if (tick == 60) {
					if (grabbedTarget == null) {
						this.setAnimation(this.m_217043_().m_188499_() ? ANIMATION_LEFT_STOMP : ANIMATION_RIGHT_STOMP);
						this.setAnimationTick(0);
						return;
					} else {
						this.m_5496_(getCustomSound("titan_scratch"), 3f, this.m_6100_());
					}
				}

				// Tick 75 ends the charge: the grabbed entity takes 30 and knockback 1.5, then an
				// area hit of 30 and a radius-6 break land in front of the body.
				if (tick == 75) {
					if (grabbedTarget != null && grabbedTarget.m_6084_()) {
						grabbedTarget.m_6469_(this.m_269291_().m_269333_(this), 30.0F);
						this.knockbackTarget(grabbedTarget, 1.5D, this.m_20185_() - grabbedTarget.m_20185_(), this.m_20189_() - grabbedTarget.m_20189_());
						grabbedTarget = null;
					}
					Vec3 center = new Vec3(0, 5F * this.m_6134_(), 6F * this.m_6134_()).m_82524_(-this.f_20883_ * ((float) Math.PI / 180F)).m_82549_(this.m_20182_());
					hurtEntitiesAround(center, 6.0f, 30.0F, 1.5F, true);
					breakBlocksAround(center, 6f, false, 0.6f, this.m_20186_() + 3.0 * this.m_6134_());
				}
			}

			if (this.getAnimation() == ANIMATION_PREPARE_BREATH) {
				int tick = this.getAnimationTick();
				if (tick == 2) this.m_5496_(getCustomSound("dagonzilla_charge_normal"), 5.0f, this.m_6100_());
				if (tick == 18) this.m_5496_(getCustomSound("dagonzilla_charge_almost_complete"), 5.0f, this.m_6100_());
				if (tick == 32) this.m_5496_(getCustomSound("dagonzilla_charge_complete"), 5.0f, this.m_6100_());
				if (tick == 45) {
					this.m_5496_(getCustomSound("dagonzilla_beam_start"), 5.0f, this.m_6100_());
				}
			}

			if (this.getAnimation() == ANIMATION_NUCLEAR_PULSE) {
				int tick = this.getAnimationTick();
				if (tick == 2) this.m_5496_(getCustomSound("thermonuclear_pulse_charge1"), 5.0f, this.m_6100_());
				if (tick == 32) this.m_5496_(getCustomSound("thermonuclear_pulse_charge2"), 5.0f, this.m_6100_());
				if (tick == 52) this.m_5496_(getCustomSound("thermonuclear_pulse_charge3"), 5.0f, this.m_6100_());
				if (tick == 132) this.m_5496_(getCustomSound("thermonuclear_pulse_fire"), 5.0f, 1.0f);

				// Fires once: wantsToUsePulse is cleared on the server, charge empties,
				// pulseCooldown is set to 600 and one nuclear stack is spent, e.g. three pulses
				// take 3 stacks to 0 and end thermo.
				if (tick >= 142 && wantsToUsePulse) {
					this.m_5496_(SoundEvents.f_11913_, 5.0f, 0.5f);
					this.m_5496_(getCustomSound("dagonzilla_roar"), 5.0f, 1.2f);

					if (!this.m_9236_().f_46443_) {
						DagonzillaPulseEntity vfx = new DagonzillaPulseEntity(
								DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, this.m_9236_(), this
						);
						vfx.m_6034_(this.m_20185_(), this.m_20186_() + 4.0D, this.m_20189_());
						vfx.setPulseTexture("tremorzilla_pulse_blast");
						this.m_9236_().m_7967_(vfx);

						this.setCharge(0);
						this.wantsToUsePulse = false;
						this.pulseCooldown = 600;

						if (this.getNuclearStacks() > 0) {
							this.setNuclearStacks(this.getNuclearStacks() - 1);
						}
					}
				}
			}

			if (this.isFiring()) {
				if (beamTime == 1) this.m_5496_(getCustomSound("dagonzilla_beam_fire"), 5.0f, this.m_6100_());
				// The end sound plays 2 ticks before beamTime reaches maxBeamTime.
				if (beamTime == maxBeamTime - 2) this.m_5496_(getCustomSound("titan_beam_end"), 5.0f, this.m_6100_());
			}
		}

		// Stored last, so m_267651_ next tick measures the movement of the whole tick.
		this.lastStompX = this.m_20185_();
		this.lastStompZ = this.m_20189_();
	}


	public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY) {
		// Keeps each victim's f_19802_ as it is.
		return hurtEntitiesAround(center, radius, damageAmount, knockbackAmount, stretchY, false);
	}

	public boolean hurtEntitiesAround(Vec3 center, float radius, float damageAmount, float knockbackAmount, boolean stretchY, boolean bypassIframes) {
		// Starts as a cube of side 2 * radius; with stretchY its Y range becomes m_20186_() - 1 to
		// m_20188_() + 3 of this titan, and the distance test uses each victim's own Y, so only
		// horizontal distance counts.
		AABB aabb = new AABB(center.m_82492_(radius, radius, radius), center.m_82520_(radius, radius, radius));
		if (stretchY) {
			aabb = aabb.m_165887_(this.m_20186_() - 1);
			aabb = aabb.m_165893_(this.m_20188_() + 3);
		}
		boolean hurtAny = false;
		DamageSource damageSource = this.m_269291_().m_269333_(this);

		for (LivingEntity living : this.m_9236_().m_6443_(LivingEntity.class, aabb, EntitySelector.f_20406_)) {
			// Allies, the summoner and anything m_7306_ or m_7307_ relates to this titan are
			// skipped.
			if (!isProtectedAlly(living) && (summonerUUID == null || !living.m_20148_().equals(summonerUUID))) {
				if (living.m_7306_(this) || this.m_7307_(living)) continue;

				// Circle or sphere test on the squared radius, e.g. radius 6 rejects an entity 7
				// blocks away because 49 > 36.
				if (living.m_20275_(center.f_82479_, stretchY ? living.m_20186_() : center.f_82480_, center.f_82481_) <= radius * radius) {
					if (bypassIframes) living.f_19802_ = 0;

					// Knockback and the irradiated effect follow only when the damage call returns
					// true.
					if (living.m_6469_(damageSource, damageAmount)) {
						hurtAny = true;
						knockbackTarget(living, knockbackAmount, this.m_20185_() - living.m_20185_(), this.m_20189_() - living.m_20189_());

						// While firing, every victim whose class name lacks the checked string
						// gets the irradiated effect for 200 ticks at amplifier 1, if that effect
						// is registered.
						if (this.isFiring() && !living.getClass().getName().contains("Tremorzilla")) {
							MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));
							if (irradiated != null) {
								living.m_7292_(new MobEffectInstance(irradiated, 200, 1));
							}
						}
					}
				}
			}
		}
		return hurtAny;
	}

	public boolean breakBlocksAround(Vec3 center, float radius, boolean square, float dropChance) {
		// -9999 as the floor lets every Y through.
		return breakBlocksAround(center, radius, square, dropChance, -9999.0D);
	}

	public boolean breakBlocksAround(Vec3 center, float radius, boolean square, float dropChance, double minY) {
		// Does nothing and returns false when m_6162_ is true, when the mob-griefing event
		// refuses, or on the client side.
		if (!this.m_6162_() && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) && !this.m_9236_().f_46443_) {
			boolean broke = false;

			for (BlockPos pos : BlockPos.m_121976_(
					Mth.m_14107_(center.f_82479_ - radius), Mth.m_14107_(center.f_82480_ - radius), Mth.m_14107_(center.f_82481_ - radius),
					Mth.m_14107_(center.f_82479_ + radius), Mth.m_14107_(center.f_82480_ + radius), Mth.m_14107_(center.f_82481_ + radius))) {
				// Positions span the floored cube from center - radius to center + radius; blocks
				// below minY are skipped.
				if (pos.m_123342_() < minY) {
					continue;
				}
				BlockState state = this.m_9236_().m_8055_(pos);
				// A block qualifies when m_280555_ is true, it holds no fluid, its m_7325_() is at
				// most 15 and, unless square is set, it lies inside the radius.
				if (state.m_280555_() && state.m_60819_().m_76178_() && state.m_60734_().m_7325_() <= 15.0F && (square || pos.m_203198_(center.f_82479_, center.f_82480_, center.f_82481_) < radius * radius)) {
					// With probability dropChance the block is destroyed with drops; otherwise it
					// goes through onBlockExploded with the dummy explosion.
					if (this.f_19796_.m_188501_() <= dropChance) {
						this.m_9236_().m_46961_(pos, true);
					} else {
						if (this.dummyExplosion != null) {
							state.onBlockExploded(this.m_9236_(), pos, this.dummyExplosion);
						} else {
							this.m_9236_().m_46597_(pos, Blocks.f_50016_.m_49966_());
						}
					}
					broke = true;
				}
			}
			return broke;
		} else {
			return false;
		}
	}

	public boolean breakBlocksInBoundingBox(float dropChance) {
		if (!this.m_6162_() && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this) && !this.m_9236_().f_46443_) {
			boolean broke = false;
			// Box grown by 2 on every side; the floor is raised by 3 in water, otherwise by 1
			// minus the truncated leg offset, e.g. an offset of 1.6 gives 0 and an offset below 1
			// gives 1.
			AABB boundingBox = this.m_20191_().m_82400_(2.0D);
			int swimUp = this.m_20069_() ? 3 : 1 - (int) getLegSolverBodyOffset();

			for (BlockPos pos : BlockPos.m_121976_(
					Mth.m_14107_(boundingBox.f_82288_), Mth.m_14107_(boundingBox.f_82289_ + swimUp), Mth.m_14107_(boundingBox.f_82290_),
					Mth.m_14107_(boundingBox.f_82291_), Mth.m_14107_(boundingBox.f_82292_), Mth.m_14107_(boundingBox.f_82293_))) {
				BlockState state = this.m_9236_().m_8055_(pos);

				if (!state.m_60795_() && state.m_60819_().m_76178_()) {
					// Blocks above m_146904_() qualify on their own, lower ones only with the
					// BlockTags.f_13035_ tag; each also needs m_7325_() at most 15 and either to
					// be Blocks.f_50033_ or to have a non-empty collision shape.
					if ((state.m_204336_(BlockTags.f_13035_) || pos.m_123342_() > this.m_146904_()) && state.m_60734_().m_7325_() <= 15.0F && (state.m_60713_(Blocks.f_50033_) || !state.m_60812_(this.m_9236_(), pos).m_83281_())) {
						if (this.f_19796_.m_188501_() <= dropChance) {
							this.m_9236_().m_46961_(pos, true);
						} else {
							// Non-dropping breaks here simply set the default state of
							// Blocks.f_50016_, without the dummy explosion.
							this.m_9236_().m_46597_(pos, Blocks.f_50016_.m_49966_());
						}
						broke = true;
					}
				}
			}
			return broke;
		} else {
			return false;
		}
	}

	@Override
	public void m_147240_(double strength, double x, double z) {
		// These four overrides ignore the call during TRAMPLE and NUCLEAR_PULSE, and m_6094_
		// answers false then, so nothing pushes the body off its charge or pulse.
		if (this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_NUCLEAR_PULSE) return;
		super.m_147240_(strength, x, z);
	}

	@Override
	public boolean m_6094_() {
		if (this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_NUCLEAR_PULSE) return false;
		return super.m_6094_();
	}

	@Override
	public void m_5997_(double x, double y, double z) {
		if (this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_NUCLEAR_PULSE) return;
		super.m_5997_(x, y, z);
	}

	@Override
	public void m_7334_(Entity entityIn) {
		if (this.getAnimation() == ANIMATION_TRAMPLE || this.getAnimation() == ANIMATION_NUCLEAR_PULSE) return;
		super.m_7334_(entityIn);
	}

	@Override
	public void m_20334_(double x, double y, double z) {
		// During TRAMPLE or NUCLEAR_PULSE, a velocity write while f_19812_ is set is dropped and
		// the flag cleared; writes with the flag clear, such as the charge's own drag, go through.
		if (this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE || !this.f_19812_) {
			super.m_20334_(x, y, z);
			return;
		}
		this.f_19812_ = false;
	}

	@Override
	public void m_20256_(Vec3 deltaMovement) {
		if (this.getAnimation() != ANIMATION_TRAMPLE && this.getAnimation() != ANIMATION_NUCLEAR_PULSE || !this.f_19812_) {
			super.m_20256_(deltaMovement);
			return;
		}
		this.f_19812_ = false;
	}

	public void knockbackTarget(LivingEntity target, double strength, double x, double z) {
		// A trampling or pulsing titan is never knocked back by another titan.
		if (target instanceof DagonzillaEntity dagonTarget && (dagonTarget.getAnimation() == ANIMATION_TRAMPLE || dagonTarget.getAnimation() == ANIMATION_NUCLEAR_PULSE)) return;

		// The Forge knockback event can cancel the push or replace strength and direction.
		LivingKnockBackEvent event = ForgeHooks.onLivingKnockBack(target, (float) strength, x, z);
		if (event.isCanceled()) return;
		strength = event.getStrength();
		x = event.getRatioX();
		z = event.getRatioZ();

		if (strength > 0.0D) {
			target.f_19812_ = true;
			Vec3 velocity = target.m_20184_();
			// x and z are attacker minus target, so subtracting the scaled direction pushes away,
			// e.g. a target 3 blocks east with strength 2 gets +2 on X after halving its old
			// speed. A zero direction stays zero after normalizing.
			Vec3 knockback = (new Vec3(x, 0.0D, z)).m_82541_().m_82490_(strength);

			target.m_20334_(
					velocity.f_82479_ / 2.0D - knockback.f_82479_,
					target.m_20096_() ? Math.min(0.4D, velocity.f_82480_ / 2.0D + strength) : velocity.f_82480_,
					velocity.f_82481_ / 2.0D - knockback.f_82481_
			);
		}
	}

	private void tickMultipart() {
		if (this.yawPointer == -1) {
			for (int i = 0; i < this.yawBuffer.length; i++) {
				this.yawBuffer[i] = this.f_20883_;
			}
		}

		if (++this.yawPointer == this.yawBuffer.length) {
			this.yawPointer = 0;
		}

		this.yawBuffer[this.yawPointer] = this.f_20883_;

		// Part positions are captured before moving so they can become the previous positions at
		// the end.
		Vec3[] partCenters = new Vec3[allParts.length];
		for (int j = 0; j < allParts.length; j++) {
			partCenters[j] = new Vec3(allParts[j].m_20185_(), allParts[j].m_20186_(), allParts[j].m_20189_());
		}

		float tailRotateSpeed;
		boolean tail = (this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL);
		// Tail bend eases at 20 degrees per tick during a whip and 5 otherwise; wrapTailDegrees
		// keeps the values within -360..360.
		tailRotateSpeed = tail ? 20F : 5F;

		this.tailXRot = wrapTailDegrees(Mth.m_14148_(this.tailXRot, this.getTargetTailXRot(), tailRotateSpeed));
		this.tailYRot = wrapTailDegrees(Mth.m_14148_(this.tailYRot, this.getTargetTailYRot(), tailRotateSpeed));

		float swimProg = this.m_20998_(1.0F);
		// The leg-solver lowering fades out as swimming blends in.
		float legOffset = getLegSolverBodyOffset() * (1F - swimProg);

		Vec3 center = this.m_20182_().m_82520_(0, this.m_20206_() * 0.5F - legOffset, 0);

		// Each part k turns by k times one fifth of the bend, e.g. a bend of 30 gives 6, 12, 18,
		// 24 and 30 degrees beyond body yaw; body pitch is added only in proportion to swimming.
		float tailXStep = this.tailXRot / 5F;
		float tailYStep = this.tailYRot / 5F;
		float bodyPitch = (-this.m_146909_() * swimProg);

		// The first two parts drop 4 and 0.25 below the previous anchor on land, fading to 0 when
		// fully swimming.
		float tailYOffset1 = -4.0F * (1.0F - swimProg);
		float tailYOffset2 = -0.25F * (1.0F - swimProg);

		// Each part hangs off the previous part's centered position, so the chain follows the
		// body.
		tailPart1.setPosCenteredY(
				rotateOffsetVec(new Vec3(0, tailYOffset1, -3.5).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep)
						.m_82549_(center)
		);
		tailPart2.setPosCenteredY(
				rotateOffsetVec(new Vec3(0, tailYOffset2, -3.25).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 2)
						.m_82549_(tailPart1.centeredPosition())
		);
		tailPart3.setPosCenteredY(
				rotateOffsetVec(new Vec3(0, 0, -2.5).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 3)
						.m_82549_(tailPart2.centeredPosition())
		);
		tailPart4.setPosCenteredY(
				rotateOffsetVec(new Vec3(0, 0, -2.5).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 4)
						.m_82549_(tailPart3.centeredPosition())
		);
		tailPart5.setPosCenteredY(
				rotateOffsetVec(new Vec3(0, 0, -2.0).m_82490_(this.m_6134_()), tailXStep + bodyPitch, this.f_20883_ + tailYStep * 5)
						.m_82549_(tailPart4.centeredPosition())
		);

		for (int p = 0; p < allParts.length; p++) {
			// The captured positions go into each part's f_19854_/f_19855_/f_19856_ and
			// f_19790_/f_19791_/f_19792_ fields, so those hold the previous location while the
			// part sits at the new one.
			allParts[p].f_19854_ = partCenters[p].f_82479_;
			allParts[p].f_19855_ = partCenters[p].f_82480_;
			allParts[p].f_19856_ = partCenters[p].f_82481_;
			allParts[p].f_19790_ = partCenters[p].f_82479_;
			allParts[p].f_19791_ = partCenters[p].f_82480_;
			allParts[p].f_19792_ = partCenters[p].f_82481_;
		}
	}

	private float getTargetTailXRot() {
		if (this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL) {
			// A whip lifts the tail 45 degrees after tick 10.
			return this.getAnimationTick() > 10 ? 45F : 0F;
		}
		return 0F;
	}

	private float getTargetTailYRot() {
		// Outside a whip the tail trails the body by the yaw from 20 ticks earlier minus the
		// current yaw, clamped to 60 either way, e.g. a turn from 0 to 40 gives -40, plus a sine
		// sway of up to 10 degrees.
		float bufferYaw = getYawFromBuffer(20, 1F) - this.f_20883_;
		float swingAddition = (float) (Math.sin(this.f_19797_ * 0.03F) * 10.0);

		if (this.getAnimation() == ANIMATION_LEFT_TAIL || this.getAnimation() == ANIMATION_RIGHT_TAIL) {
			float dir = this.getAnimation() == ANIMATION_RIGHT_TAIL ? -1F : 1F;
			int tick = this.getAnimationTick();
			// Whip: the tail winds 40 degrees to the opposite side for 10 ticks, sweeps 50 toward
			// the whip side until tick 25, then straightens.
			if (tick < 10) return 40F * -dir;
			if (tick < 25) return 50F * dir;
			return 0F;
		}
		return Mth.m_14036_(bufferYaw, -60F, 60F) + swingAddition;
	}

	public float getLegSolverBodyOffset() {
		float heightBackLeft = legSolver.backLeft.getHeight(1F);
		float heightBackRight = legSolver.backRight.getHeight(1F);

		// The higher back leg times 0.8, e.g. 2.0 gives 1.6.
		return Math.max(heightBackLeft, heightBackRight) * 0.8F;
	}

	protected Vec3 rotateOffsetVec(Vec3 offset, float xRot, float yRot) {
		// Pitch about X first, then yaw about Y, both negated and converted to radians; e.g. (0,
		// 0, -3.5) at yaw 90 becomes (3.5, 0, 0).
		return offset.m_82496_(-xRot * ((float) Math.PI / 180F)).m_82524_(-yRot * ((float) Math.PI / 180F));
	}

	public float getYawFromBuffer(int ticksBack, float partialTicks) {
		// The mask wraps negative indices, e.g. pointer 5 and 20 ticks back give (5 - 20) & 127 =
		// 113, with the previous slot at 112; partialTicks 1 returns exactly the yaw from
		// ticksBack ticks ago.
		int currentIndex = (this.yawPointer - ticksBack) & 127;
		int previousIndex = (this.yawPointer - ticksBack - 1) & 127;

		float previousYaw = this.yawBuffer[previousIndex];
		float yawDelta = this.yawBuffer[currentIndex] - previousYaw;

		return previousYaw + yawDelta * partialTicks;
	}

	private float wrapTailDegrees(float degrees) {
		// Java remainder keeps the sign, e.g. -370 gives -10 and 370 gives 10.
		return degrees % 360F;
	}

	@Override
	public boolean isMultipartEntity() {
		return true;
	}

	@Override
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

	public void setAnimation(Animation animation) {
		// While retreating only ROAR_2, PREPARE_BREATH and NO_ANIMATION may start.
		if ((this.isSummonerRetreating || this.isRetreating) && animation != ANIMATION_ROAR_2 && animation != ANIMATION_PREPARE_BREATH && animation != IAnimatedEntity.NO_ANIMATION) {
			return;
		}
		// A running pulse can only be cleared, never replaced.
		if (this.getAnimation() == ANIMATION_NUCLEAR_PULSE && animation != IAnimatedEntity.NO_ANIMATION) {
			return;
		}

		boolean isChargingOrFiring = this.isFiring() || this.getAnimation() == ANIMATION_PREPARE_BREATH || this.getAnimation() == ANIMATION_NUCLEAR_PULSE;
		// While charging, firing or pulsing, attack, roar and trample animations are refused;
		// calling setAnimation with ANIMATION_BITE during a beam does nothing.
		if (isChargingOrFiring) {
			if (animation == ANIMATION_BITE || animation == ANIMATION_RIGHT_SCRATCH || animation == ANIMATION_LEFT_SCRATCH || animation == ANIMATION_RIGHT_STOMP || animation == ANIMATION_LEFT_STOMP || animation == ANIMATION_RIGHT_TAIL || animation == ANIMATION_LEFT_TAIL || animation == ANIMATION_ROAR_1 || animation == ANIMATION_ROAR_2 || animation == ANIMATION_TRAMPLE) {
				return;
			}
		}

		// The tick resets only on a change, so setting the running animation again continues it.
		if (animation != this.currentAnimation) this.animationTick = 0;
		this.currentAnimation = animation;
	}

	@Override
	public Animation[] getAnimations() {
		// Every animation this titan can play, including the pulse and trample.
		return new Animation[]{
				ANIMATION_SPEAK,
				ANIMATION_ROAR_1,
				ANIMATION_ROAR_2,
				ANIMATION_RIGHT_SCRATCH,
				ANIMATION_LEFT_SCRATCH,
				ANIMATION_RIGHT_TAIL,
				ANIMATION_LEFT_TAIL,
				ANIMATION_RIGHT_STOMP,
				ANIMATION_LEFT_STOMP,
				ANIMATION_BITE,
				ANIMATION_PREPARE_BREATH,
				ANIMATION_NUCLEAR_PULSE,
				ANIMATION_TRAMPLE
		};
	}

	public float m_6134_() {
		// 0.15 when m_6162_ is true, otherwise 1; every hit center, tail offset and muzzle offset
		// is scaled by it.
		return this.m_6162_() ? 0.15F : 1.0F;
	}

	/**
	 * Lengths are in ticks; the per-tick code depends on them: breath starts the beam after tick
	 * 115 of 120, the pulse fires from tick 142 of 170 and the trample charges on ticks 15..75 of
	 * 90.
	 */
	public static final Animation ANIMATION_SPEAK = Animation.create(20);
	public static final Animation ANIMATION_ROAR_1 = Animation.create(80);
	public static final Animation ANIMATION_ROAR_2 = Animation.create(80);
	public static final Animation ANIMATION_RIGHT_SCRATCH = Animation.create(35);
	public static final Animation ANIMATION_LEFT_SCRATCH = Animation.create(35);
	public static final Animation ANIMATION_RIGHT_TAIL = Animation.create(40);
	public static final Animation ANIMATION_LEFT_TAIL = Animation.create(40);
	public static final Animation ANIMATION_RIGHT_STOMP = Animation.create(35);
	public static final Animation ANIMATION_LEFT_STOMP = Animation.create(35);
	public static final Animation ANIMATION_BITE = Animation.create(25);
	public static final Animation ANIMATION_PREPARE_BREATH = Animation.create(120);
	public static final Animation ANIMATION_NUCLEAR_PULSE = Animation.create(170);
	public static final Animation ANIMATION_TRAMPLE = Animation.create(90);

	/**
	 * At most one per trample; cleared at tick 1 and after the tick-75 slam.
	 */
	public LivingEntity grabbedTarget = null;

	public boolean wantsToUsePulse = false;
	/**
	 * Counts down each tick, is set to 600 after a pulse fires and is saved with the entity.
	 */
	public int pulseCooldown = 0;

	@Override
	protected SoundEvent m_7515_() {
		return getCustomSound("dagonzilla_idle");
	}

	@Override
	protected SoundEvent m_7975_(DamageSource ds) {
		return getCustomSound("titan_hurt");
	}

	@Override
	protected SoundEvent m_5592_() {
		return getCustomSound("titan_death");
	}


	@Override
	protected void m_7355_(BlockPos pos, BlockState blockIn) {
	}

	@Override
	public boolean m_7301_(MobEffectInstance effectInstance) {
		MobEffect irradiated = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation("alexscaves", "irradiated"));

		if (irradiated != null && effectInstance.m_19544_() == irradiated) {
			if (this.getNuclearStacks() > 0) {
				int level = effectInstance.m_19564_() + 1;
				this.m_5634_(level * 6.0f);
			}
			return false;
		}
		return super.m_7301_(effectInstance);
	}

	private SoundEvent getCustomSound(String soundName) {
		// Looks up the name in the benstitans namespace of the sound registry.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", soundName));
	}

	@Override
	public boolean isFiring() {
		return this.f_19804_.m_135370_(FIRING);
	}

	@Override
	public void setFiring(boolean firing) {
		this.f_19804_.m_135381_(FIRING, firing);
	}

	public int getCharge() {
		return this.f_19804_.m_135370_(CHARGE);
	}

	public void setCharge(int charge) {
		this.f_19804_.m_135381_(CHARGE, charge);
	}

	public float getBeamProgress(float partialTicks) {
		// Scales the eased 0..5 intensity to 0..1, e.g. prev 4, now 5 and partial 0.5 give 4.5 *
		// 0.2 = 0.9.
		return (prevBeamProgress + (beamProgress - prevBeamProgress) * partialTicks) * 0.2F;
	}

	@Override
	public void setStruggleTarget(Vec3 target) { this.struggleTarget = target; }

	@Override
	public Vec3 getStruggleTarget() { return this.struggleTarget; }

	@Override
	public Vec3 getBeamShootFrom(float partialTicks) {
		// Muzzle is the interpolated position raised 7.5 and moved 2.5 along the interpolated body
		// yaw, both scaled by m_6134_.
		float bodyYaw = Mth.m_14189_(partialTicks, this.f_20884_, this.f_20883_);
		Vec3 bodyForward = Vec3.m_82498_(0, bodyYaw);
		return this.m_20318_(partialTicks).m_82520_(0, 7.5 * this.m_6134_(), 0)
				.m_82549_(bodyForward.m_82490_(2.5 * this.m_6134_()));
	}

	@Nullable
	public Vec3 getClientBeamEndPosition(float partialTicks) {
		// Null until two client ticks have stored end points, so callers must handle a missing
		// end.
		if (clientBeamEndPosition != null && prevClientBeamEndPosition != null) {
			return prevClientBeamEndPosition.m_82549_(clientBeamEndPosition.m_82546_(prevClientBeamEndPosition).m_82490_(partialTicks));
		}
		return null;
	}

	private void tickBreath() {
		LivingEntity target = this.m_5448_();
		Vec3 start = getBeamShootFrom(1F);
		Vec3 actualEnd;
		Vec3 dir;

		// A struggle point is used as the end directly, with no ray test.
		if (struggleTarget != null) {
			beamServerTarget = struggleTarget;
			actualEnd = struggleTarget;
			dir = actualEnd.m_82546_(start);
		} else {
			// In the retreat the aim is 4 blocks ahead and 10 below the muzzle.
			if (this.isSummonerRetreating) {
				Vec3 dirVec = Vec3.m_82498_(0, this.f_20883_).m_82490_(4.0D);
				beamServerTarget = start.m_82520_(dirVec.f_82479_, -10.0D, dirVec.f_82481_);
			} else if (target != null && target.m_6084_()) {
				ticksWithoutTarget = 0;
				Vec3 targetPos = target.m_20182_();
				// With a live target the aim moves 15% of the way to the target's position each
				// tick, e.g. from 0 toward 20 it goes to 3, then 5.55.
				beamServerTarget = (beamServerTarget != null ? beamServerTarget : start).m_82549_((targetPos.m_82546_(beamServerTarget != null ? beamServerTarget : start)).m_82490_(0.15000000596046448D));
			} else {
				ticksWithoutTarget++;
				// Without a target it eases 8% per tick toward a point 40 blocks ahead, which
				// after 20 target-less ticks rises 0.75 per tick up to 60, reached 80 ticks later.
				Vec3 desiredTarget = start.m_82549_(Vec3.m_82498_(0, this.f_20883_).m_82490_(40.0D));
				if (ticksWithoutTarget > 20) {
					float maxCeilingHeight = 60.0F;
					float heightIncrease = Math.min(maxCeilingHeight, (ticksWithoutTarget - 20) * 0.75F);
					desiredTarget = desiredTarget.m_82520_(0.0D, heightIncrease, 0.0D);
				}
				beamServerTarget = (beamServerTarget != null ? beamServerTarget : start).m_82549_((desiredTarget.m_82546_(beamServerTarget != null ? beamServerTarget : start)).m_82490_(0.07999999821186066D));
			}
			// A 128-block ray along the aim stops at the first colliding block and ignores fluids;
			// its hit location is the beam end.
			dir = beamServerTarget.m_82546_(start).m_82541_().m_82490_(128.0D);
			HitResult hit = this.m_9236_().m_45547_(new ClipContext(start, start.m_82549_(dir), ClipContext.Block.COLLIDER, ClipContext.Fluid.NONE, this));
			actualEnd = hit.m_82450_();
		}

		this.f_19804_.m_135381_(BEAM_X, (float) actualEnd.f_82479_);
		this.f_19804_.m_135381_(BEAM_Y, (float) actualEnd.f_82480_);
		this.f_19804_.m_135381_(BEAM_Z, (float) actualEnd.f_82481_);

		if (!this.m_9236_().f_46443_ && struggleTarget == null) {
			AABB beamBox = new AABB(start, actualEnd).m_82400_(4.0D);

			for (Entity hitEntity : this.m_9236_().m_45933_(this, beamBox)) {
				if (hitEntity instanceof LivingEntity livingHit) {

					// A struggle is considered only when this titan and its target target each
					// other and the target is an IBeamFirer, or the external class matched by name
					// and wrapped in TremorzillaWrapper.
					if (this.m_5448_() == livingHit && livingHit instanceof Mob mobHit && mobHit.m_5448_() == this) {

						IBeamFirer validTarget = null;

						if (livingHit instanceof IBeamFirer nativeFirer) {
							validTarget = nativeFirer;
						} else if (livingHit.getClass().getName().equals("com.github.alexmodguy.alexscaves.server.entity.living.TremorzillaEntity")) {
							validTarget = new TremorzillaWrapper(livingHit);
						}

						if (validTarget != null && validTarget.isFiring()) {
							// At most one struggle entity: none is spawned if one already lies
							// within 128 blocks, and the loop stops at the first firing opponent.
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

		this.f_19804_.m_135381_(BEAM_X, (float) actualEnd.f_82479_);
		this.f_19804_.m_135381_(BEAM_Y, (float) actualEnd.f_82480_);
		this.f_19804_.m_135381_(BEAM_Z, (float) actualEnd.f_82481_);

		// Damage every 3 ticks: points 6 blocks apart along the beam each hurt a radius of 5 for
		// 17, e.g. a 50-block beam gives 9 points, the last beyond the end.
		if (this.beamTime % 3 == 0) {
			Vec3 step = start;
			double dist = start.m_82554_(actualEnd);
			float destructionScale = 4.0F * 1.0F;
			float stepSize = destructionScale * 1.5F;
			boolean brokenBlocks = false;

			for (double i = 0; i < dist; i += stepSize) {
				step = step.m_82549_(dir.m_82541_().m_82490_(stepSize));
				hurtEntitiesAround(step, destructionScale + 1.0F, 17.0F, 1.0F, false, false);

				// Blocks within 2 of a point are removed without drops, but only at the first
				// point that breaks something on this pass.
				if (!this.m_9236_().f_46443_ && !brokenBlocks && !this.isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
					boolean hitAnything = false;
					for (BlockPos pos : BlockPos.m_121976_(
							Mth.m_14107_(step.f_82479_ - 2.0D), Mth.m_14107_(step.f_82480_ - 2.0D), Mth.m_14107_(step.f_82481_ - 2.0D),
							Mth.m_14107_(step.f_82479_ + 2.0D), Mth.m_14107_(step.f_82480_ + 2.0D), Mth.m_14107_(step.f_82481_ + 2.0D))) {
						BlockState state = this.m_9236_().m_8055_(pos);
						if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_() && state.m_60734_().m_7325_() < 15.0F) {
							if (pos.m_203198_(step.f_82479_, step.f_82480_, step.f_82481_) < 4.0) {
								this.m_9236_().m_46961_(pos, false);
								hitAnything = true;
							}
						}
					}
					if (hitAnything) brokenBlocks = true;
				}
			}

			hurtEntitiesAround(actualEnd, 6.0F, 17.0F, 1.0F, false, false);

			// Every 6 ticks the end point also loses blocks within 2 of it, using the same
			// strictly-below-15 m_7325_ limit.
			if (this.beamTime % 6 == 0 && !this.m_9236_().f_46443_ && !this.isSummonerRetreating && ForgeEventFactory.getMobGriefingEvent(this.m_9236_(), this)) {
				for (BlockPos pos : BlockPos.m_121976_(
						Mth.m_14107_(actualEnd.f_82479_ - 2.0D), Mth.m_14107_(actualEnd.f_82480_ - 2.0D), Mth.m_14107_(actualEnd.f_82481_ - 2.0D),
						Mth.m_14107_(actualEnd.f_82479_ + 2.0D), Mth.m_14107_(actualEnd.f_82480_ + 2.0D), Mth.m_14107_(actualEnd.f_82481_ + 2.0D))) {
					BlockState state = this.m_9236_().m_8055_(pos);
					if (!state.m_60795_() && state.m_60819_().m_76178_() && state.m_280555_() && state.m_60734_().m_7325_() < 15.0F) {
						if (pos.m_203198_(actualEnd.f_82479_, actualEnd.f_82480_, actualEnd.f_82481_) < 4.0) {
							this.m_9236_().m_46961_(pos, false);
						}
					}
				}
			}
		}
	}

	private void stopAllCombat() {
		// The target is cleared first, while no retreat flag yet blocks m_6710_.
		this.m_6710_(null);
		this.m_21573_().m_26573_();
		this.m_20334_(0, this.m_20184_().f_82480_, 0);
		this.setFiring(false);
		this.wantsToUseBeam = false;
		this.wantsToUsePulse = false;
		this.beamTime = 0;
		this.maxBeamTime = 0;
		this.ticksWithoutTarget = 0;
		this.beamServerTarget = null;
		// NO_ANIMATION is still allowed during a retreat.
		this.setAnimation(NO_ANIMATION);
	}

	@Override
	public void m_142687_(RemovalReason reason) {
		// On KILLED or DISCARDED the active titan clears its dimension and saved health but keeps
		// the active UUID and saved name; a discarded duplicate leaves the record alone because
		// its UUID differs, and other removal reasons keep the saved health for the next
		// registration.
		if (!this.m_9236_().f_46443_ && (reason == RemovalReason.KILLED || reason == RemovalReason.DISCARDED)) {
			if (this.m_9236_() instanceof ServerLevel serverLevel) {
				DagonzillaGlobalData globalData = DagonzillaGlobalData.get(serverLevel);

				if (this.m_20148_().equals(globalData.activeTitanUUID)) {
					globalData.activeDimension = "";
					globalData.savedTitanData.m_128473_("SavedHealth");
					globalData.m_77762_();
				}
			}
		}
		super.m_142687_(reason);
	}

	/**
	 * The next tickMultipart refills all 128 slots with the current yaw, so the tail stops lagging
	 * behind yaw recorded before the reset.
	 */
	public void flushYawBuffer() {
		this.yawPointer = -1;
	}
}
