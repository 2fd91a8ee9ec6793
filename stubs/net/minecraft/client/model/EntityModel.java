// Stand-in for net.minecraft.client.model.EntityModel.
package net.minecraft.client.model;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.Entity;

public abstract class EntityModel<T extends Entity> extends Model {
    /** pose parts: entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch; mod overrides: DagonzillaEvolvedModel, DagonzillaPulseModel */
    public void m_6973_(T p0, float p1, float p2, float p3, float p4, float p5) {  }

    /** baby flag; field default true, LivingEntityRenderer.render sets it to entity.isBaby() each frame */
    public boolean f_102610_;
}
