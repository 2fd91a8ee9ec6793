// Stand-in for net.minecraft.client.resources.sounds.TickableSoundInstance.
package net.minecraft.client.resources.sounds;

public interface TickableSoundInstance extends SoundInstance {
    /** per-tick update; mod overrides in 4 classes */
    default void m_7788_() {  }
}
