/*
 * Runs a beam clash between two living entities that are both firing: each tick it holds them
 * still, turns them to face each other and slides the clash point along the line between their
 * beam origins. Health on the server decides which way the point moves, and clients get the offset
 * and partner ids through synced data. startStruggle must run after construction to set the pair;
 * the clash ends when a side stops firing or dies, after 200 ticks, or once the point is within
 * 2.5 blocks of a mouth.
 */
package net.mcreator.benstitans;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class BeamStruggleEntity extends Entity {
	public LivingEntity titan1;
	public LivingEntity titan2;
	/**
	 * Ticks since the clash began; the first 60 keep the point centred and 200 forces an end.
	 */
	private int struggleTicks = 0;
	/**
	 * Fraction of the way from the first titan's beam origin to the second's, kept within 0.01 to
	 * 0.99.
	 */
	private float pushOffset = 0.5F;

	/**
	 * Keyed by entity type path; picks the detonation effect's texture, and a type with no entry
	 * leaves the texture unset here.
	 */
	public static final Map<String, String> PULSE_TEXTURES = new HashMap<>();
	static {
		PULSE_TEXTURES.put("tremorzilla", "tremorzilla_pulse_blast");
		PULSE_TEXTURES.put("dagonzilla", "dagonzilla_pulse_blast");
	}

	private static final EntityDataAccessor<Integer> TITAN_1_ID = SynchedEntityData.m_135353_(BeamStruggleEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Integer> TITAN_2_ID = SynchedEntityData.m_135353_(BeamStruggleEntity.class, EntityDataSerializers.f_135028_);
	private static final EntityDataAccessor<Float> PUSH_OFFSET = SynchedEntityData.m_135353_(BeamStruggleEntity.class, EntityDataSerializers.f_135029_);

	public BeamStruggleEntity(EntityType<?> type, Level level) {
		super(type, level);
		this.f_19794_ = true;
	}

	@Override
	protected void m_8097_() {
		// -1 marks an unset partner, so clients skip the id lookup until startStruggle has sent
		// real ids.
		this.f_19804_.m_135372_(TITAN_1_ID, -1);
		this.f_19804_.m_135372_(TITAN_2_ID, -1);
		this.f_19804_.m_135372_(PUSH_OFFSET, 0.5F);
	}

	public void startStruggle(LivingEntity t1, LivingEntity t2) {
		this.titan1 = t1;
		this.titan2 = t2;
		this.f_19804_.m_135381_(TITAN_1_ID, t1.m_19879_());
		this.f_19804_.m_135381_(TITAN_2_ID, t2.m_19879_());

		Vec3 head1 = t1.m_146892_();
		Vec3 head2 = t2.m_146892_();
		Vec3 midPoint = head1.m_82549_(head2.m_82546_(head1).m_82490_(0.5));
		this.m_6034_(midPoint.f_82479_, midPoint.f_82480_, midPoint.f_82481_);
	}

	/**
	 * Tries a native firer, then a registered wrapper, then a fresh wrapper for classes whose name
	 * contains Tremorzilla; any other entity gives null, which ends the struggle on the next tick.
	 */
	private IBeamFirer getFirer(LivingEntity entity) {
		if (entity instanceof IBeamFirer nativeFirer)
			return nativeFirer;
		TremorzillaWrapper wrapper = TremorzillaWrapper.ACTIVE_WRAPPERS.get(entity);
		if (wrapper == null && entity.getClass().getName().contains("Tremorzilla"))
			wrapper = new TremorzillaWrapper(entity);
		return wrapper;
	}

	@Override
	public void m_142687_(Entity.RemovalReason reason) {
		// Partners are resolved from synced ids here too, so a client instance removed before it
		// ever ticked still releases both firers.
		if (this.m_9236_().f_46443_) {
			if (this.titan1 == null && this.f_19804_.m_135370_(TITAN_1_ID) != -1) {
				Entity entity1 = this.m_9236_().m_6815_(this.f_19804_.m_135370_(TITAN_1_ID));
				if (entity1 instanceof LivingEntity livingTitan1)
					this.titan1 = livingTitan1;
			}
			if (this.titan2 == null && this.f_19804_.m_135370_(TITAN_2_ID) != -1) {
				Entity entity2 = this.m_9236_().m_6815_(this.f_19804_.m_135370_(TITAN_2_ID));
				if (entity2 instanceof LivingEntity livingTitan2)
					this.titan2 = livingTitan2;
			}
		}

		if (this.titan1 != null) {
			IBeamFirer firer1 = getFirer(this.titan1);
			if (firer1 != null) {
				firer1.setStruggleTarget(null);
				if (this.m_9236_().f_46443_)
					firer1.setFiring(false);
			}
		}
		if (this.titan2 != null) {
			IBeamFirer firer2 = getFirer(this.titan2);
			if (firer2 != null) {
				firer2.setStruggleTarget(null);
				if (this.m_9236_().f_46443_)
					firer2.setFiring(false);
			}
		}
		super.m_142687_(reason);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();

		if (this.m_9236_().f_46443_) {
			if (this.titan1 == null && this.f_19804_.m_135370_(TITAN_1_ID) != -1) {
				Entity entity1 = this.m_9236_().m_6815_(this.f_19804_.m_135370_(TITAN_1_ID));
				if (entity1 instanceof LivingEntity livingTitan1)
					this.titan1 = livingTitan1;
			}
			if (this.titan2 == null && this.f_19804_.m_135370_(TITAN_2_ID) != -1) {
				Entity entity2 = this.m_9236_().m_6815_(this.f_19804_.m_135370_(TITAN_2_ID));
				if (entity2 instanceof LivingEntity livingTitan2)
					this.titan2 = livingTitan2;
			}
		}

		// A missing or dead partner ends the clash; only the server discards the entity, clients
		// just stop working on it.
		if (this.titan1 == null || this.titan2 == null || !this.titan1.m_6084_() || !this.titan2.m_6084_()) {
			if (!this.m_9236_().f_46443_)
				this.m_146870_();
			return;
		}

		IBeamFirer firer1 = getFirer(this.titan1);
		IBeamFirer firer2 = getFirer(this.titan2);

		if (firer1 == null || firer2 == null || !firer1.isFiring() || !firer2.isFiring()) {
			if (!this.m_9236_().f_46443_)
				this.m_146870_();
			return;
		}

		// Mob partners get m_26573_ on their m_21573_ each tick, and both keep only vertical
		// motion, so neither walks off during the clash.
		if (this.titan1 instanceof Mob mobTitan1)
			mobTitan1.m_21573_().m_26573_();
		if (this.titan2 instanceof Mob mobTitan2)
			mobTitan2.m_21573_().m_26573_();

		this.titan1.m_20334_(0, this.titan1.m_20184_().f_82480_, 0);
		this.titan2.m_20334_(0, this.titan2.m_20184_().f_82480_, 0);

		// Titans are first turned toward a point 4 blocks above each other's eye height, the beam
		// origins are read after that turn, and the second pair of calls aims each at the other's
		// origin.
		Vec3 eyes1 = this.titan1.m_20182_().m_82520_(0, this.titan1.m_20192_() + 4.0, 0);
		Vec3 eyes2 = this.titan2.m_20182_().m_82520_(0, this.titan2.m_20192_() + 4.0, 0);
		forceLookAt(this.titan1, eyes2);
		forceLookAt(this.titan2, eyes1);

		Vec3 mouth1 = firer1.getBeamShootFrom(1.0f);
		Vec3 mouth2 = firer2.getBeamShootFrom(1.0f);

		forceLookAt(this.titan1, mouth2);
		forceLookAt(this.titan2, mouth1);

		if (!this.m_9236_().f_46443_) {
			if (this.struggleTicks < 60) {
				this.pushOffset = 0.5F;
			} else {
				float hp1 = this.titan1.m_21223_();
				float hp2 = this.titan2.m_21223_();

				float hpGap = Math.abs(hp1 - hp2);
				// Push rate grows with the health gap and is capped: a gap of 200 gives 0.002 +
				// 0.01 = 0.012 per tick, and any gap of 1000 or more gives 0.052. Equal health
				// leaves the offset unchanged.
				float pushSpeed = 0.002F + Math.min((hpGap * 0.00005F), 0.05F);

				// The healthier titan drives the point toward the other's mouth; from 0.5 at 0.012
				// per tick it reaches 0.8 in 25 ticks.
				if (hp1 > hp2) {
					this.pushOffset += pushSpeed;
				} else if (hp2 > hp1) {
					this.pushOffset -= pushSpeed;
				}
			}

			this.pushOffset = Math.max(0.01F, Math.min(0.99F, this.pushOffset));
			this.f_19804_.m_135381_(PUSH_OFFSET, this.pushOffset);
		} else {
			this.pushOffset = this.f_19804_.m_135370_(PUSH_OFFSET);
		}

		// Clash point = mouth1 + (mouth2 - mouth1) * offset, so offset 0.25 puts it a quarter of
		// the way from the first titan's origin.
		Vec3 currentClashPos = mouth1.m_82549_(mouth2.m_82546_(mouth1).m_82490_(this.pushOffset));
		this.m_6034_(currentClashPos.f_82479_, currentClashPos.f_82480_, currentClashPos.f_82481_);

		double distTo1 = currentClashPos.m_82554_(mouth1);
		double distTo2 = currentClashPos.m_82554_(mouth2);

		if (!this.m_9236_().f_46443_ && (this.struggleTicks >= 200 || distTo1 <= 2.5 || distTo2 <= 2.5)) {

			LivingEntity winner = null;

			// A decisive offset (0.2 or below, 0.8 or above) makes the titan whose origin is
			// nearer the point the loser, taking 150 damage and knockback; otherwise both are
			// knocked back and there is no winner.
			if (this.pushOffset <= 0.2F || this.pushOffset >= 0.8F) {
				LivingEntity loser = distTo1 < distTo2 ? this.titan1 : this.titan2;
				winner = (distTo1 < distTo2) ? this.titan2 : this.titan1;
				loser.m_6469_(this.m_269291_().m_269333_(winner), 150f);
				knockbackTitan(loser, currentClashPos);
			} else {
				knockbackTitan(this.titan1, currentClashPos);
				knockbackTitan(this.titan2, currentClashPos);
			}

			detonatePulse(currentClashPos, winner);
			firer1.setFiring(false);
			firer2.setFiring(false);
			this.m_146870_();
			return;
		}

		// Each firer is told where its beam should stop while the clash runs; removal clears this
		// target.
		firer1.setStruggleTarget(currentClashPos);
		firer2.setStruggleTarget(currentClashPos);

		this.struggleTicks++;
	}

	private void detonatePulse(Vec3 pos, LivingEntity winner) {
		if (!this.m_9236_().f_46443_) {
			SoundEvent clashSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "clash_detonation"));
			if (clashSound != null)
				this.m_9236_().m_6263_(null, pos.f_82479_, pos.f_82480_, pos.f_82481_, clashSound, SoundSource.HOSTILE, 3.0F, 1.0F);

			// Without a winner the pulse is credited to the first titan if it is a
			// DagonzillaEvolvedEntity, else to the second.
			LivingEntity pulseOwner = winner != null ? winner : (this.titan1 instanceof DagonzillaEvolvedEntity ? this.titan1 : this.titan2);
			DagonzillaPulseEntity vfx = new DagonzillaPulseEntity(DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, this.m_9236_(), pulseOwner);
			vfx.m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_);
			vfx.setSmall(true);

			ResourceLocation entityId = ForgeRegistries.ENTITY_TYPES.getKey(pulseOwner.m_6095_());
			if (entityId != null) {
				String name = entityId.m_135815_();
				if (PULSE_TEXTURES.containsKey(name))
					vfx.setPulseTexture(PULSE_TEXTURES.get(name));
			}

			this.m_9236_().m_7967_(vfx);
		}
	}

	private void knockbackTitan(LivingEntity target, Vec3 awayFrom) {
		// Knockback points horizontally away from the clash point, scaled to length 3 plus 1
		// upward and added to current motion; a titan exactly above the point gets none.
		double dx = target.m_20185_() - awayFrom.f_82479_;
		double dz = target.m_20189_() - awayFrom.f_82481_;
		double length = Math.sqrt(dx * dx + dz * dz);
		if (length > 0) {
			target.m_20256_(target.m_20184_().m_82520_(dx / length * 3.0, 1.0, dz / length * 3.0));
		}
	}

	private void forceLookAt(LivingEntity firer, Vec3 targetPos) {
		double dx = targetPos.f_82479_ - firer.m_20185_();
		double dy = targetPos.f_82480_ - firer.m_20188_();
		double dz = targetPos.f_82481_ - firer.m_20189_();
		double horizontalDist = Math.sqrt(dx * dx + dz * dz);

		// Yaw = atan2(dz, dx) in degrees minus 90, so a target along +z gives 0 and along +x gives
		// -90; pitch is negative elevation, so targets above give negative pitch.
		float targetYaw = (float) (Math.atan2(dz, dx) * (180 / Math.PI)) - 90.0F;
		float targetPitch = (float) -(Math.atan2(dy, horizontalDist) * (180 / Math.PI));

		firer.m_146922_(targetYaw);
		firer.m_146926_(targetPitch);

		firer.f_20883_ = targetYaw;
		firer.f_20885_ = targetYaw;
	}

	/**
	 * Nothing is saved or loaded, so a struggle restored from disk has no partners and the server
	 * discards it on its first tick.
	 */
	@Override
	protected void m_7378_(CompoundTag tag) {
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
}
