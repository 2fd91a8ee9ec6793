/*
 * Drives a DagonzillaEntity's fighting against the entity returned by its m_5448_. m_8056_ resets
 * the path countdown and starts a random roar if no animation is playing, and m_8041_ stops
 * navigation. m_8037_ does all the choosing: it may raise the entity's wantsToUseBeam or
 * wantsToUsePulse flag, turn a raised flag into a charging animation, start a trample at mid
 * range, move toward the target unless trampling, and pick a melee animation up close. The current
 * animation and those two flags on the entity keep these choices from overlapping.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DagonzillaAttackGoal extends Goal {
	private final DagonzillaEntity dagonzilla;
	/**
	 * Calls left before the next path request. It is set to 15 after a request and counted down by
	 * one per m_8037_ call, so a chasing entity re-paths once every 16 calls.
	 */
	private int pathUpdateCountdown;

	public DagonzillaAttackGoal(DagonzillaEntity dagonzilla) {
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		this.dagonzilla = dagonzilla;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = this.dagonzilla.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8056_() {
		this.pathUpdateCountdown = 0;
		if (this.dagonzilla.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
			dagonzilla.setAnimation(dagonzilla.m_217043_().m_188499_() ? DagonzillaEntity.ANIMATION_ROAR_1 : DagonzillaEntity.ANIMATION_ROAR_2);
		}
	}

	@Override
	public void m_8041_() {
		this.dagonzilla.m_21573_().m_26573_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = this.dagonzilla.m_5448_();
		if (target != null) {
			double dist = this.dagonzilla.m_20270_(target);
			float combinedDist = this.dagonzilla.m_20205_() + target.m_20205_();

			boolean isBeamCharging = dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_PREPARE_BREATH;
			boolean isPulseCharging = dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_NUCLEAR_PULSE;
			boolean hasThermoStacks = dagonzilla.getNuclearStacks() > 0;

			// With charge at MAX_CHARGE and neither flag set, each call has a 1 in 40 chance to
			// choose. Nuclear stacks above zero choose the pulse, but only once pulseCooldown is
			// at or below zero; until then nothing is chosen. Zero stacks choose the beam.
			if (!dagonzilla.isFiring() && dagonzilla.getCharge() >= DagonzillaEntity.MAX_CHARGE && !dagonzilla.wantsToUseBeam && !dagonzilla.wantsToUsePulse) {
				if (dagonzilla.m_217043_().m_188503_(40) == 0) {
					if (hasThermoStacks && dagonzilla.pulseCooldown <= 0) {
						dagonzilla.wantsToUsePulse = true;
					} else if (!hasThermoStacks) {
						dagonzilla.wantsToUseBeam = true;
					}
				}
			}

			// A raised flag keeps the head on the target, and the charge animation starts only
			// once no animation is playing.
			if (!dagonzilla.isFiring() && dagonzilla.wantsToUseBeam && !isBeamCharging) {
				this.dagonzilla.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
				if (dagonzilla.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
					dagonzilla.setAnimation(DagonzillaEntity.ANIMATION_PREPARE_BREATH);
				}
			} else if (!dagonzilla.isFiring() && dagonzilla.wantsToUsePulse && !isPulseCharging) {
				this.dagonzilla.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
				if (dagonzilla.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
					dagonzilla.setAnimation(DagonzillaEntity.ANIMATION_NUCLEAR_PULSE);
				}
			}

			// A trample needs a gap strictly between the combined widths plus 4 and plus 24, so
			// widths 5 and 1 give a window from 10 to 30. Inside that window each call has a 1 in
			// 25 chance.
			if (dist > combinedDist + 4.0D && dist < combinedDist + 24.0D && !this.dagonzilla.m_6069_() && !dagonzilla.isFiring()
					&& !isPulseCharging && !isBeamCharging && !dagonzilla.wantsToUsePulse && !dagonzilla.wantsToUseBeam) {
				if (dagonzilla.getAnimation() == IAnimatedEntity.NO_ANIMATION && dagonzilla.m_217043_().m_188503_(25) == 0) {
					dagonzilla.setAnimation(DagonzillaEntity.ANIMATION_TRAMPLE);
				}
			}

			// This is read after the trample roll, so a trample started above already halts
			// movement in this same call.
			boolean isTrampling = dagonzilla.getAnimation() == DagonzillaEntity.ANIMATION_TRAMPLE;

			if (!isTrampling) {
				this.dagonzilla.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
				if (dist > combinedDist + 1.0D) {
					if (this.pathUpdateCountdown <= 0) {
						boolean success = this.dagonzilla.m_21573_().m_5624_(target, 1.0D);
						if (!success) {
							this.dagonzilla.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
						}
						this.pathUpdateCountdown = 15;
					} else {
						this.pathUpdateCountdown--;
					}
				} else {
					this.dagonzilla.m_21573_().m_26573_();
					this.pathUpdateCountdown = 0;
				}
			} else {
				this.dagonzilla.m_21573_().m_26573_();
				this.dagonzilla.m_21564_(0.0F);
				this.dagonzilla.m_21570_(0.0F);
			}

			if (dist < combinedDist + 3.0D && !dagonzilla.isFiring() && !dagonzilla.wantsToUseBeam && !dagonzilla.wantsToUsePulse && !isBeamCharging && !isPulseCharging && !isTrampling) {
				if (dagonzilla.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
					// Quarters of a random float pick scratch, stomp, tail or bite. When m_20069_
					// is true, stomp and tail are skipped, so 0.6 falls through to bite and bite
					// gets three quarters of the picks.
					float decision = dagonzilla.m_217043_().m_188501_();
					if (decision < 0.25f) {
						dagonzilla.setAnimation(dagonzilla.m_217043_().m_188499_() ? DagonzillaEntity.ANIMATION_LEFT_SCRATCH : DagonzillaEntity.ANIMATION_RIGHT_SCRATCH);
					} else if (decision < 0.50f && !dagonzilla.m_20069_()) {
						dagonzilla.setAnimation(dagonzilla.m_217043_().m_188499_() ? DagonzillaEntity.ANIMATION_LEFT_STOMP : DagonzillaEntity.ANIMATION_RIGHT_STOMP);
					} else if (decision < 0.75f && !dagonzilla.m_20069_()) {
						dagonzilla.setAnimation(dagonzilla.m_217043_().m_188499_() ? DagonzillaEntity.ANIMATION_LEFT_TAIL : DagonzillaEntity.ANIMATION_RIGHT_TAIL);
					} else {
						dagonzilla.setAnimation(DagonzillaEntity.ANIMATION_BITE);
					}
				}
			}
		}
	}
}
