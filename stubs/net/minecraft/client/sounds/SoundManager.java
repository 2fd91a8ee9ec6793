// Stand-in for Minecraft's SoundManager: records the sounds played and ticks the tickable ones; no audio output.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;
import net.minecraftforge.client.event.sound.PlaySoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.HostLog;

public class SoundManager {
    private final List<SoundInstance> played = new ArrayList<>();
    private final List<SoundInstance> active = new ArrayList<>();

    /**
     * Plays a sound: posts PlaySoundEvent and records it (the host log shows the tickable ones: one-shot sounds come from
     * the server, whose log line already shows them); it starts (becomes active) unless its sound event is unknown, it
     * cannot play now, is silent without leave to start silent, or is already stopped.
     */
    public void m_120367_(SoundInstance sound) {
        MinecraftForge.EVENT_BUS.post(new PlaySoundEvent(sound));
        played.add(sound);
        if (sound instanceof TickableSoundInstance) {
            HostLog.record("client sound " + sound);
        }
        boolean stopped = sound instanceof TickableSoundInstance tickable && tickable.isStopped();
        if (sound.m_7904_() != null && sound.m_7767_() && (sound.getVolume() > 0 || sound.m_7784_()) && !stopped) {
            active.add(sound);
        }
    }

    /** One client tick: tickable sounds update and leave once stopped. With no audio lengths, other sounds that do not loop end here. */
    public void tick() {
        for (SoundInstance sound : List.copyOf(active)) {
            if (sound instanceof TickableSoundInstance tickable) {
                tickable.m_7788_();
                if (tickable.isStopped()) {
                    active.remove(sound);
                }
            } else if (!sound.isLooping()) {
                active.remove(sound);
            }
        }
    }

    /** Every sound asked to play, in order. */
    public List<SoundInstance> played() {
        return List.copyOf(played);
    }

    /** The active sounds that would be heard now: they can play and their volume is above 0. */
    public List<SoundInstance> audible() {
        return active.stream().filter(s -> s.m_7767_() && s.getVolume() > 0).toList();
    }

    public boolean isActive(SoundInstance sound) {
        return active.contains(sound);
    }
}
