/*
 * Stops navigation and starts one of two roar animations, chosen at random, holding the MOVE and
 * LOOK flags for as long as either roar animation is set. roarCooldown drops by one on each
 * m_8036_ call while positive. After that, a roar starts only when no animation is playing and the
 * random roll hits. Stopping sets a longer cooldown.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class Titan01RoarGoal extends Goal {

    private final Titan01Entity titan;
    private int roarCooldown;

    public Titan01RoarGoal(Titan01Entity titan) {
        this.titan = titan;
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.roarCooldown = 100 + titan.m_217043_().m_188503_(200);
    }

    @Override
    public boolean m_8036_() {
        if (this.roarCooldown > 0) {
            this.roarCooldown--;
            return false;
        } else {
            // No decrement happens here, so the cooldown must first reach zero before any roll is
            // made.
            return this.titan.getAnimation() == IAnimatedEntity.NO_ANIMATION && this.titan.m_217043_().m_188503_(40) == 0;
        }
    }

    @Override
    public boolean m_8045_() {
        return this.titan.getAnimation() == Titan01Entity.ANIMATION_ROAR_1 || this.titan.getAnimation() == Titan01Entity.ANIMATION_ROAR_2;
    }

    @Override
    public void m_8056_() {
        this.titan.m_21573_().m_26573_();
        this.titan.setAnimation(this.titan.m_217043_().m_188499_() ? Titan01Entity.ANIMATION_ROAR_1 : Titan01Entity.ANIMATION_ROAR_2);
    }

    @Override
    public void m_8041_() {
        this.roarCooldown = 300 + this.titan.m_217043_().m_188503_(600);
    }

}
