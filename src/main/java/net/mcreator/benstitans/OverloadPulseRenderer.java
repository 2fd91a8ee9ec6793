/*
 * Client renderer that draws the pulse as a DagonzillaPulseModel. It grows with the same cubic
 * ease-out and per-generation radius as OverloadPulseEntity, using f_19797_ plus partialTicks so
 * growth is smooth between ticks. The texture path is built from the entity's synced texture name
 * and cached. The model is drawn with the alpha-additive render type from
 * DagonzillaEvolvedRenderer and fades out over DURATION.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

public class OverloadPulseRenderer extends EntityRenderer<OverloadPulseEntity> {
    private final DagonzillaPulseModel<OverloadPulseEntity> model;
    /**
     * Static, so it is shared by all instances and never cleared; one entry is created for each
     * distinct texture name.
     */
    private static final Map<String, ResourceLocation> TEXTURE_CACHE = new HashMap<>();
    
    public OverloadPulseRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.model = new DagonzillaPulseModel<>(context.m_174023_(DagonzillaPulseModel.LAYER_LOCATION));
    }
        
    /**
     * Returns true whatever the frustum argument holds.
     */
    @Override
    public boolean m_5523_(OverloadPulseEntity entity, Frustum frustum, double x, double y, double z) {
        return true;
    }
            
    @Override
    public ResourceLocation m_5478_(OverloadPulseEntity entity) {
        String texName = entity.getPulseTexture();
        // The default name overload_pulse maps to benstitans:textures/effect/overload_pulse.png.
        return TEXTURE_CACHE.computeIfAbsent(texName, k ->
            new ResourceLocation("benstitans", "textures/effect/" + k + ".png")
        );
    }
        
    @Override
    public void m_7392_(OverloadPulseEntity entity, float entityYaw, float partialTicks, 
            PoseStack poseStack, MultiBufferSource buffer, int packedLight) {

        float ageInTicks = entity.f_19797_ + partialTicks;
        float expandFrac = Math.min(1.0f, ageInTicks / OverloadPulseEntity.DAMAGE_DURATION);
        float easedProgress = 1.0f - (float)Math.pow(1.0f - expandFrac, 3.0);
        
        int gen = entity.getGeneration();
        // Max radius starts at 3.0 and shrinks each generation
        float maxRadius = 3.0f - (gen * 0.75f);
        // The model is scaled by half the radius
        float scale = easedProgress * (maxRadius / 2.0f);

        // Quadratic opacity fade over the pulse lifetime
        float ageFrac = ageInTicks / OverloadPulseEntity.DURATION;
        if (ageFrac > 1.0f) ageFrac = 1.0f;
        // Opacity is 0.9 at birth, 0.675 at tick 7.5, and held just above
        // zero from tick 15.
        float opacity = (float)Math.max((1.0 - Math.pow(ageFrac, 2.0)) * 0.9f, 0.00001f); 
        
        // This call and m_85849_ must stay paired around the model draw.
        poseStack.m_85836_();
        
        ResourceLocation currentTexture = this.m_5478_(entity);
        VertexConsumer vertexConsumer = buffer.m_6299_(DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(currentTexture));
        
        // Packed light 0xF000F0 is used in place of packedLight, so the pulse is drawn at full
        // brightness.
        model.renderPulse(poseStack, vertexConsumer, 0xF000F0, scale, opacity);
        
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffer, packedLight);
    }
}
