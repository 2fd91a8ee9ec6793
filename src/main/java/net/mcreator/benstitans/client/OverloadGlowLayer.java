/*
 * While the entity has DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, draws the parent's model a
 * second time through a render type built from GLOW_TEXTURE. The pass is scaled up by 1.05, uses
 * light 15728880 and alpha 0.8, and its UV offset grows with the entity's f_19797_ counter.
 */
package net.mcreator.benstitans.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.mcreator.benstitans.DagonzillaEvolvedRegistry;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public class OverloadGlowLayer<T extends LivingEntity, M extends EntityModel<T>> extends RenderLayer<T, M> {
    private static final ResourceLocation GLOW_TEXTURE = new ResourceLocation("benstitans", "textures/effect/nuclear_pulse_blast.png");

    public OverloadGlowLayer(RenderLayerParent<T, M> parent) {
        super(parent);
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        // Without the effect nothing is drawn; with it, f_19797_ 250 and partialTicks 0.5 give
        // scrollTime 250.5, so both UV offsets are 2.505.
        if (entity.m_21023_(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT)) {
            // Calculates a smooth scrolling effect over time
            float scrollTime = entity.f_19797_ + partialTicks;
            
            // Energy swirl render type with a UV offset that scrolls over time
            VertexConsumer vertexConsumer = buffer.m_6299_(RenderType.m_110436_(GLOW_TEXTURE, scrollTime * 0.01F, scrollTime * 0.01F));

            // Opened here and closed by m_85849_ at the end, so the 1.05 scale affects only this
            // draw and not later layers.
            poseStack.m_85836_();
            // Scale slightly outward so the layer wraps around the model
            float scale = 1.05f;
            poseStack.m_85841_(scale, scale, scale); 
            
            // Full-bright light level (15728880)
            this.m_117386_().m_7695_(poseStack, vertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, 0.8F);
            
            poseStack.m_85849_();
        }
    }
}
