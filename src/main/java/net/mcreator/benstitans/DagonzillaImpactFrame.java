/*
 * Draws a full-screen contrast flash on the client after the hotbar overlay whenever any
 * DagonzillaEntity within 64 blocks of the player's box is firing with beamProgress above 0 and at
 * most 2. The first pass multiplies each screen channel by itself, and four additive passes then
 * double it, so a channel ends as value squared times 16, clamped to 1: 0.25 gives 0.0625 and then
 * 1.0, while 0.2 gives 0.04 and then 0.64. drawQuad flushes each pass on its own, so each blend
 * setting applies to its own quad.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

@Mod.EventBusSubscriber(
   modid = "benstitans",
   value = {Dist.CLIENT},
   bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class DagonzillaImpactFrame {
   @SubscribeEvent
   public static void renderDynamicImpact(RenderGuiOverlayEvent.Post event) {
      if (event.getOverlay() == VanillaGuiOverlay.HOTBAR.type()) {
         Minecraft mc = Minecraft.m_91087_();
         Player player = mc.f_91074_;
         if (player != null && mc.f_91073_ != null) {
            AABB searchArea = player.m_20191_().m_82400_(64.0D);

            for(DagonzillaEntity dagon : mc.f_91073_.m_45976_(DagonzillaEntity.class, searchArea)) {
               // A single matching entity is enough; the break below keeps several entities from
               // stacking the effect.
               if (dagon.isFiring() && dagon.beamProgress > 0.0F && !(dagon.beamProgress > 2.0F)) {
                  int width = event.getWindow().m_85445_();
                  int height = event.getWindow().m_85446_();
                  Matrix4f matrix = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();
                  RenderSystem.enableBlend();
                  RenderSystem.setShader(GameRenderer::m_172811_);
                  Tesselator tesselator = Tesselator.m_85913_();
                  BufferBuilder bufferbuilder = tesselator.m_85915_();
                  // first pass blacks out the screen, the following passes brighten it again
                  RenderSystem.blendFunc(GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.DST_COLOR);
                  drawQuad(matrix, bufferbuilder, tesselator, width, height);
                  RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.ONE);

                  for(int i = 0; i < 4; ++i) {
                     drawQuad(matrix, bufferbuilder, tesselator, width, height);
                  }

                  // Restores the default blend state so later GUI drawing is not affected.
                  RenderSystem.defaultBlendFunc();
                  RenderSystem.disableBlend();
                  break;
               }
            }

         }
      }
   }

   private static void drawQuad(Matrix4f matrix, BufferBuilder builder, Tesselator tesselator, int width, int height) {
      // Each call begins and ends its own buffer so the blend function set just before applies to
      // this quad alone.
      builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
      builder.m_252986_(matrix, 0.0F, height, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
      builder.m_252986_(matrix, width, height, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
      builder.m_252986_(matrix, width, 0.0F, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
      builder.m_252986_(matrix, 0.0F, 0.0F, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
      tesselator.m_85914_();
   }
}
