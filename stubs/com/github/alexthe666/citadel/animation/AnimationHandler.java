// Stand-in for com.github.alexthe666.citadel.animation.AnimationHandler.
package com.github.alexthe666.citadel.animation;

public enum AnimationHandler {
    ;
}
