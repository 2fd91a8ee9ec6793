/*
 * Goal that steers a DagonzillaEvolvedEntity toward its m_5448_ target and chooses which attack
 * animation to start. m_8036_ accepts only a non-null target whose m_6084_ is true. m_8056_ resets
 * the path countdown and may start a roar. Each m_8037_ call may commit to a beam or a pulse once
 * getCharge reaches MAX_CHARGE, start the matching animation, possibly start a trample at mid
 * range, path toward the target on a countdown, and pick a melee animation when close. The
 * entity's wantsToUseBeam and wantsToUsePulse flags are set here but cleared nowhere in this
 * class.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;

public class DagonzillaEvolvedAttackGoal extends Goal {
    private final DagonzillaEvolvedEntity dagonzillaevolved;
    /**
     * Counts the m_8037_ calls left before the next path request. It is reset to 0 on start and
     * when in range, so the next call that finds the target far away requests a path at once.
     */
    private int pathUpdateCountdown;

    public DagonzillaEvolvedAttackGoal(DagonzillaEvolvedEntity dagonzillaevolved) {
        // MOVE and LOOK are registered through m_7021_ as the controls this goal claims.
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        this.dagonzillaevolved = dagonzillaevolved;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.dagonzillaevolved.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.pathUpdateCountdown = 0;
        // A roar starts only when no animation is playing, so starting the goal never replaces a
        // running animation; m_188499_ picks between the two roars.
        if (this.dagonzillaevolved.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
            this.dagonzillaevolved.setAnimation(this.dagonzillaevolved.m_217043_().m_188499_() ? DagonzillaEvolvedEntity.ANIMATION_ROAR_1 : DagonzillaEvolvedEntity.ANIMATION_ROAR_2);
        }
    }

    @Override
    public void m_8041_() {
        this.dagonzillaevolved.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = this.dagonzillaevolved.m_5448_();
        if (target != null) {
            double dist = this.dagonzillaevolved.m_20270_(target);
            // Every range test is measured against the sum of both m_20205_ values. For example,
            // widths 10 and 1 give combinedDist 11: melee below 14, pathing beyond 12, trample
            // between 15 and 35.
            float combinedDist = this.dagonzillaevolved.m_20205_() + target.m_20205_();
            boolean isPulsing = this.dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE;
            boolean isBeamCharging = this.dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH;
            
            // A special attack can be chosen only when the entity is not firing, its charge is at
            // least MAX_CHARGE and no choice is pending; even then, a choice is made only on calls
            // where m_188503_(40) returns 0.
            if (!this.dagonzillaevolved.isFiring() && this.dagonzillaevolved.getCharge() >= DagonzillaEvolvedEntity.MAX_CHARGE && !this.dagonzillaevolved.wantsToUseBeam && !this.dagonzillaevolved.wantsToUsePulse) {
                if (this.dagonzillaevolved.m_217043_().m_188503_(40) == 0) {
                    // The pulse needs m_21223_ divided by m_21233_ to be at most 0.5,
                    // pulseCooldown at most 0 and a true m_188499_. If any of these fails, the
                    // beam flag is set instead, so above half the ratio the beam is always chosen.
                    if (this.dagonzillaevolved.m_21223_() / this.dagonzillaevolved.m_21233_() <= 0.5F && this.dagonzillaevolved.pulseCooldown <= 0 && this.dagonzillaevolved.m_217043_().m_188499_()) {
                        this.dagonzillaevolved.wantsToUsePulse = true;
                    } else {
                        this.dagonzillaevolved.wantsToUseBeam = true;
                    }
                }
            }
            
            // While a choice is pending and its animation is not yet playing, the goal faces the
            // target and starts the pulse or breath animation once the current animation has
            // ended. If both flags are set, the pulse wins.
            if (!this.dagonzillaevolved.isFiring() && ((this.dagonzillaevolved.wantsToUseBeam && !isBeamCharging) || (this.dagonzillaevolved.wantsToUsePulse && !isPulsing))) {
                this.dagonzillaevolved.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
                
                if (this.dagonzillaevolved.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
                    if (this.dagonzillaevolved.wantsToUsePulse) {
                        this.dagonzillaevolved.setAnimation(DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE);
                    } else {
                        this.dagonzillaevolved.setAnimation(DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH);
                    }
                }
            }
            
            // A trample needs distance strictly between combinedDist + 4 and combinedDist + 24,
            // m_6069_ false, no special attack pending or playing, no animation, and m_188503_(25)
            // returning 0.
            if (dist > combinedDist + 4.0D && dist < combinedDist + 24.0D && 
                !this.dagonzillaevolved.m_6069_() && !this.dagonzillaevolved.isFiring() && 
                !isPulsing && !isBeamCharging &&
                !this.dagonzillaevolved.wantsToUsePulse && !this.dagonzillaevolved.wantsToUseBeam &&
                this.dagonzillaevolved.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
                if (this.dagonzillaevolved.m_217043_().m_188503_(25) == 0) {
                    this.dagonzillaevolved.setAnimation(DagonzillaEvolvedEntity.ANIMATION_TRAMPLE);
                }
            }

            boolean isTrampling = this.dagonzillaevolved.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_TRAMPLE;
            // During a trample, looking and pathing are skipped, the path is cleared, and m_21564_
            // and m_21570_ are set to 0 on every call.
            if (!isTrampling) {
                this.dagonzillaevolved.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
                // Beyond combinedDist + 1, the countdown is set to 15 and then decremented once
                // per call, so a path is requested on every 16th call. If m_5624_ returns false,
                // m_21566_().m_6849_ is sent the target's coordinates instead.
                if (dist > combinedDist + 1.0D) {
                    if (pathUpdateCountdown <= 0) {
                        boolean success = this.dagonzillaevolved.m_21573_().m_5624_(target, 1.0D);
                        if (!success) {
                            this.dagonzillaevolved.m_21566_().m_6849_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 1.0D);
                        }
                        pathUpdateCountdown = 15;
                    } else {
                        pathUpdateCountdown--;
                    }
                } else {
                    this.dagonzillaevolved.m_21573_().m_26573_();
                    pathUpdateCountdown = 0;
                }
            } else {
                this.dagonzillaevolved.m_21573_().m_26573_();
                this.dagonzillaevolved.m_21564_(0.0F);
                this.dagonzillaevolved.m_21570_(0.0F);
            }

            // Melee is chosen only within combinedDist + 3, with no special attack pending or
            // playing, and only when no animation is running.
            if (dist < combinedDist + 3.0D && !this.dagonzillaevolved.isFiring() && 
                !this.dagonzillaevolved.wantsToUseBeam && !this.dagonzillaevolved.wantsToUsePulse &&
                !isPulsing && !isBeamCharging) {
                if (this.dagonzillaevolved.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
                    // decision is split into quarters: below 0.25 a scratch, below 0.5 a stomp,
                    // below 0.75 a tail swipe, otherwise a bite. When m_20069_ is true, the stomp
                    // and tail bands fall through to the bite, so a decision of 0.4 then gives a
                    // bite.
                    float decision = this.dagonzillaevolved.m_217043_().m_188501_();
                    if (decision < 0.25F) {
                        this.dagonzillaevolved.setAnimation(this.dagonzillaevolved.m_217043_().m_188499_() ? DagonzillaEvolvedEntity.ANIMATION_LEFT_SCRATCH : DagonzillaEvolvedEntity.ANIMATION_RIGHT_SCRATCH);
                    } else if (decision < 0.50F && !this.dagonzillaevolved.m_20069_()) {
                        this.dagonzillaevolved.setAnimation(this.dagonzillaevolved.m_217043_().m_188499_() ? DagonzillaEvolvedEntity.ANIMATION_LEFT_STOMP : DagonzillaEvolvedEntity.ANIMATION_RIGHT_STOMP);
                    } else if (decision < 0.75F && !this.dagonzillaevolved.m_20069_()) {
                        this.dagonzillaevolved.setAnimation(this.dagonzillaevolved.m_217043_().m_188499_() ? DagonzillaEvolvedEntity.ANIMATION_LEFT_TAIL : DagonzillaEvolvedEntity.ANIMATION_RIGHT_TAIL);
                    } else {
                        this.dagonzillaevolved.setAnimation(DagonzillaEvolvedEntity.ANIMATION_BITE);
                    }
                }
            }
        }
    }
}
