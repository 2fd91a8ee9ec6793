// Stand-in for com.github.alexthe666.citadel.animation.IAnimatedEntity.
package com.github.alexthe666.citadel.animation;

public interface IAnimatedEntity {
}
