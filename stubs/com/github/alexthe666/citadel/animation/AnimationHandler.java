// Stand-in for Citadel's AnimationHandler: starts an entity on NO_ANIMATION, advances its animation tick while it is below the
// duration and ends the animation when the tick reaches it.
package com.github.alexthe666.citadel.animation;

public enum AnimationHandler {
    INSTANCE;

    /** Called once per entity tick. */
    public void updateAnimations(IAnimatedEntity entity) {
        Animation animation = entity.getAnimation();
        if (animation == null) {
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
            return;
        }
        if (animation == IAnimatedEntity.NO_ANIMATION) return;
        if (entity.getAnimationTick() < animation.getDuration()) entity.setAnimationTick(entity.getAnimationTick() + 1);
        if (entity.getAnimationTick() == animation.getDuration()) {
            entity.setAnimationTick(0);
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
        }
    }
}
