// Stand-in for Citadel's AnimationHandler: advances an entity's animation tick and ends the animation at its duration.
package com.github.alexthe666.citadel.animation;

public enum AnimationHandler {
    INSTANCE;

    /** Called once per entity tick. */
    public void updateAnimations(IAnimatedEntity entity) {
        Animation animation = entity.getAnimation();
        if (animation == null || animation == IAnimatedEntity.NO_ANIMATION) return;
        entity.setAnimationTick(entity.getAnimationTick() + 1);
        if (entity.getAnimationTick() >= animation.getDuration()) {
            entity.setAnimationTick(0);
            entity.setAnimation(IAnimatedEntity.NO_ANIMATION);
        }
    }
}
