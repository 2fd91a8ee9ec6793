// Stand-in for Citadel's IAnimatedEntity: an entity that plays one Animation at a time with a tick counter.
package com.github.alexthe666.citadel.animation;

public interface IAnimatedEntity {
    /** the "nothing playing" animation */
    Animation NO_ANIMATION = Animation.create(0);

    int getAnimationTick();

    void setAnimationTick(int tick);

    Animation getAnimation();

    void setAnimation(Animation animation);

    Animation[] getAnimations();
}
