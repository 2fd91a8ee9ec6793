// Stand-in for net.minecraft.client.resources.sounds.SoundInstance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public interface SoundInstance {
    /** default true; false keeps sound silent; mod overrides: DagonzillaBeamSound, DagonzillaEvolvedBeamSound, TitanSummonerBeamSound */
    default boolean m_7767_() { return false; }

    /** default false; true lets it start at volume 0; mod overrides in 4 classes */
    default boolean m_7784_() { return false; }

    /** random for the SoundInstance constructor */
    public static RandomSource m_235150_() { return null; }

    /** sound event id */
    default ResourceLocation m_7904_() { return null; }

    /** sound x */
    default double m_7772_() { return 0; }

    /** sound y */
    default double m_7780_() { return 0; }

    /** sound z */
    default double m_7778_() { return 0; }

    public enum Attenuation {
        ;
    }
}
