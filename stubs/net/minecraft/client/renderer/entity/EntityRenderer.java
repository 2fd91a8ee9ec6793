// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
    /** texture for the entity; mod overrides in 6 classes */
    public ResourceLocation m_5478_(T p0) { return null; }

    /** draw entity: entityYaw, partialTicks, pose, buffers, packedLight; mod overrides in 6 classes */
    public void m_7392_(T p0, float p1, float p2, PoseStack p3, MultiBufferSource p4, int p5) {  }

    /** radius of the ground shadow */
    public float f_114477_;

    /** culling test; camX, camY, camZ; mod overrides in 6 classes */
    public boolean m_5523_(T p0, Frustum p1, double p2, double p3, double p4) { return false; }
}
