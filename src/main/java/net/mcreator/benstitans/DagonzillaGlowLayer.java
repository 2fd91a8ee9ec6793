/*
 * Draws glow and energy effects over the Dagonzilla model each frame in a fixed order: a
 * thermonuclear skin overlay, a flash during the nuclear pulse, a base glow pass, a bloom pass
 * with an optional flow pass, and a burst of triangular rays while the pulse charges. A chain of
 * entity state checks sets the locals glowProgress, baseAlpha, bloomAlpha, usePowered and the flow
 * values, and the draw passes then read them, so a pass with zero alpha is skipped. CustomGlow
 * builds the render types.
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
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;

import org.joml.Matrix4f;

public class DagonzillaGlowLayer extends RenderLayer<DagonzillaEntity, DagonzillaModel> {
   private static final RenderType GLOW_PASSIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_glow.png"));
   /**
    * Same texture and state as GLOW_PASSIVE; the bloom pass picks it when neither powered nor
    * thermo.
    */
   private static final RenderType GLOW_ADDITIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_glow.png"));
   private static final RenderType GLOW_POWERED_ADDITIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_glow_powered.png"));
   private static final ResourceLocation THERMO_OVERLAY_TEX = new ResourceLocation("benstitans", "textures/entities/dagonzilla_thermonuclear.png");
   private static final RenderType GLOW_THERMO_PASSIVE = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_thermonuclear_glow.png"));
   private static final RenderType GLOW_THERMO_POWERED = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_thermonuclear_glow_powered.png"));
   private static final RenderType GLOW_PULSING = CustomGlow.getBlindingNoCull(new ResourceLocation("benstitans", "textures/entities/dagonzilla_thermonuclear_glow_powered.png"));

   public DagonzillaGlowLayer(RenderLayerParent<DagonzillaEntity, DagonzillaModel> parent) {
      super(parent);
   }

   @Override
   public void m_6494_(PoseStack poseStack, MultiBufferSource buffer, int packedLight, DagonzillaEntity entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
      int maxLight = 15728640;
      int overlayCoords = LivingEntityRenderer.m_115338_(entity, 0.0F);
      float glowProgress = 0.0F;
      float baseAlpha = 0.0F;
      float bloomAlpha = 0.0F;
      boolean usePowered = false;
      float flowProgress = 0.0F;
      float waveIntensity = 0.0F;
      boolean doFlow = false;
      float beamProgress = entity.getBeamProgress(partialTicks);
      boolean isRoaring = entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_1 || entity.getAnimation() == DagonzillaEntity.ANIMATION_ROAR_2;
      boolean isPulsing = entity.getAnimation() == DagonzillaEntity.ANIMATION_NUCLEAR_PULSE;
      boolean isTackling = entity.getAnimation() == DagonzillaEntity.ANIMATION_TRAMPLE;
      int thermoStacks = entity.getNuclearStacks();
      boolean isThermo = thermoStacks > 0;
      if (isThermo) {
         // Opacity scales with stacks: 1 stack gives 0.333, 3 stacks give 1.0.
         float thermoOpacity = thermoStacks / 3.0F;
         VertexConsumer thermoBuffer = buffer.m_6299_(RenderType.m_110473_(THERMO_OVERLAY_TEX));
         this.m_117386_().m_7695_(poseStack, thermoBuffer, packedLight, overlayCoords, 1.0F, 1.0F, 1.0F, thermoOpacity);
      }

      if (isThermo && isPulsing) {
         float tick = entity.getAnimationTick() + partialTicks;
         float pulseAlpha = 0.0F;
         // The flash rises as the fourth power of progress, so tick 71 gives 0.5^4 = 0.0625 and it
         // stays dim until late. After tick 142 it falls linearly over 28 ticks and reaches 0 at
         // tick 170. It is passed as RGB with alpha 1.
         if (tick <= 142.0F) {
            float rawProgress = tick / 142.0F;
            pulseAlpha = (float)Math.pow(rawProgress, 4.0F);
         } else {
            pulseAlpha = Math.max(0.0F, 1.0F - (tick - 142.0F) / 28.0F);
         }

         if (pulseAlpha > 0.0F) {
            VertexConsumer pulseBuffer = buffer.m_6299_(GLOW_PULSING);
            this.m_117386_().m_7695_(poseStack, pulseBuffer, maxLight, OverlayTexture.f_118083_, pulseAlpha, pulseAlpha, pulseAlpha, 1.0F);
         }
      }

      // With thermo stacks this branch fully replaces the non-thermo checks below, and base glow
      // stays at 1 in every thermo case.
      if (isThermo) {
         glowProgress = 1.0F;
         baseAlpha = 1.0F;
         bloomAlpha = 0.0F;
         usePowered = false;
         if (isPulsing) {
            float smoothTick = entity.getAnimationTick() + partialTicks;
            if (smoothTick <= 142.0F) {
               // Charge reaches 1 at tick 132 and holds until 142. After that the bloom fades over
               // 28 ticks, so tick 156 gives 0.5.
               float chargeProgress = Math.min(1.0F, smoothTick / 132.0F);
               glowProgress = chargeProgress;
               bloomAlpha = chargeProgress;
               usePowered = true;
            } else {
               float blastFade = Math.max(0.0F, 1.0F - (smoothTick - 142.0F) / 28.0F);
               glowProgress = 1.0F;
               bloomAlpha = blastFade;
               usePowered = true;
            }
         } else if (isRoaring || isTackling) {
            // The sine swings bloom between 0 and 1, advancing 0.5 radians per tick, a period of
            // about 12.6 ticks.
            bloomAlpha = 0.5F + (float)(Math.sin((entity.f_19797_ + partialTicks) * 0.5F) * 0.5);
            usePowered = true;
         }
      } else {
         // Without stacks the checks run in priority order: firing, then beamProgress, then breath
         // preparation, then the idle full-charge case, then roaring or tackling.
         if (entity.isFiring()) {
            glowProgress = 1.0F;
            baseAlpha = 0.0F;
            bloomAlpha = 0.7F;
            usePowered = true;
            // waveTimer loops from 0 to 30; shifted by 1000 it becomes the progress argument of
            // the extra flow pass, drawn at intensity 2.
            float waveTimer = (entity.f_19797_ + partialTicks) % 30.0F;
            flowProgress = waveTimer + 1000.0F;
            waveIntensity = 2.0F;
            doFlow = true;
         } else if (beamProgress > 0.0F) {
            glowProgress = beamProgress;
            baseAlpha = 0.0F;
            bloomAlpha = beamProgress;
            usePowered = true;
         } else if (entity.getAnimation() == DagonzillaEntity.ANIMATION_PREPARE_BREATH) {
            float smoothTick = entity.getAnimationTick() + partialTicks;
            float chargeProgress = Math.min(1.0F, smoothTick / 120.0F);
            glowProgress = chargeProgress;
            bloomAlpha = 1.0F;
            // Base glow fades over the first 20 ticks while charge builds over 120: tick 10 gives
            // a base of 0.5 and a charge of about 0.083.
            baseAlpha = Math.max(0.0F, 1.0F - smoothTick / 20.0F);
            usePowered = true;
         } else if (!isRoaring && !isTackling) {
            // Below MAX_CHARGE every value stays zero, so only the overlay, if any, is drawn.
            if (entity.getCharge() >= DagonzillaEntity.MAX_CHARGE) {
               glowProgress = 1.0F;
               // The base glow breathes between 0.25 and 0.75.
               baseAlpha = 0.5F + (float)(Math.sin((entity.f_19797_ + partialTicks) * 0.15F) * 0.25);
               bloomAlpha = 0.0F;
               usePowered = false;
            }
         } else {
            glowProgress = 1.0F;
            baseAlpha = 0.5F + (float)(Math.sin((entity.f_19797_ + partialTicks) * 0.5F) * 0.5);
            bloomAlpha = 0.0F;
            usePowered = false;
         }
      }

      // The base pass always uses progress 1.0; the computed glowProgress feeds only the bloom
      // pass.
      if (baseAlpha > 0.0F) {
         RenderType passiveType = isThermo ? GLOW_THERMO_PASSIVE : GLOW_PASSIVE;
         VertexConsumer baseBuffer = buffer.m_6299_(passiveType);
         this.m_117386_().renderProgressiveGlow(poseStack, baseBuffer, maxLight, OverlayTexture.f_118083_, 1.0F, baseAlpha, baseAlpha, baseAlpha, baseAlpha);
      }

      if (bloomAlpha > 0.0F) {
         poseStack.m_85836_();
         // Powered picks the powered texture and otherwise the passive one, each in its thermo or
         // plain form.
         RenderType bloomType = usePowered ? (isThermo ? GLOW_THERMO_POWERED : GLOW_POWERED_ADDITIVE) : (isThermo ? GLOW_THERMO_PASSIVE : GLOW_ADDITIVE);
         VertexConsumer bloomBuffer = buffer.m_6299_(bloomType);
         this.m_117386_().renderProgressiveGlow(poseStack, bloomBuffer, maxLight, OverlayTexture.f_118083_, glowProgress, bloomAlpha, bloomAlpha, bloomAlpha, bloomAlpha);
         // The flow pass reuses the bloom buffer and pose, so it only runs when bloom is drawn.
         if (doFlow && waveIntensity > 0.0F) {
            this.m_117386_().renderProgressiveGlow(poseStack, bloomBuffer, maxLight, OverlayTexture.f_118083_, flowProgress, waveIntensity, waveIntensity, waveIntensity, waveIntensity);
         }

         poseStack.m_85849_();
      }

      // Rays depend only on the pulse animation, not on thermo stacks, and stop at tick 142.
      if (isPulsing) {
         float tick = entity.getAnimationTick() + partialTicks;
         if (tick < 142.0F) {
            float progress = tick / 142.0F;
            // The ray count grows with progress: tick 71 gives 9 rays, and none appear before
            // about tick 7.9.
            int numRays = (int)(progress * 18.0F);
            if (numRays > 0) {
               poseStack.m_85836_();
               poseStack.m_85837_(0.0F, -5.85, 0.0F);
               // fixed seed keeps the ray layout stable between frames
               Random random = new Random(432L);
               VertexConsumer rayBuffer = buffer.m_6299_(CustomGlow.getEnergyRays());
               float spin = (entity.f_19797_ + partialTicks) / 200.0F;
               int r = 180;
               int g = 255;
               int b = 0;

               for(int i = 0; i < numRays; ++i) {
                  poseStack.m_85836_();
                  // Each ray draws 8 floats in the same order from the fixed seed, so ray i keeps
                  // its layout as the count grows; only the spin in the last rotation changes
                  // between frames.
                  poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
                  poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
                  poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F));
                  poseStack.m_252781_(Axis.f_252529_.m_252977_(random.nextFloat() * 360.0F));
                  poseStack.m_252781_(Axis.f_252436_.m_252977_(random.nextFloat() * 360.0F));
                  poseStack.m_252781_(Axis.f_252403_.m_252977_(random.nextFloat() * 360.0F + spin * 360.0F));
                  float length = 2.0F + random.nextFloat() * 8.0F + progress * 4.0F;
                  float width = 0.2F + random.nextFloat() * 0.6F + progress * 0.5F;
                  Matrix4f matrix4f = poseStack.m_85850_().m_252922_();
                  // Only the origin vertex gets this alpha; the tip vertices have alpha 0, so each
                  // ray fades toward its end.
                  int alpha = (int)(255.0F * progress);
                  // Three triangles join the origin to each pair of tip vertices, forming the
                  // sides of a pyramid to match the TRIANGLES mode of the ray type.
                  vertex0(rayBuffer, matrix4f, alpha, r, g, b);
                  vertex1(rayBuffer, matrix4f, length, width, r, g, b);
                  vertex2(rayBuffer, matrix4f, length, width, r, g, b);
                  vertex0(rayBuffer, matrix4f, alpha, r, g, b);
                  vertex2(rayBuffer, matrix4f, length, width, r, g, b);
                  vertex3(rayBuffer, matrix4f, length, width, r, g, b);
                  vertex0(rayBuffer, matrix4f, alpha, r, g, b);
                  vertex3(rayBuffer, matrix4f, length, width, r, g, b);
                  vertex1(rayBuffer, matrix4f, length, width, r, g, b);
                  poseStack.m_85849_();
               }

               poseStack.m_85849_();
            }
         }
      }

   }

   private static void vertex0(VertexConsumer buffer, Matrix4f matrix, int alpha, int r, int g, int b) {
      buffer.m_252986_(matrix, 0.0F, 0.0F, 0.0F).m_6122_(r, g, b, alpha).m_5752_();
   }

   /**
    * The three tip vertices sit 120 degrees apart on a circle of radius width at height length.
    */
   private static void vertex1(VertexConsumer buffer, Matrix4f matrix, float length, float width, int r, int g, int b) {
      buffer.m_252986_(matrix, -0.866F * width, length, -0.5F * width).m_6122_(r, g, b, 0).m_5752_();
   }

   private static void vertex2(VertexConsumer buffer, Matrix4f matrix, float length, float width, int r, int g, int b) {
      buffer.m_252986_(matrix, 0.866F * width, length, -0.5F * width).m_6122_(r, g, b, 0).m_5752_();
   }

   private static void vertex3(VertexConsumer buffer, Matrix4f matrix, float length, float width, int r, int g, int b) {
      buffer.m_252986_(matrix, 0.0F, length, 1.0F * width).m_6122_(r, g, b, 0).m_5752_();
   }

   /**
    * Subclasses RenderType only to reach its protected state fields and m_173215_; it is never
    * built itself.
    */
   public abstract static class CustomGlow extends RenderType {
      public CustomGlow(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
         super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, setupState, clearState);
      }

      public static RenderType getBlindingNoCull(ResourceLocation texture) {
         // Every call builds a new RenderType, even for a texture already used, all under the name
         // dagonzilla_blinding with QUADS and a 256 buffer.
         RenderType.CompositeState state = RenderType.CompositeState.m_110628_().m_173292_(f_173073_).m_173290_(new RenderStateShard.TextureStateShard(texture, false, false)).m_110685_(f_110135_).m_110661_(f_110110_).m_110687_(f_110115_).m_110691_(false);
         return m_173215_("dagonzilla_blinding", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
      }

      public static RenderType getEnergyRays() {
         RenderType.CompositeState state = RenderType.CompositeState.m_110628_().m_173292_(f_173091_).m_110685_(f_110136_).m_110661_(f_110110_).m_110687_(f_110115_).m_110691_(false);
         return m_173215_("dagonzilla_energy_rays", DefaultVertexFormat.f_85815_, VertexFormat.Mode.TRIANGLES, 256, false, true, state);
      }
   }
}
