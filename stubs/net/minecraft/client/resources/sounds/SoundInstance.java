// Stand-in for Minecraft's SoundInstance: one sound to play, with its id, position, volume and looping.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    /** Whether the sound may be heard now. */
    default boolean m_7767_() {
        return true;
    }

    /** Whether the sound may start at volume 0. */
    default boolean m_7784_() {
        return false;
    }

    static RandomSource m_235150_() {
        return RandomSource.m_216327_();
    }

    /** The sound event id, or null when the sound event was unknown. */
    ResourceLocation m_7904_();

    double m_7772_();

    double m_7780_();

    double m_7778_();

    float getVolume();

    boolean isLooping();

    enum Attenuation {
        NONE, LINEAR
    }
}
