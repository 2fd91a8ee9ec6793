// Stand-in for com.github.alexthe666.citadel.client.model.ModelAnimator.
package com.github.alexthe666.citadel.client.model;

public class ModelAnimator {
}
