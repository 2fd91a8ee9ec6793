// Stand-in for Minecraft's client: the singleton holding the client level, local player, options, sounds, particles and window;
// it ticks, and draws a frame (camera, entities, level stages, GUI) when the host asks after a tick.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static Minecraft instance;

    public static boolean f_91002_ = System.getProperty("os.name", "").toLowerCase(Locale.ROOT).contains("mac");

    /** The client level, null when not in a world; set by the host. */
    public ClientLevel f_91073_;
    /** The local player, null when not in a world; set by the host. */
    public LocalPlayer f_91074_;
    public Options f_91066_ = new Options();

    private final SoundManager soundManager = new SoundManager();
    private final ParticleEngine particleEngine = new ParticleEngine();
    private final Window window = new Window();
    private final RenderBuffers renderBuffers = new RenderBuffers();

    public static Minecraft m_91087_() {
        if (instance == null) {
            instance = new Minecraft();
        }
        return instance;
    }

    /** Replaces the singleton with a fresh client (no level, no player, default options); for a new start. */
    public static Minecraft reset() {
        instance = new Minecraft();
        return instance;
    }

    /** On a client start: a fresh client, then the particle provider and key mapping registrations on the mod bus. */
    public static void postLoadingEvents(IEventBus modBus) {
        Minecraft mc = reset();
        modBus.post(new RegisterParticleProvidersEvent(mc.particleEngine));
        modBus.post(new RegisterKeyMappingsEvent(mc.f_91066_));
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    public RenderBuffers m_91269_() {
        return renderBuffers;
    }

    public ParticleEngine getParticleEngine() {
        return particleEngine;
    }

    public Window getWindow() {
        return window;
    }

    /** One client tick: ClientTickEvent START, the level, the sounds, the particles, ClientTickEvent END. */
    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (f_91073_ != null) {
            f_91073_.tick();
        }
        soundManager.tick();
        particleEngine.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** The camera angles of a frame: the local player's view, then whatever ComputeCameraAngles listeners make of it. */
    public ViewportEvent.ComputeCameraAngles computeCameraAngles() {
        float yaw = f_91074_ == null ? 0 : f_91074_.m_146908_();
        float pitch = f_91074_ == null ? 0 : f_91074_.m_146909_();
        ViewportEvent.ComputeCameraAngles event = new ViewportEvent.ComputeCameraAngles(yaw, pitch, 0);
        MinecraftForge.EVENT_BUS.post(event);
        return event;
    }

    /** What a frame showed: camera angles, the vertices per render type of each entity drawn, the GUI batches drawn after the hotbar. */
    public record Frame(ViewportEvent.ComputeCameraAngles camera, Map<Entity, Map<RenderType, Integer>> entities, List<Tesselator.Batch> overlay) {
    }

    /**
     * A frame as the game draws one after a tick: the camera angles, then from the local player's eyes the level
     * stages around every other client entity in view (drawn through the dispatcher into the client's buffers),
     * then the GUI over the hotbar.
     */
    public Frame renderFrame() {
        ViewportEvent.ComputeCameraAngles angles = computeCameraAngles();
        MultiBufferSource.BufferSource buffers = renderBuffers.m_110104_();
        buffers.clear();
        Map<Entity, Map<RenderType, Integer>> drawn = new LinkedHashMap<>();
        if (f_91073_ != null && f_91074_ != null) {
            Vec3 eye = f_91074_.m_20299_(0);
            Frustum frustum = new Frustum(eye, angles.getYaw(), angles.getPitch(), 70, 256);
            PoseStack poseStack = new PoseStack();
            Camera camera = new Camera(eye);
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_CUTOUT_BLOCKS, poseStack, 0, camera));
            Map<RenderType, Integer> before = vertexCounts(buffers);
            for (Entity entity : f_91073_.entities()) {
                if (entity != f_91074_ && EntityRenderDispatcher.get().render(entity, frustum, 0, poseStack, buffers, 15728880)) {
                    Map<RenderType, Integer> after = vertexCounts(buffers);
                    Map<RenderType, Integer> added = new LinkedHashMap<>();
                    for (Map.Entry<RenderType, Integer> count : after.entrySet()) {
                        int previous = before.getOrDefault(count.getKey(), 0);
                        if (count.getValue() > previous) added.put(count.getKey(), count.getValue() - previous);
                    }
                    drawn.put(entity, added);
                    before = after;
                }
            }
            MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_ENTITIES, poseStack, 0, camera));
        }
        Tesselator.m_85913_().clearDrawn();
        MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(window, new GuiGraphics(), 0, VanillaGuiOverlay.HOTBAR));
        return new Frame(angles, drawn, List.copyOf(Tesselator.m_85913_().drawnBatches()));
    }

    private static Map<RenderType, Integer> vertexCounts(MultiBufferSource.BufferSource buffers) {
        Map<RenderType, Integer> counts = new LinkedHashMap<>();
        buffers.renderTypes().forEach(type -> counts.put(type, buffers.vertices(type).size()));
        return counts;
    }
}
