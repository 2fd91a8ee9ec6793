/*
 * Melee goal for Titan01Entity that runs while its target is non-null and m_6084_ is true. Each
 * tick it faces the target except during tail and stomp animations, re-paths when needed, and
 * starts a random attack animation at close range. lastNavToPos holds the target position at the
 * last path request and is cleared on start, so the first tick always paths.
 */
package net.mcreator.benstitans;

import com.github.alexthe666.citadel.animation.Animation;
import com.github.alexthe666.citadel.animation.IAnimatedEntity;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.phys.Vec3;

public class Titan01AttackGoal extends Goal {

    private final Titan01Entity titan;
    private Vec3 lastNavToPos;

    public Titan01AttackGoal(Titan01Entity titan) {
        this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        this.titan = titan;
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = this.titan.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8056_() {
        this.lastNavToPos = null;
    }

    /**
     * Does nothing, so any playing animation is left running when the goal stops.
     */
    @Override
    public void m_8041_() {}

    @Override
    public void m_8037_() {
        LivingEntity target = this.titan.m_5448_();
        if (target == null) return;

        double dist = this.titan.m_20270_(target);
        // Both widths are summed. Example: with widths 4 and 0.6 this is 4.6, so re-pathing on a
        // finished path needs a distance above 5.6, and attacks start below 7.6.
        float combinedDist = (this.titan.m_20205_() + target.m_20205_());

        // Don't turn to look at the target during tail and stomp attacks
        if (this.titan.getAnimation() != Titan01Entity.ANIMATION_RIGHT_TAIL && this.titan.getAnimation() != Titan01Entity.ANIMATION_LEFT_TAIL && this.titan.getAnimation() != Titan01Entity.ANIMATION_LEFT_STOMP && this.titan.getAnimation() != Titan01Entity.ANIMATION_RIGHT_STOMP) {
            this.titan.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 1.0F, 30.0F);
        }

        // A new path is also requested when the target has moved more than the titan's width minus
        // 1 from the last path spot.
        if (this.lastNavToPos == null || (this.titan.m_21573_().m_26571_() && dist > combinedDist + 1.0) || this.lastNavToPos.m_82554_(target.m_20182_()) > this.titan.m_20205_() - 1.0) {
            this.titan.m_21573_().m_5624_(target, 1.0);
            this.lastNavToPos = target.m_20182_();
        }

        if (dist < combinedDist + 3.0 && this.titan.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
            float decision = this.titan.m_217043_().m_188501_();
            // Scratch covers draws below 0.25, stomp 0.25 to 0.5, tail 0.5 to 0.75, and bite the
            // rest. When m_6162_() is true, stomp and tail are skipped, so bite takes 75%.
            if (decision < 0.25) {
                this.tryAnimation(this.titan.m_217043_().m_188499_() ? Titan01Entity.ANIMATION_LEFT_SCRATCH : Titan01Entity.ANIMATION_RIGHT_SCRATCH);
            } else if (decision < 0.5 && !this.titan.m_6162_()) {
                this.tryAnimation( this.titan.m_217043_().m_188499_() ? Titan01Entity.ANIMATION_LEFT_STOMP : Titan01Entity.ANIMATION_RIGHT_STOMP);
            } else if (decision < 0.75 && !this.titan.m_6162_()) {
                this.tryAnimation(this.titan.m_217043_().m_188499_() ? Titan01Entity.ANIMATION_LEFT_TAIL : Titan01Entity.ANIMATION_RIGHT_TAIL);
            } else {
                this.tryAnimation(Titan01Entity.ANIMATION_BITE);
            }
        }
    }

    /**
     * Sets the animation only when none is playing, and returns whether it did so.
     */
    private boolean tryAnimation(Animation animation) {
        if (this.titan.getAnimation() == IAnimatedEntity.NO_ANIMATION) {
            this.titan.setAnimation(animation);
            return true;
        }
        return false;
    }

}
