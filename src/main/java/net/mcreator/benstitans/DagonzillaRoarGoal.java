/*
 * Makes the titan stop moving and play one of two roar animations at random intervals. An initial
 * cooldown of 100 to 299 ticks goes down by one on each m_8036_ poll. After that, each poll has a
 * 1-in-40 chance to start while no animation is playing. The goal runs for as long as a roar
 * animation is active, and stopping it sets a new cooldown of 300 to 899.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class DagonzillaRoarGoal extends Goal {
	private final DagonzillaEntity titan;
	private int roarCooldown;

	public DagonzillaRoarGoal(DagonzillaEntity titan) {
		this.titan = titan;
		// Claiming MOVE and LOOK stops goals that use those flags while the titan roars.
		this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.roarCooldown = 100 + titan.m_217043_().m_188503_(200);
	}

	@Override
	public boolean m_8036_() {
		if (roarCooldown > 0) {
			roarCooldown--;
			return false;
		}
		return titan.getAnimation() == IAnimatedEntity.NO_ANIMATION && titan.m_217043_().m_188503_(40) == 0;
	}

	@Override
	public boolean m_8045_() {
		return titan.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_1 || titan.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2;
	}

	@Override
	public void m_8056_() {
		// The current path is cleared so the titan stands still for the roar.
		titan.m_21573_().m_26573_();
		titan.setAnimation(titan.m_217043_().m_188499_() ? DagonzillaEntity.ANIMATION_ROAR_1 : DagonzillaEntity.ANIMATION_ROAR_2);
	}

	@Override
	public void m_8041_() {
		roarCooldown = 300 + titan.m_217043_().m_188503_(600);
	}
}
