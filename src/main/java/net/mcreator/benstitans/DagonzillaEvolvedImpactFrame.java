/*
 * Flashes a high-contrast filter over the whole screen while any nearby DagonzillaEvolvedEntity is
 * at the start of its beam or at the peak of its nuclear pulse. The handler runs after the hotbar
 * overlay and scans entities around the local player. On the first match it draws full-window
 * white quads through drawQuad under two blend settings, then restores the default blend.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.List;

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

@Mod.EventBusSubscriber(modid = "benstitans", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DagonzillaEvolvedImpactFrame {

    @SubscribeEvent
    public static void renderDynamicImpact(RenderGuiOverlayEvent.Post event) {
        // Only the hotbar's Post event passes, so the effect is drawn once per GUI pass instead of
        // once for every overlay.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;

        Minecraft mc = Minecraft.m_91087_();
        Player player = mc.f_91074_;
        if (player == null || mc.f_91073_ == null) return;

        // Looks for titans within 64 units around the player's box.
        AABB searchArea = player.m_20191_().m_82400_(64.0D);
        List<DagonzillaEvolvedEntity> titans = mc.f_91073_.m_45976_(DagonzillaEvolvedEntity.class, searchArea);

        for (DagonzillaEvolvedEntity dagon : titans) {
            // The beam counts while beamProgress is in (0, 2], and the pulse counts for animation
            // ticks 142 to 144, the moment the glow layer's pulse overlay peaks.
            boolean isBeamErupting = dagon.isFiring() && dagon.beamProgress > 0.0F && dagon.beamProgress <= 2.0F;
            
            boolean isPulseErupting = dagon.getAnimation() == DagonzillaEvolvedEntity.ANIMATION_NUCLEAR_PULSE 
                                   && dagon.getAnimationTick() >= 142 && dagon.getAnimationTick() <= 144;

            if (isBeamErupting || isPulseErupting) {
                int width = event.getWindow().m_85445_();
                int height = event.getWindow().m_85446_();
                
                Matrix4f matrix = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();
                
                RenderSystem.enableBlend();
                RenderSystem.setShader(GameRenderer::m_172811_);
                
                Tesselator tesselator = Tesselator.m_85913_();
                BufferBuilder bufferbuilder = tesselator.m_85915_();

                // Source ZERO with destination DST_COLOR multiplies the frame by itself and
                // darkens it: a channel at 0.5 becomes 0.25, and one at 0.1 becomes 0.01.
                RenderSystem.blendFunc(GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.DST_COLOR);
                drawQuad(matrix, bufferbuilder, tesselator, width, height); 
                
                // Each pass adds white times the destination to the destination, which doubles it.
                // Four passes multiply by 16, so 0.25 reaches 4 and clamps to 1, while 0.01 ends
                // at 0.16, leaving a near black-and-white frame.
                RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.ONE);
                for(int i = 0; i < 4; i++) {
                    drawQuad(matrix, bufferbuilder, tesselator, width, height);
                }

                // Restored so that later GUI drawing keeps the normal blend; the break makes
                // several titans in range produce only one flash.
                RenderSystem.defaultBlendFunc();
                RenderSystem.disableBlend();
                break; 
            }
        }
    }

    /**
     * Starts a fresh QUADS batch, writes four white corners covering 0..width by 0..height at z
     * 1000, and finishes with m_85914_, so each call is a complete draw under the blend set just
     * before it.
     */
    private static void drawQuad(Matrix4f matrix, BufferBuilder builder, Tesselator tesselator, int width, int height) {
        builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
        builder.m_252986_(matrix, 0.0F, height, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
        builder.m_252986_(matrix, width, height, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
        builder.m_252986_(matrix, width, 0.0F, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
        builder.m_252986_(matrix, 0.0F, 0.0F, 1000.0F).m_6122_(255, 255, 255, 255).m_5752_();
        tesselator.m_85914_();
    }
}
