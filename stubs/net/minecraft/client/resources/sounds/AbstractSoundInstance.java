// Stand-in for net.minecraft.client.resources.sounds.AbstractSoundInstance.
package net.minecraft.client.resources.sounds;

public abstract class AbstractSoundInstance implements SoundInstance {
    /** distance falloff mode (LINEAR/NONE) */
    public SoundInstance.Attenuation f_119580_;

    /** ticks between loops */
    public int f_119579_;

    /** repeat when finished */
    public boolean f_119578_;

    /** sound volume (mod sets 0 to mute) */
    public float f_119573_;

    /** sound x (mod writes float-cast values) */
    public double f_119575_;

    /** sound y */
    public double f_119576_;

    /** sound z */
    public double f_119577_;
}
