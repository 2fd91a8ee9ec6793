/*
 * Draws glowing overlays on the DagonzillaEvolvedEntity model, with their strength set by the
 * entity's animation, firing state, beam progress and charge. Each call first works out
 * glowProgress, baseAlpha and bloomAlpha from a priority chain. It then issues its passes in a
 * fixed order: a pulsing overlay during the nuclear pulse, the base glow, the bloom glow with an
 * optional flow wave, and a burst of triangular energy rays. The textured render types are built
 * once as static fields by the nested CustomGlow helpers, while the ray type is requested again on
 * each ray pass.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.blaze3d.vertex.VertexFormat;
import com.mojang.math.Axis;

import java.util.Random;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderStateShard;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class DagonzillaEvolvedGlowLayer extends RenderLayer<DagonzillaEvolvedEntity, DagonzillaEvolvedModel> {

    /**
     * Extends RenderType so that its static helpers can use the inherited state shards and
     * factory; the constructor only passes its arguments through and is never called in this file.
     */
    public static abstract class CustomGlow extends RenderType {
        public CustomGlow(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
        }

        /**
         * Builds a QUADS render type bound to the given texture from inherited shard constants;
         * every textured glow pass below uses one of these.
         */
        public static RenderType getBlindingNoCull(ResourceLocation texture) {
            CompositeState state = CompositeState.m_110628_()
                    .m_173292_(f_173073_)
                    .m_173290_(new RenderStateShard.TextureStateShard(texture, false, false))
                    .m_110685_(f_110135_)
                    .m_110661_(f_110110_)
                    .m_110687_(f_110115_)
                    .m_110691_(false);
            return m_173215_("dagonzillaevolved_blinding", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
        }

        /**
         * Builds a render type with no texture and TRIANGLES mode, so every three vertices written
         * by the vertex helpers form one triangle.
         */
        public static RenderType getEnergyRays() {
            CompositeState state = CompositeState.m_110628_()
                    .m_173292_(f_173091_)
                    .m_110685_(f_110136_)
                    .m_110661_(f_110110_)
                    .m_110687_(f_110115_)
                    .m_110691_(false);
            return m_173215_("dagonzillaevolved_energy_rays", DefaultVertexFormat.f_85815_, VertexFormat.Mode.TRIANGLES, 256, false, true, state);
        }
    }

    /**
     * Built once when the class loads and shared by every instance of this layer.
     */
    private static final RenderType GLOW_PASSIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_evolved_glow.png"));
    private static final RenderType GLOW_ADDITIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_evolved_glow_powered.png"));
    private static final RenderType GLOW_POWERED_ADDITIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_evolved_glow_powered.png"));
    private static final RenderType GLOW_PULSING = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_evolved_pulsing.png"));

    public DagonzillaEvolvedGlowLayer(RenderLayerParent<DagonzillaEvolvedEntity, DagonzillaEvolvedModel> parent) {
        super(parent);
    }

    /**
     * The four helpers make one ray. vertex0 is the apex at the local origin, coloured r, r*0.25,
     * r*0.65 with alpha 255, so r = 200 gives 200, 50, 130. vertex1 to vertex3 are black points at
     * height length, each at distance width from the axis (0.866² + 0.5² ≈ 1) and spaced a third
     * of a turn apart.
     */
    private static void vertex0(VertexConsumer vertexConsumer, Matrix4f pose, int r) {
        vertexConsumer.m_252986_(pose, 0, 0, 0).m_6122_(r, (int)(r * 0.25f), (int)(r * 0.65f), 255).m_5752_();
    }
    private static void vertex1(VertexConsumer vertexConsumer, Matrix4f pose, float length, float width) {
        vertexConsumer.m_252986_(pose, -0.866f * width, length, -0.5f * width).m_6122_(0, 0, 0, 255).m_5752_();
    }
    private static void vertex2(VertexConsumer vertexConsumer, Matrix4f pose, float length, float width) {
        vertexConsumer.m_252986_(pose, 0.866f * width, length, -0.5f * width).m_6122_(0, 0, 0, 255).m_5752_();
    }
    private static void vertex3(VertexConsumer vertexConsumer, Matrix4f pose, float length, float width) {
        vertexConsumer.m_252986_(pose, 0, length, 1f * width).m_6122_(0, 0, 0, 255).m_5752_();
    }

    @Override
    public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, DagonzillaEvolvedEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        float glowProgress = 0.0f;
        float baseAlpha = 0.0f;    
        float bloomAlpha = 0.0f;      
        boolean usePowered = false;
        
        float flowProgress = 0.0f;
        float waveIntensity = 0.0f;
        boolean doFlow = false;

        float beamProgress = entity.getBeamProgress(partialTicks);
        boolean isRoaring = entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_1 || entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_ROAR_2;
        boolean isPulsing = entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE;
        boolean isTackling = entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_TRAMPLE;

        // Branches are checked in priority order: firing or the nuclear pulse beats beam progress,
        // which beats breath charging, then roaring or trampling, then a full charge. This top
        // branch drives the bloom at full progress and adds a flow wave.
        if (entity.isFiring() || isPulsing) {
            glowProgress = 1.0f;  
            baseAlpha = 0.0f;     
            bloomAlpha = 0.7f;    
            usePowered = true;
            
            // waveTimer cycles from 0 to just under 30, so flowProgress stays in 1000 to 1030; age
            // 45 with partialTicks 0.5 gives 15.5 and therefore 1015.5.
            float waveTimer = (entity.f_19797_ + partialTicks) % 30.0f;
            flowProgress = waveTimer + 1000.0f; 
            waveIntensity = 2.0f;
            doFlow = true;
        } 
        else if (beamProgress > 0.0f) {
            // While the beam builds up, both progress and bloom strength follow beamProgress
            // directly.
            glowProgress = beamProgress;
            baseAlpha = 0.0f;
            bloomAlpha = beamProgress;
            usePowered = true;
        }
        else if (entity.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_PREPARE_BREATH) {
            // Charging fills glowProgress over 120 ticks while the base glow fades over the first
            // 20: at smoothTick 10, chargeProgress is about 0.083 and baseAlpha is 0.5, and from
            // tick 20 on baseAlpha is 0.
            float smoothTick = entity.getAnimationTick() + partialTicks;
            float chargeProgress = Math.min(1.0f, smoothTick / 120.0f);
            
            glowProgress = chargeProgress;
            bloomAlpha = 1.0f;
            baseAlpha = Math.max(0.0f, 1.0f - (smoothTick / 20.0f));
            usePowered = true; 
        }
        else if (isRoaring || isTackling) {
            glowProgress = 1.0f;
            // sin times 0.5 plus 0.5 keeps baseAlpha within 0 to 1, flickering with a period of
            // about 12.6 ticks (2π / 0.5).
            baseAlpha = 0.5f + (float)(Math.sin((entity.f_19797_ + partialTicks) * 0.5f) * 0.5);
            bloomAlpha = 0.0f;
            usePowered = false;
        }
        else if (entity.getCharge() >= DagonzillaEvolvedEntity.MAX_CHARGE) {
            glowProgress = 1.0f;
            // A slower swing for a full charge: baseAlpha moves between 0.25 and 0.75 with a
            // period of about 42 ticks (2π / 0.15).
            baseAlpha = 0.5f + (float)(Math.sin((entity.f_19797_ + partialTicks) * 0.15f) * 0.25);
            bloomAlpha = 0.0f;
            usePowered = false;
        }

        int maxLight = 0x00F00000;

        // --- PRE-RENDER: PULSE OVERLAY FOR NUCLEAR PULSE ---
        if (isPulsing) {
            float tick = entity.getAnimationTick() + partialTicks;
            float pulseAlpha = 0.0f;

            // Builds up until tick 142, then fades out over 28 ticks
            if (tick <= 142.0f) {
                // The fourth power keeps the overlay faint for most of the build-up: tick 71 gives
                // 0.5^4 = 0.0625.
                float inhaleProgress = tick / 142.0f;
                pulseAlpha = (float) Math.pow(inhaleProgress, 4.0f); 
            } 
            else {
                // Tick 156 gives 1 - 14/28 = 0.5; from tick 170 on the max clamps it to 0 and the
                // pass is skipped.
                pulseAlpha = Math.max(0.0f, 1.0f - (tick - 142.0f) / 28.0f);
            }

            if (pulseAlpha > 0.0f) {
                VertexConsumer pulseBuffer = buffer.m_6299_(GLOW_PULSING);
                this.m_117386_().m_7695_(poseStack, pulseBuffer, maxLight, OverlayTexture.f_118083_, pulseAlpha, pulseAlpha, pulseAlpha, 1.0f);
            }
        }
        // -------------------------------------------------

        // Base glow
        if (baseAlpha > 0.0f) {
            VertexConsumer baseBuffer = buffer.m_6299_(GLOW_PASSIVE);
            this.m_117386_().renderProgressiveGlow(
                poseStack, baseBuffer, maxLight, OverlayTexture.f_118083_, 
                1.0f, baseAlpha, baseAlpha, baseAlpha, baseAlpha
            );
        }

        // Bloom glow, plus a flowing wave while firing or pulsing
        if (bloomAlpha > 0.0f) {
            poseStack.m_85836_();
            RenderType bloomType = usePowered ? GLOW_POWERED_ADDITIVE : GLOW_ADDITIVE;
            // The flow wave below reuses this buffer, so both bloom draws go into the same render
            // type.
            VertexConsumer bloomBuffer = buffer.m_6299_(bloomType);
            
            this.m_117386_().renderProgressiveGlow(
                poseStack, bloomBuffer, maxLight, OverlayTexture.f_118083_,
                glowProgress, bloomAlpha, bloomAlpha, bloomAlpha, bloomAlpha
            );
            
            if (doFlow && waveIntensity > 0.0f) {
                // Draws a second time with flowProgress (1000 to 1030) as the progress and 2.0 for
                // every intensity value, on top of the normal bloom.
                this.m_117386_().renderProgressiveGlow(
                    poseStack, bloomBuffer, maxLight, OverlayTexture.f_118083_,
                    flowProgress, waveIntensity, waveIntensity, waveIntensity, waveIntensity
                );
            }
            poseStack.m_85849_();
        }

        // --- POST-RENDER: ENERGY RAYS FOR NUCLEAR PULSE ---
        if (isPulsing) {
            float tick = entity.getAnimationTick() + partialTicks;
            if (tick < 142.0f) {
                float progress = tick / 142.0f;
                // numRays is floor(progress * 18), so tick 71 gives 9 rays and ticks below about
                // 7.9 give none; at tick 142 the rays stop, just as the pulse overlay peaks.
                int numRays = (int) (progress * 18); 
                
                if (numRays > 0) {
                    poseStack.m_85836_();
                    // Move the ray origin down into the body
                    poseStack.m_85837_(0, -5.85, 0);
                    
                    // A fixed seed replays the same sequence on every frame, so each ray keeps its
                    // direction, length and width, and new rays are added instead of reshuffled.
                    // Each ray draws eight values, so adding or reordering a draw shifts every
                    // later ray.
                    Random random = new Random(432L);
                    VertexConsumer lightningBuffer = buffer.m_6299_(CustomGlow.getEnergyRays());
                    // The last rotation adds spin * 360, which is one full turn every 200 ticks.
                    float spin = (entity.f_19797_ + partialTicks) / 200.0f;
                    
                    for (int i = 0; i < numRays; i++) {
                        // Paired with the call at the end of the loop body, so one ray's six
                        // rotations don't carry into the next ray.
                        poseStack.m_85836_();
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F));
                        poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
                        poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
                        poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F + spin * 360.0F));

                        // length is 2 to 10 plus up to 4 more as progress grows, and width is 0.2
                        // to 0.8 plus up to 0.5; brightness is 127 at progress 0.5.
                        float length = (random.nextFloat() * 8.0F + 2.0F) + (progress * 4.0F);
                        float width = (random.nextFloat() * 0.6F + 0.2F) + (progress * 0.5F);
                        Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
                        int brightness = (int)(255 * progress);
                        
                        // The three triangles share the apex and join the tip pairs (1,2), (2,3)
                        // and (3,1), forming the sides of a three-sided pyramid with no face drawn
                        // at the tip.
                        vertex0(lightningBuffer, matrix4f, brightness); vertex1(lightningBuffer, matrix4f, length, width); vertex2(lightningBuffer, matrix4f, length, width);
                        vertex0(lightningBuffer, matrix4f, brightness); vertex2(lightningBuffer, matrix4f, length, width); vertex3(lightningBuffer, matrix4f, length, width);
                        vertex0(lightningBuffer, matrix4f, brightness); vertex3(lightningBuffer, matrix4f, length, width); vertex1(lightningBuffer, matrix4f, length, width);
                        poseStack.m_85849_();
                    }
                    poseStack.m_85849_();
                }
            }
        }
    }
}
