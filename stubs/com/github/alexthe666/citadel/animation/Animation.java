// Stand-in for com.github.alexthe666.citadel.animation.Animation.
package com.github.alexthe666.citadel.animation;

public class Animation {
}
