// Stand-in for Minecraft's EntityModel: a model posed from an entity each frame.
package net.minecraft.client.model;

import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** baby flag; LivingEntityRenderer sets it from the entity each frame */
    public boolean f_102610_;

    /** pose the parts: entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch */
    public abstract void m_6973_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch);
}
