// Stand-in for Minecraft's AbstractSoundInstance: a sound event played at a position with a volume.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
    protected final ResourceLocation location;
    protected final RandomSource random;
    protected SoundInstance.Attenuation f_119580_ = SoundInstance.Attenuation.LINEAR;
    /** Ticks between loops. */
    protected int f_119579_;
    protected boolean f_119578_;
    protected float f_119573_ = 1;
    protected double f_119575_;
    protected double f_119576_;
    protected double f_119577_;

    protected AbstractSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        // A null sound event gives a null id here; Minecraft reads the location unchecked.
        this.location = sound == null ? null : sound.getLocation();
        this.random = random;
    }

    @Override
    public ResourceLocation m_7904_() {
        return location;
    }

    @Override
    public double m_7772_() {
        return f_119575_;
    }

    @Override
    public double m_7780_() {
        return f_119576_;
    }

    @Override
    public double m_7778_() {
        return f_119577_;
    }

    @Override
    public float getVolume() {
        // Raw volume only; Minecraft also multiplies in the resolved sound's sampled volume.
        return f_119573_;
    }

    @Override
    public boolean isLooping() {
        return f_119578_;
    }

    @Override
    public String toString() {
        return location + " at " + f_119575_ + " " + f_119576_ + " " + f_119577_;
    }
}
