/*
 * Draws Titan01Entity with Titan01Model and one fixed texture. Each frame it resizes the base 4.0
 * value from the entity's m_6134_. It picks a render type from the visibility flags. Culling is
 * widened so the titan is drawn when any part's m_6921_ box is visible, even if the main box is
 * not.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.entity.PartEntity;

public class Titan01Renderer extends MobRenderer<Titan01Entity, Titan01Model> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("benstitans", "textures/entities/titan01.png");

    public Titan01Renderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new Titan01Model(), 4.0f);
    }

    @Override
    public ResourceLocation m_5478_(Titan01Entity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(Titan01Entity entityIn, float entityYaw, float partialTicks, PoseStack matrixStackIn, MultiBufferSource bufferIn, int packedLightIn) {
        // Recomputed before the super call so the current frame uses it; an m_6134_ of 1.5 gives
        // 6.0.
        this.f_114477_ = 4.0f * entityIn.m_6134_();
        super.m_7392_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
    }

    @Nullable
    @Override
    protected RenderType m_7225_(Titan01Entity entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        ResourceLocation resourcelocation = this.m_5478_(entity);
        // Translucent wins over visible, and glowing is checked last; null means nothing is drawn
        // when none of the three applies.
        if (translucent) {
            return RenderType.m_110467_(resourcelocation);
        } else if (bodyVisible) {
            return RenderType.m_110473_(resourcelocation);
        } else {
            return glowing ? RenderType.m_110491_(resourcelocation) : null;
        }
    }

    @Override
    public boolean m_5523_(Titan01Entity livingEntity, Frustum camera, double camX, double camY, double camZ) {
        if (super.m_5523_(livingEntity, camera, camX, camY, camZ)) {
            return true;
        } else {
            // Vanilla's bounding box check failed, check multipart entity's bounding boxes
            for (PartEntity<?> part : livingEntity.getParts()) {
                // These are the Titan01PartEntity boxes that were widened by 2.0, 0.5 and 2.0.
                if (camera.m_113029_(part.m_6921_())) {
                    return true;
                }
            }
            return false;
        }
    }

}
