/*
 * Plays one of two roar animations on the evolved titan from time to time, with a countdown
 * between roars. The countdown falls by one on each m_8036_ call. After it runs out, each check
 * with no animation playing has a 1-in-40 chance to start a roar.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class DagonzillaEvolvedRoarGoal extends Goal {

    private final DagonzillaEvolvedEntity titan;
    private int roarCooldown;

    public DagonzillaEvolvedRoarGoal(DagonzillaEvolvedEntity titan) {
        this.titan = titan;
        this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
        // The first roar waits 100 checks plus a random amount; a draw of 50 gives 150.
        this.roarCooldown = 100 + titan.m_217043_().m_188503_(200);
    }

    @Override
    public boolean m_8036_() {
        // The check that brings the count down still returns false, so a count of 1 delays the
        // roar by one more check.
        if (this.roarCooldown > 0) {
            this.roarCooldown--;
            return false;
        }
        return this.titan.getAnimation() == IAnimatedEntity.NO_ANIMATION
                && this.titan.m_217043_().m_188503_(40) == 0;
    }

    @Override
    public boolean m_8045_() {
        return this.titan.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_1
                || this.titan.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_2;
    }

    @Override
    public void m_8056_() {
        this.titan.m_21573_().m_26573_();
        // Picks ROAR_1 or ROAR_2 on a random boolean; the goal continues while either animation
        // plays.
        this.titan.setAnimation(this.titan.m_217043_().m_188499_()
                ? DagonzillaEvolvedEntity.ANIMATION_ROAR_1
                : DagonzillaEvolvedEntity.ANIMATION_ROAR_2);
    }

    @Override
    public void m_8041_() {
        // Each finished roar resets the wait to 300 plus a random amount.
        this.roarCooldown = 300 + this.titan.m_217043_().m_188503_(600);
    }

}
