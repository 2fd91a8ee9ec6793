// Stand-in for com.github.alexthe666.citadel.client.model.AdvancedEntityModel.
package com.github.alexthe666.citadel.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public abstract class AdvancedEntityModel<T extends Entity> extends EntityModel<T> {
}
