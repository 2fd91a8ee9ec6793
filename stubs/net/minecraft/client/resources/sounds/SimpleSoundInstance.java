// Stand-in for Minecraft's SimpleSoundInstance: a sound played once at a place, as the client plays the sounds the server sends it.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;

public class SimpleSoundInstance extends AbstractSoundInstance {
    public SimpleSoundInstance(SoundEvent sound, SoundSource source, float volume, double x, double y, double z) {
        super(sound, source, SoundInstance.m_235150_());
        this.f_119573_ = volume;
        this.f_119575_ = x;
        this.f_119576_ = y;
        this.f_119577_ = z;
    }
}
