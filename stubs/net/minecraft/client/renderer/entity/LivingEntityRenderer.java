// Stand-in for Minecraft's LivingEntityRenderer: poses the model from the entity, draws the body, then every layer.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    protected M model;
    private final List<RenderLayer<T, M>> layers = new ArrayList<>();

    public LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.f_114477_ = shadowRadius;
    }

    public final boolean m_115326_(RenderLayer<T, M> layer) {
        return layers.add(layer);
    }

    public List<RenderLayer<T, M>> layers() {
        return Collections.unmodifiableList(layers);
    }

    @Override
    public M m_7200_() {
        return model;
    }

    /**
     * Model space has Y down and the feet at 24/16: the pose is turned to the body yaw, flipped and lifted,
     * the model posed, the body drawn with m_7225_ (skipped when null), then each layer in order.
     */
    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        poseStack.m_85836_();
        model.f_102610_ = entity.m_6162_();
        float bodyYaw = rotLerp(partialTicks, entity.f_20884_, entity.f_20883_);
        float headYaw = rotLerp(partialTicks, entity.f_20886_, entity.f_20885_);
        float netHeadYaw = wrapDegrees(headYaw - bodyYaw);
        float headPitch = entity.f_19860_ + (entity.m_146909_() - entity.f_19860_) * partialTicks;
        float ageInTicks = entity.f_19797_ + partialTicks;
        poseStack.m_252781_(Axis.f_252436_.m_252977_(180f - bodyYaw));
        poseStack.m_85841_(-1, -1, 1);
        poseStack.m_252880_(0, -1.501f, 0);
        float limbSwing = entity.f_267362_.position(partialTicks);
        float limbSwingAmount = Math.min(1.0F, entity.f_267362_.speed(partialTicks));
        model.m_6973_(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
        RenderType type = m_7225_(entity, true, false, false);
        if (type != null) {
            model.m_7695_(poseStack, buffers.m_6299_(type), packedLight, m_115338_(entity, 0), 1, 1, 1, 1);
        }
        for (RenderLayer<T, M> layer : layers) {
            layer.m_6494_(poseStack, buffers, packedLight, entity, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch);
        }
        poseStack.m_85849_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, buffers, packedLight);
    }

    /** body type: bodyVisible, translucent, glowing; null draws no body */
    protected RenderType m_7225_(T entity, boolean bodyVisible, boolean translucent, boolean glowing) {
        if (translucent) return RenderType.m_110467_(m_5478_(entity));
        if (bodyVisible) return RenderType.entityCutoutNoCull(m_5478_(entity));
        return glowing ? RenderType.m_110491_(m_5478_(entity)) : null;
    }

    /** Packed overlay: u = white flash (0-15 from whiteness 0-1), v = red while hurt (first half of the hurt cooldown) or dead. */
    public static int m_115338_(LivingEntity entity, float whiteness) {
        boolean red = entity.f_19802_ > 10 || entity.m_21223_() <= 0;
        int white = Math.round(Math.max(0, Math.min(1, whiteness)) * 15);
        return OverlayTexture.pack(white, red ? OverlayTexture.RED : OverlayTexture.NORMAL);
    }

    static float rotLerp(float t, float from, float to) {
        return from + wrapDegrees(to - from) * t;
    }

    static float wrapDegrees(float degrees) {
        float d = degrees % 360;
        if (d >= 180) d -= 360;
        if (d < -180) d += 360;
        return d;
    }
}
