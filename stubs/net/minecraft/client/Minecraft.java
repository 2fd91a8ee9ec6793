// Stand-in for Minecraft's client: the singleton holding the client level, local player, options, sounds, particles and window.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.Locale;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;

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
}
