/*
 * Draws a summoning effect for TitanSummonerEntity from its tick age plus the partial tick. The
 * effect has three parts: a flat animated portal quad, a beam rising from it built by
 * renderUpwardBeam in several stacked layers, and a burst of translucent light rays from
 * renderLightRays. The main render method picks one of two sequences. In despawn mode it shows the
 * portal and rays over 100 ticks; otherwise it waits 200 ticks, then runs 260 active ticks.
 * Textures, ray colour and the beam-end model follow the entity's evolved flag, and the inverted
 * flag flips the whole effect upside down. Each helper pushes and pops the PoseStack in matched
 * pairs, so callers get the stack back as they passed it.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

@SuppressWarnings("removal")
public class TitanSummonerRenderer extends EntityRenderer<TitanSummonerEntity> {
    /**
     * Portal sprite sheets returned by m_5478_. The quad samples one quarter of the texture height
     * per frame, so the sheet is read as four frames stacked vertically.
     */
    private static final ResourceLocation PORTAL_TEXTURE_EVOLVED = new ResourceLocation("benstitans", "textures/effect/titan_portal.png");
    private static final ResourceLocation PORTAL_TEXTURE_BASE = new ResourceLocation("benstitans", "textures/effect/titan_portal_blue.png");

    /**
     * Evolved beam textures: the inner one feeds the core and the two inner layers, the outer one
     * the two additive shells.
     */
    private static final ResourceLocation TEXTURE_BEAM_INNER_EVOLVED = new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_inner.png");
    private static final ResourceLocation TEXTURE_BEAM_OUTER_EVOLVED = new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_outer.png");
    /**
     * Indexed by (f_19797_ / 2) % 3, so both end-frame arrays need at least three entries.
     */
    private static final ResourceLocation[] TEXTURE_BEAM_ENDS_EVOLVED = {
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_0.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_1.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzillaevolved_beam_end_2.png")
    };

    private static final ResourceLocation TEXTURE_BEAM_INNER_BASE = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_inner.png");
    private static final ResourceLocation TEXTURE_BEAM_OUTER_BASE = new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_outer.png");
    private static final ResourceLocation[] TEXTURE_BEAM_ENDS_BASE = {
            new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_0.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_1.png"),
            new ResourceLocation("benstitans", "textures/entities/dagonzilla_beam_end_2.png")
    };

    /**
     * Built once per renderer and reused every frame for the beam's end cap; the evolved flag
     * picks which one is drawn.
     */
    private final DagonzillaEvolvedBeamModel evolvedBeamEndModel;
    private final DagonzillaBeamModel baseBeamEndModel;

    public TitanSummonerRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.evolvedBeamEndModel = new DagonzillaEvolvedBeamModel();
        this.baseBeamEndModel = new DagonzillaBeamModel();
    }

    @Override
    public boolean m_5523_(TitanSummonerEntity entity, Frustum camera, double camX, double camY, double camZ) {
        return true;
    }

    @Override
    public ResourceLocation m_5478_(TitanSummonerEntity entity) {
        return entity.isEvolved() ? PORTAL_TEXTURE_EVOLVED : PORTAL_TEXTURE_BASE;
    }

    @Override
    public void m_7392_(TitanSummonerEntity entity, float entityYaw, float partialTicks, PoseStack poseStack, MultiBufferSource source, int packedLight) {
        poseStack.m_85836_();

        // Lifting one block, then turning 180 degrees about X, mirrors y and z. The portal then
        // sits at height 1 and the beam, once turned upright, extends downward.
        if (entity.isInverted()) {
            poseStack.m_252880_(0.0F, 1.0F, 0.0F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(180.0F));
        }

        // Fractional age keeps the scale ramps smooth between ticks. Frame selection uses the
        // integer f_19797_, so frames change only on whole ticks.
        float age = entity.f_19797_ + partialTicks;

        if (entity.isDespawnMode()) {
            poseStack.m_85836_();
            float pScale = 0;

            // Scale ramps from 0 to 16 over the first 20 ticks, holds at 16 until tick 80, then
            // falls to 0 at tick 100. At age 90 it is (100 - 90) / 20 * 16 = 8; past 100, Math.max
            // clamps it to 0 and nothing is drawn.
            if (age < 20)
                pScale = (age / 20f) * 16f;
            else if (age > 80)
                pScale = Math.max(0, (100 - age) / 20f) * 16f;
            else
                pScale = 16.0f;

            if (pScale > 0) {
                // Four frames of three ticks each: tick 7 gives frame 2, so V runs from 0.5 to
                // 0.75.
                int frame = (entity.f_19797_ / 3) % 4;

                float vMin = frame * 0.25f;
                float vMax = (frame + 1) * 0.25f;

                poseStack.m_85836_();
                poseStack.m_252880_(0.0F, 0.05F, 0.0F);
                // Turning 90 degrees about X lays the unit quad flat, and scaling x and y widens
                // it to pScale blocks across.
                poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
                poseStack.m_85841_(pScale, pScale, 1.0f);

                VertexConsumer portalBuffer = source.m_6299_(DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(m_5478_(entity)));
                Matrix4f pMatrix = poseStack.m_85850_().m_252922_();

                // Corners run counter-clockwise from (-0.5, -0.5); the lower edge takes vMax and
                // the upper edge vMin of the chosen band. 0xF000F0 equals 15728880, the light
                // value the beam layers use.
                portalBuffer.m_252986_(pMatrix, -0.5f, -0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(0, vMax).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
                portalBuffer.m_252986_(pMatrix, 0.5f, -0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(1, vMax).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
                portalBuffer.m_252986_(pMatrix, 0.5f, 0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(1, vMin).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
                portalBuffer.m_252986_(pMatrix, -0.5f, 0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(0, vMin).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();

                poseStack.m_85849_();

                // This path passes the whole age rather than an offset one, so ray spin follows
                // total entity age; pScale also sets ray count and alpha.
                renderLightRays(poseStack, source, age, pScale, entity.isEvolved());
            }

            // Both pops are needed before returning: one for the despawn push and one for the outer push.
            poseStack.m_85849_();
            poseStack.m_85849_();
            return;
        }

        // Wait 200 ticks normally
        if (age < 200) {
            // Every early return pops once to balance the outer push.
            poseStack.m_85849_();
            return;
        }

        // Ticks since the 200-tick wait ended; every active timing below is relative to this.
        float activeAge = age - 200f;

        // Total active duration 260 ticks
        if (activeAge > 260) {
            poseStack.m_85849_();
            return;
        }

        // Render open portal base (Lifted up slightly to float above dirt/blocks and reduce z-fighting)
        poseStack.m_85836_();
        float portalScale = 0;
        // The portal opens over 20 active ticks and closes over the last 20 (240 to 260). At
        // activeAge 250 the scale is (260 - 250) / 20 * 16 = 8.
        if (activeAge < 20)
            portalScale = (activeAge / 20f) * 16f;
        else if (activeAge > 240)
            portalScale = Math.max(0, (260 - activeAge) / 20f) * 16f;
        else
            portalScale = 16.0f;

        if (portalScale > 0) {
            // Pick portal frame based on age (3 ticks per frame, 4 frames)
            int frame = (entity.f_19797_ / 3) % 4;

            float vMin = frame * 0.25f;
            float vMax = (frame + 1) * 0.25f;

            poseStack.m_85836_();
            poseStack.m_252880_(0.0F, 0.05F, 0.0F);
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            poseStack.m_85841_(portalScale, portalScale, 1.0f);

            VertexConsumer portalBuffer = source.m_6299_(DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(m_5478_(entity)));
            Matrix4f pMatrix = poseStack.m_85850_().m_252922_();

            portalBuffer.m_252986_(pMatrix, -0.5f, -0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(0, vMax).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
            portalBuffer.m_252986_(pMatrix, 0.5f, -0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(1, vMax).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
            portalBuffer.m_252986_(pMatrix, 0.5f, 0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(1, vMin).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();
            portalBuffer.m_252986_(pMatrix, -0.5f, 0.5f, 0).m_85950_(1, 1, 1, 1).m_7421_(0, vMin).m_86008_(OverlayTexture.f_118083_).m_85969_(0xF000F0).m_5601_(0, 0, 1).m_5752_();

            poseStack.m_85849_();
        }

        poseStack.m_85836_();
        // The beam is modelled along +z, and -90 degrees about X maps +z onto +y, so it rises from
        // the portal.
        poseStack.m_252781_(Axis.f_252529_.m_252977_(-90.0F));

        float beamLength = 0;
        float beamWidth = 0;

        // The beam reaches length 256 and width 4 over 10 ticks, holds until 185, shrinks to zero
        // by 200 and stays off while the portal runs on to 260. At activeAge 190, shrink is 10 /
        // 15, giving length about 170.7 and width about 2.67.
        if (activeAge < 10) {
            beamLength = (activeAge / 10f) * 256f;
            beamWidth = (activeAge / 10f) * 4f;
        } else if (activeAge > 185 && activeAge <= 200) {
            float shrink = Math.max(0, (200 - activeAge) / 15f);
            beamLength = shrink * 256f;
            beamWidth = shrink * 4f;
        } else if (activeAge > 200) {
            beamLength = 0;
            beamWidth = 0;
        } else {
            beamLength = 256f;
            beamWidth = 4f;
        }

        // While growing, width passes 0.05 only once activeAge exceeds 0.125.
        if (beamWidth > 0.05f && beamLength > 0.05f) {
            // Beam end texture cycles through 3 frames, 2 ticks each
            int frame = (entity.f_19797_ / 2) % 3;

            ResourceLocation currentInner = entity.isEvolved() ? TEXTURE_BEAM_INNER_EVOLVED : TEXTURE_BEAM_INNER_BASE;
            ResourceLocation currentOuter = entity.isEvolved() ? TEXTURE_BEAM_OUTER_EVOLVED : TEXTURE_BEAM_OUTER_BASE;
            // The % 3 above keeps the index inside the three-entry arrays whenever f_19797_ is
            // non-negative.
            ResourceLocation currentEndTexture = entity.isEvolved() ? TEXTURE_BEAM_ENDS_EVOLVED[frame] : TEXTURE_BEAM_ENDS_BASE[frame];

            // Only this core layer gets an end-cap render type, so the beam-end model is drawn
            // once per frame.
            renderUpwardBeam(poseStack, source, activeAge, beamWidth, beamLength, true, 1.0f, DagonzillaEvolvedRenderer.BeamRenderTypes.getSolidEmissive(currentInner), DagonzillaEvolvedRenderer.BeamRenderTypes.getSolidEmissive(currentEndTexture), entity.isEvolved());

            // Extra inner and outer layers drawn around the core beam
            renderUpwardBeam(poseStack, source, activeAge, beamWidth, beamLength, true, 1.0f, RenderType.m_110488_(currentInner), null, entity.isEvolved());

            // Scaling x and y widens only the cross-section, since the beam runs along z here.
            // Leaving z at 1 keeps every shell the same length.
            poseStack.m_85836_();
            poseStack.m_85841_(1.15f, 1.15f, 1.0f);
            renderUpwardBeam(poseStack, source, activeAge, beamWidth, beamLength, true, 1.0f, RenderType.m_110488_(currentInner), null, entity.isEvolved());
            poseStack.m_85849_();

            // Outer shells use the eight-sided ring with additive blending: alpha 0.5 here, and
            // 0.25 for the wider 1.3 shell, before renderUpwardBeam's flare boost.
            renderUpwardBeam(poseStack, source, activeAge, beamWidth, beamLength, false, 0.5f, DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(currentOuter), null, entity.isEvolved());

            poseStack.m_85836_();
            poseStack.m_85841_(1.3f, 1.3f, 1.0f);
            renderUpwardBeam(poseStack, source, activeAge, beamWidth, beamLength, false, 0.25f, DagonzillaEvolvedRenderer.BeamRenderTypes.getAlphaAdditive(currentOuter), null, entity.isEvolved());
            poseStack.m_85849_();
        }

        // These two pops match the beam and portal base pushes, so the rays use only the outer,
        // possibly inverted, transform.
        poseStack.m_85849_();
        poseStack.m_85849_();

        // Rays use the portal's scale, so they fade in and out with it and are skipped while the
        // portal is closed.
        if (portalScale > 0) {
            renderLightRays(poseStack, source, activeAge, portalScale, entity.isEvolved());
        }

        // Balances the push at the top of the method.
        poseStack.m_85849_();
    }

    /**
     * Each ray is a three-sided fan of three triangles from the origin to far corners 120 degrees
     * apart. Those corners sit at offsets (±0.866, -0.5) and (0, 1), times beamWidth.
     */
    private void renderLightRays(PoseStack poseStack, MultiBufferSource source, float activeAge, float portalScale, boolean isEvolved) {
        // A portalScale of 16 gives alpha 1 and 40 rays; a scale of 8 gives alpha 0.5 and 20 rays.
        float beamAlpha = portalScale / 16.0f;

        poseStack.m_85836_();
        poseStack.m_252880_(0.0F, -2.5F, 0.0F); // Move down beneath surface

        VertexConsumer vertexconsumer = source.m_6299_(DagonzillaEvolvedGlowLayer.CustomGlow.getEnergyRays());

        int numBeams = (int) (beamAlpha * 40);

        // A fixed seed replays the same sequence every frame, so each ray keeps its direction,
        // length and width and turns only with activeAge. Each ray draws five values in a fixed
        // order, so adding or reordering a draw reshuffles every ray.
        Random random = new Random(432L);
        for (int i = 0; i < numBeams; ++i) {
            poseStack.m_85836_();
            // Yaw is a fixed random angle plus activeAge times a per-ray rate of up to 2 degrees
            // per tick. A tilt of up to 60 degrees about X then leans the ray away from vertical.
            poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F + activeAge * 2.0F * random.nextFloat()));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 60.0F));

            // Lengths fall between 15 and 35, widths between 1 and 3.
            float beamLength = random.nextFloat() * 20.0F + 15.0F;
            float beamWidth = random.nextFloat() * 2.0F + 1.0F;

            Matrix4f matrix4f = poseStack.m_85850_().m_252922_();

            // Colors: base titan (light blue) or evolved (magenta)
            float r = isEvolved ? 1.0f : 0.2f;
            float g = isEvolved ? 0.3f : 0.55f;
            float b = 1.0f;

            // The origin vertex carries beamAlpha and the far corners alpha 0, so each ray fades
            // out toward its end.
            vertexconsumer.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F).m_85950_(r, g, b, beamAlpha).m_5752_();
            vertexconsumer.m_252986_(matrix4f, -0.866F * beamWidth, beamLength, -0.5F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.866F * beamWidth, beamLength, -0.5F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F).m_85950_(r, g, b, beamAlpha).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.866F * beamWidth, beamLength, -0.5F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.0F, beamLength, 1.0F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.0F, 0.0F, 0.0F).m_85950_(r, g, b, beamAlpha).m_5752_();
            vertexconsumer.m_252986_(matrix4f, 0.0F, beamLength, 1.0F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();
            vertexconsumer.m_252986_(matrix4f, -0.866F * beamWidth, beamLength, -0.5F * beamWidth).m_85950_(r, g, b, 0.0F).m_5752_();

            poseStack.m_85849_();
        }

        poseStack.m_85849_();
    }

    /**
     * Builds a tapered tube along +z from a ring of quads: 4 sides for inner layers, 8 for outer
     * ones. The base ring is 0.55 times the tip ring, V scrolls with activeAge, and an optional
     * end-cap model sits near the tip.
     */
    private void renderUpwardBeam(PoseStack poseStack, MultiBufferSource source, float activeAge, float width, float length, boolean inner, float alphaMult, RenderType renderType, RenderType endCapRenderType, boolean isEvolved) {
        poseStack.m_85836_();
        int vertices = inner ? 4 : 8;
        VertexConsumer vertexconsumer = source.m_6299_(renderType);
        // flare swings between 1.0 and 1.3. Inner layers take half the extra width and keep
        // alphaMult as alpha; outer layers take the full flare on width and alpha, with alpha
        // capped at 1. With alphaMult 0.5 and flare 1.3, outer alpha is 0.65.
        float flare = (float) (Math.sin(activeAge * 0.8) * 0.15 + 1.15);
        float startA = inner ? alphaMult : Math.min(1.0f, alphaMult * flare);
        float endA = startA;

        width = width * (inner ? 1.0F + (flare - 1.0F) * 0.5F : flare);
        // The extra 0.25 keeps outer shells wider than the inner layers even when the beam is
        // thin.
        if (!inner) width += 0.25F;

        // V moves by -0.5 per tick for inner layers and -1.0 for outer ones. lengthUV sets the V
        // span along the beam: 128 for an inner layer at full length 256.
        float speed = inner ? -0.5F : -1.0F;
        float vScroll = activeAge * speed;
        float lengthUV = length * (inner ? 0.5F : 0.3F);
        // These seed values equal the ring point at angle pi where the loop starts. The j = 0 step
        // therefore yields a zero-width quad, and steps 1 through vertices close the ring.
        float lastX = -width;
        float lastY = 0.0F;
        float lastU = 0.0F;

        Matrix4f pose = poseStack.m_85850_().m_252922_();
        Matrix3f normal = poseStack.m_85850_().m_252943_();

        for (int j = 0; j <= vertices; ++j) {
            float x = Mth.m_14089_((float) Math.PI + j * 2 * (float) Math.PI / vertices) * width;
            float y = Mth.m_14031_((float) Math.PI + j * 2 * (float) Math.PI / vertices) * width;

            // U rises by one per side, so each face spans one texture width.
            float u = j + 1.0F;

            // Quad order is base-previous, tip-previous, tip-current, base-current; base points
            // are pulled in to 0.55 to taper the tube.
            vertexconsumer.m_252986_(pose, lastX * 0.55F, lastY * 0.55F, 0.0F).m_85950_(1, 1, 1, startA).m_7421_(lastU, vScroll).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(pose, lastX, lastY, length).m_85950_(1, 1, 1, endA).m_7421_(lastU, vScroll + lengthUV).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(pose, x, y, length).m_85950_(1, 1, 1, endA).m_7421_(u, vScroll + lengthUV).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();
            vertexconsumer.m_252986_(pose, x * 0.55F, y * 0.55F, 0.0F).m_85950_(1, 1, 1, startA).m_7421_(u, vScroll).m_86008_(OverlayTexture.f_118083_).m_85969_(15728880).m_252939_(normal, 0.0F, 1.0F, 0.0F).m_5752_();

            lastX = x;
            lastY = y;
            lastU = u;
        }

        // The cap is placed 1.5 short of the tip, turned 45 degrees about Z and 90 degrees about
        // X, and scaled by the flared width so it tracks the beam's thickness.
        if (endCapRenderType != null) {
            VertexConsumer endVertexConsumer = source.m_6299_(endCapRenderType);
            poseStack.m_85836_();
            poseStack.m_252880_(0.0F, 0.0F, length - 1.5F);
            poseStack.m_252781_(Axis.f_252403_.m_252977_(45.0F));
            poseStack.m_252781_(Axis.f_252529_.m_252977_(90.0F));
            poseStack.m_85841_(width, width, width);
            if (isEvolved) {
                evolvedBeamEndModel.m_7695_(poseStack, endVertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alphaMult);
            } else {
                baseBeamEndModel.m_7695_(poseStack, endVertexConsumer, 15728880, OverlayTexture.f_118083_, 1.0F, 1.0F, 1.0F, alphaMult);
            }
            poseStack.m_85849_();
        }

        poseStack.m_85849_();
    }
}
