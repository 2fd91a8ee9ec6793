/*
 * Plays a full-screen flash on the client when a beam struggle starts or ends near the player. A
 * tick handler scans for struggle entities within 256 blocks and sets a shared countdown, 6 ticks
 * for a start and 5 for an end; one render handler blacks out the world for two frames of a start
 * flash, the other draws white quads above the hotbar.
 */
package net.mcreator.benstitans;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;
import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(modid = "benstitans", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BeamStruggleImpactFrame {

	private static int struggleFlashTimer = 0;
	private static int maxFlashTimer = 6;
	private static boolean isStartFlash = true;
	/**
	 * Entity ids seen in the previous scan; an id absent from the next scan counts as a struggle
	 * that ended.
	 */
	private static Set<Integer> knownStruggles = new HashSet<>();
	private static ClientLevel lastLevel = null;

	@SubscribeEvent
	public static void onClientTick(TickEvent.ClientTickEvent event) {
		if (event.phase != TickEvent.Phase.END)
			return;

		Minecraft mc = Minecraft.m_91087_();
		if (mc.f_91073_ == null || mc.f_91074_ == null) {
			knownStruggles.clear();
			struggleFlashTimer = 0;
			return;
		}

		// Known ids are dropped on a level change, so ids from the old level do not trigger an end
		// flash.
		if (mc.f_91073_ != lastLevel) {
			knownStruggles.clear();
			lastLevel = mc.f_91073_;
		}

		if (struggleFlashTimer > 0)
			struggleFlashTimer--;

		List<BeamStruggleEntity> struggles = mc.f_91073_.m_45976_(BeamStruggleEntity.class, mc.f_91074_.m_20191_().m_82400_(256.0));
		Set<Integer> currentStruggles = new HashSet<>();

		for (BeamStruggleEntity struggle : struggles) {
			currentStruggles.add(struggle.m_19879_());
			// An entity whose tick count is exactly 1 counts as just started; the timer is set
			// after this tick's decrement, so renders see 6 first and then each lower value down
			// to 0.
			if (struggle.f_19797_ == 1) {
				maxFlashTimer = 6;
				struggleFlashTimer = 6;
				isStartFlash = true;
			}
		}
		for (Integer id : knownStruggles) {
			if (!currentStruggles.contains(id)) {
				// Several struggles ending at once set the same values, and an end seen in the
				// same tick as a start overrides it.
				maxFlashTimer = 5;
				struggleFlashTimer = 5;
				isStartFlash = false;
			}
		}
		knownStruggles = currentStruggles;
	}

	@SubscribeEvent
	public static void onRenderLevel(RenderLevelStageEvent event) {
		if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS)
			return;

		// On start-flash ticks 4 and 3 the colour buffer is cleared to black after cutout blocks,
		// so the overlay brightens a black frame.
		if (isStartFlash && (struggleFlashTimer == 4 || struggleFlashTimer == 3)) {
			RenderSystem.clearColor(0.0F, 0.0F, 0.0F, 1.0F);
			RenderSystem.clear(GL11.GL_COLOR_BUFFER_BIT, Minecraft.f_91002_);
		}
	}

	@SubscribeEvent
	public static void renderDynamicImpact(RenderGuiOverlayEvent.Post event) {
		if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type())
			return;
		if (struggleFlashTimer <= 0)
			return;

		int width = event.getWindow().m_85445_();
		int height = event.getWindow().m_85446_();
		Matrix4f matrix = event.getGuiGraphics().m_280168_().m_85850_().m_252922_();

		RenderSystem.disableDepthTest();
		RenderSystem.depthMask(false);
		RenderSystem.enableBlend();
		RenderSystem.setShader(GameRenderer::m_172811_);

		Tesselator tesselator = Tesselator.m_85913_();
		BufferBuilder bufferbuilder = tesselator.m_85915_();

		// On start ticks 4 and 3, four white passes weighted by the destination colour each double
		// what is already there; other start ticks draw a plain opaque white quad.
		if (isStartFlash) {
			if (struggleFlashTimer == 4 || struggleFlashTimer == 3) {
				RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.ONE);
				for (int i = 0; i < 4; i++) {
					drawQuad(matrix, bufferbuilder, tesselator, width, height, 255);
				}
			} else {
				RenderSystem.defaultBlendFunc();
				drawQuad(matrix, bufferbuilder, tesselator, width, height, 255);
			}
		} else {
			// The end flash fades with the timer: at 4 of 5 the alpha is (int)(255 * 0.8) = 204.
			float alphaPct = (float) struggleFlashTimer / maxFlashTimer;
			int alpha = (int) (255 * alphaPct);

			// This pass multiplies the frame by itself, deepening darker tones, before four
			// additive passes brighten it.
			RenderSystem.blendFunc(GlStateManager.SourceFactor.ZERO, GlStateManager.DestFactor.DST_COLOR);
			drawQuad(matrix, bufferbuilder, tesselator, width, height, alpha);

			RenderSystem.blendFunc(GlStateManager.SourceFactor.DST_COLOR, GlStateManager.DestFactor.ONE);
			for (int i = 0; i < 4; i++) {
				drawQuad(matrix, bufferbuilder, tesselator, width, height, alpha);
			}
		}

		RenderSystem.defaultBlendFunc();
		RenderSystem.disableBlend();
		RenderSystem.depthMask(true);
		RenderSystem.enableDepthTest();
	}

	/**
	 * Covers the whole scaled screen at z 1000 with one white quad of the given alpha, flushed at
	 * once so each call blends on its own.
	 */
	private static void drawQuad(Matrix4f matrix, BufferBuilder builder, Tesselator tesselator, int width, int height, int alpha) {
		builder.m_166779_(VertexFormat.Mode.QUADS, DefaultVertexFormat.f_85815_);
		builder.m_252986_(matrix, 0, height, 1000).m_6122_(255, 255, 255, alpha).m_5752_();
		builder.m_252986_(matrix, width, height, 1000).m_6122_(255, 255, 255, alpha).m_5752_();
		builder.m_252986_(matrix, width, 0, 1000).m_6122_(255, 255, 255, alpha).m_5752_();
		builder.m_252986_(matrix, 0, 0, 1000).m_6122_(255, 255, 255, alpha).m_5752_();
		tesselator.m_85914_();
	}
}
