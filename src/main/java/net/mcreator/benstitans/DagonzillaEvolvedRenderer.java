/*
 * Draws the evolved titan through its model and glow layer. While the titan's beam is active, it
 * also draws a layered beam from the mouth to the beam end that the entity reports for the client.
 * m_7392_ first lets the parent draw the body, then aims a pose along the beam and calls
 * renderBeam five times with different widths, alphas and render types, all on one shared
 * PoseStack whose pushes and pops must stay balanced. m_5523_ widens the visibility check to the
 * body parts and the beam, so the titan still renders when only those are in view.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.entity.PartEntity;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class DagonzillaEvolvedRenderer extends MobRenderer<DagonzillaEvolvedEntity, DagonzillaEvolvedModel> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("benstitans", "textures/entities/dagonzilla_evolved.png");
    private static final ResourceLocation TEXTURE_BEAM_INNER = new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_inner.png");
    private static final ResourceLocation TEXTURE_BEAM_OUTER = new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_outer.png");
    /**
     * Three animation frames for the beam's end cap, chosen by tick count in m_7392_.
     */
    private static final ResourceLocation[] TEXTURE_BEAM_ENDS = {
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_0.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_1.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_2.png")
    };

    /**
     * One cap model shared by every renderer instance and every frame; only the pose and tint
     * change between draws.
     */
    private static final DagonzillaEvolvedBeamModel BEAM_END_MODEL = new DagonzillaEvolvedBeamModel();

    public DagonzillaEvolvedRenderer(EntityRendererProvider.Context renderManagerIn) {
        super(renderManagerIn, new DagonzillaEvolvedModel(), 4f);
        this.m_115326_(new DagonzillaEvolvedGlowLayer(this));
    }

    @Override
    public ResourceLocation m_5478_(DagonzillaEvolvedEntity entity) {
        return TEXTURE;
    }

    @Override
    public void m_7392_(DagonzillaEvolvedEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int packedLight) {
        // This is set before the super call so that the parent uses this frame's value: 4 times
        // entity.m_6134_(), for example 8 when that returns 2.
        this.f_114477_ = 4.0f * entity.m_6134_();
        super.m_7392_(entity, entityYaw, partialTicks, poseStack, source, packedLight);
        // This body yaw is treated as degrees below, where it is multiplied by 0.017453292
        // (π/180).
        float bodyYaw = Mth.m_14189_(partialTicks, entity.f_20884_, entity.f_20883_);

        float beamProgress = entity.getBeamProgress(partialTicks);
        Vec3 beamEndVec = entity.getClientBeamEndPosition(partialTicks);
        // The beam is drawn only while progress is above zero, m_6084_ holds, and a client end
        // position exists. A null end position skips the whole beam.
        if (beamProgress > 0 && entity.m_6084_() && beamEndVec != null) {
            // The model's mouth point is turned by π minus the yaw in radians, so it follows the
            // body's facing. A yaw of 0 gives a half turn.
            Vec3 modelOffset = this.m_7200_().getMouthPosition(new Vec3(0, 0.1F, 0)).m_82524_((float) (Math.PI - bodyYaw * 0.017453292F));
            float ageInTicks = entity.f_19797_ + partialTicks;
            // The three axes use the same sine frequency, each shifted 1.2 radians from the last,
            // with an amplitude of 0.075 blocks. At age 0 this gives X 0, Y about 0.070 and Z
            // about 0.051, so the beam origin jitters in a small loop.
            float shakeByX = (float) Math.sin(ageInTicks * 4F) * 0.075F;
            float shakeByY = (float) Math.sin(ageInTicks * 4F + 1.2F) * 0.075F;
            float shakeByZ = (float) Math.sin(ageInTicks * 4F + 2.4F) * 0.075F;
            // This vector runs from the mouth (the interpolated entity position plus the offset)
            // to the beam end. Its length sets the tube length, and its normalized form sets the
            // aim.
            Vec3 rawBeamPosition = beamEndVec.m_82546_(entity.m_20318_(partialTicks).m_82549_(modelOffset));
            float length = (float) rawBeamPosition.m_82553_();
            Vec3 beamDirection = rawBeamPosition.m_82541_();
            // xRot is the angle down from straight up, and yRot is the heading in the X-Z plane
            // measured from +X. For a direction (0,0,1) both are π/2, so both rotations below
            // become 0, and the beam is drawn along local +Z without turning.
            float xRot = (float) Math.acos(beamDirection.f_82480_);
            float yRot = (float) Math.atan2(beamDirection.f_82481_, beamDirection.f_82479_);
            // Width grows with progress; a progress of 0.5 gives a core half-width of 0.75.
            float width = beamProgress * 1.5F;
            // This outer push is popped after the last pass. The two inner push/pop pairs keep
            // their scales from leaking into later passes.
            poseStack.m_85836_();
            poseStack.m_85837_(modelOffset.f_82479_ + shakeByX, modelOffset.f_82480_ + shakeByY, modelOffset.f_82481_ + shakeByZ);
            // The angles are in radians and are changed to degrees with 57.295776 (180/π).
            poseStack.m_252781_(Axis.f_252436_.m_252977_((1.5707964F - yRot) * 57.295776F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_((-1.5707964F + xRot) * 57.295776F));
            poseStack.m_252781_(Axis.f_252403_.m_252977_(45F));
            // Moves to the next texture every 2 ticks and wraps after 3: ticks 0–1 use frame 0,
            // 2–3 frame 1, 4–5 frame 2, and 6 frame 0 again.
            int frame = (entity.f_19797_ / 2) % 3;
            ResourceLocation currentEndTexture = TEXTURE_BEAM_ENDS[frame];
            // The core is drawn twice, once with the emissive solid type and once with the
            // m_110488_ type, and both passes include the end cap.
            renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1F,
                    BeamRenderTypes.getSolidEmissive(TEXTURE_BEAM_INNER),
                    BeamRenderTypes.getSolidEmissive(currentEndTexture));
            renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1F,
                    RenderType.m_110488_(TEXTURE_BEAM_INNER),
                    RenderType.m_110488_(currentEndTexture));
            poseStack.m_85836_();
            // Scales only X and Y, so this core copy is 15% wider while its length along Z stays
            // the same. It has no cap.
            poseStack.m_85841_(1.15F, 1.15F, 1);
            renderBeam(entity, poseStack, source, partialTicks, width, length, true, 1F,
                    RenderType.m_110488_(TEXTURE_BEAM_INNER),
                    null);
            poseStack.m_85849_();
            // Outer shells at alpha 0.5, then a copy 1.3 times wider at alpha 0.25, both with
            // additive blending.
            renderBeam(entity, poseStack, source, partialTicks, width, length, false, 0.5F,
                    BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER),
                    null);
            poseStack.m_85836_();
            poseStack.m_85841_(1.3F, 1.3F, 1);
            renderBeam(entity, poseStack, source, partialTicks, width, length, false, 0.25F,
                    BeamRenderTypes.getAlphaAdditive(TEXTURE_BEAM_OUTER),
                    null);
            poseStack.m_85849_();
            poseStack.m_85849_();
        }
    }

    /**
     * Builds one tube of quads along local +Z, from z=0 at the mouth to length, then optionally
     * adds a cap model near the far end. When inner is true, the tube has 4 sides, keeps constant
     * alpha and scrolls at half speed. When it is false, the tube has 8 sides, is 0.25 wider, and
     * fades to zero alpha at the far end.
     */
    private void renderBeam(DagonzillaEvolvedEntity entity, PoseStack poseStack, MultiBufferSource source, float partialTicks, float width, float length, boolean inner, float alphaMult, RenderType renderType, RenderType endCapRenderType) {
        {
            poseStack.m_85836_();
            int vertices = inner ? 4 : 8;
            VertexConsumer vertexconsumer = source.m_6299_(renderType);
            // Brightness swings between 0.9 and 1.0, repeating about every 12.6 ticks (2π/0.5).
            float pulse = (float) (Math.sin((entity.f_19797_ + partialTicks) * 0.5) * 0.05 + 0.95);
            float speed = inner ? 0.5F : 1F;
            float startA = alphaMult;
            float endA = inner ? alphaMult : 0;
            if (!inner) {
                // For example, at full progress the core half-width is 1.5 and the shell's is 1.75
                // before any pose scaling.
                width += 0.25F;
            }
            // V scrolls toward the mouth over time: by 0.4 per tick for inner tubes and 0.8 per
            // tick for outer ones.
            float v = (entity.f_19797_ + partialTicks) * -0.8f * speed;
            // The texture repeats every 2 blocks of length on inner tubes and about every 2.22
            // blocks on outer ones.
            float vEnd = v + length * (inner ? 0.5f : 0.45f);
            float prevX = -width;
            float prevY = 0;
            float prevU = 0;
            PoseStack.Pose pose = poseStack.m_85850_();
            Matrix4f matrix4f = pose.m_252922_();
            // Each segment is a quad from a narrowed ring at the mouth to the full ring at the beam end
            for (int j = 0; j <= vertices; ++j) {
                Matrix3f matrix3f = pose.m_252943_();
                // Angles start at π, so j=0 sits at (−width, 0), which matches the initial prev
                // values. The last j lands at π+2π, back on that point, which closes the ring.
                float x = Mth.m_14089_((float) Math.PI + j * 6.2831855F / vertices) * width;
                float y = Mth.m_14031_((float) Math.PI + j * 6.2831855F / vertices) * width;
                // Each side of the ring spans one full unit of U.
                float nextU = 1 + j;

                // At the mouth the ring is 55% of the full width, so the tube tapers toward the
                // entity. A width of 1.5 gives a mouth radius of 0.825.
                float startRenderCutoff = 0.55F;
                // 15728880 is the full-bright packed light value, so world lighting does not
                // darken the beam. Each quad runs prev-start, prev-end, next-end, next-start.
                vertexconsumer.m_252986_(matrix4f, prevX * startRenderCutoff, prevY * startRenderCutoff, 0F).m_85950_(pulse, pulse, pulse, startA).m_7421_(prevU, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
                vertexconsumer.m_252986_(matrix4f, prevX, prevY, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(prevU, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
                vertexconsumer.m_252986_(matrix4f, x, y, length).m_85950_(pulse, pulse, pulse, endA).m_7421_(nextU, vEnd).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
                vertexconsumer.m_252986_(matrix4f, x * startRenderCutoff, y * startRenderCutoff, 0F).m_85950_(pulse, pulse, pulse, startA).m_7421_(nextU, v).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(matrix3f, 0.0F, 1.0F, 0.0F).m_5752_();
                prevX = x;
                prevY = y;
                prevU = nextU;
            }
            // The cap is drawn only when a cap type is given. The widened core and both outer
            // shells pass null.
            if (endCapRenderType != null) {
                VertexConsumer endVertexConsumer = source.m_6299_(endCapRenderType);
                poseStack.m_85836_();
                // The cap sits 1.5 blocks back from the far end and is scaled by the tube's width.
                poseStack.m_252880_(0, 0, length - 1.5F);
                poseStack.m_252781_(Axis.f_252403_.m_252977_(45F));
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90F));
                poseStack.m_85841_(width, width, width);
                BEAM_END_MODEL.m_7695_(poseStack, endVertexConsumer, 15728880, OverlayTexture.f_118083_, pulse, pulse, pulse, alphaMult);
                poseStack.m_85849_();
            }
            poseStack.m_85849_();
        }
    }

    @Override
    public boolean m_5523_(DagonzillaEvolvedEntity entity, Frustum camera, double x, double y, double z) {
        if (super.m_5523_(entity, camera, x, y, z)) {
            return true;
        }
        for (PartEntity<?> part : entity.getParts()) {
            if (camera.m_113029_(part.m_6921_())) {
                return true;
            }
        }
        if (entity.isFiring()) {
            Vec3 endBeam = entity.getClientBeamEndPosition(1.0F);
            if (endBeam != null) {
                Vec3 beamStart = entity.getBeamShootFrom(1F);
                return camera.m_113029_(new AABB(endBeam.f_82479_, endBeam.f_82480_, endBeam.f_82481_, beamStart.f_82479_, beamStart.f_82480_, beamStart.f_82481_));
            }
        }
        return false;
    }


    /**
     * This abstract subclass exists so its static methods can reach the protected static shards
     * and m_173215_ of RenderType. Its constructor only passes its arguments through.
     */
    public static abstract class BeamRenderTypes extends RenderType {

        public BeamRenderTypes(String s, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
            super(s, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
        }


        /**
         * Each call builds a new composite state and type for the given texture. The two methods
         * differ only in the shards given to m_110685_ and m_110687_, and in their names.
         */
        public static RenderType getAlphaAdditive(ResourceLocation texture) {
            RenderType.CompositeState state = RenderType.CompositeState.m_110628_().m_173292_(f_173073_).m_173290_(new RenderStateShard.TextureStateShard(texture, false, false)).m_110685_(f_110136_).m_110661_(f_110110_).m_110687_(f_110115_).m_110677_(f_110154_).m_110691_(false);
            return m_173215_("dagonzilla_alpha_additive", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
        }

        public static RenderType getSolidEmissive(ResourceLocation texture) {
            RenderType.CompositeState state = RenderType.CompositeState.m_110628_().m_173292_(f_173073_).m_173290_(new RenderStateShard.TextureStateShard(texture, false, false)).m_110685_(f_110139_).m_110661_(f_110110_).m_110687_(f_110114_).m_110677_(f_110154_).m_110691_(false);
            return m_173215_("dagonzilla_solid_core", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
        }

    }

}
