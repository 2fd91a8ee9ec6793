// Stand-in for net.minecraft.client.sounds.SoundManager.
package net.minecraft.client.sounds;

import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    /** start playing a sound instance */
    public void m_120367_(SoundInstance p0) {  }
}
