// Stand-in for net.minecraft.sounds.SoundEvents.
package net.minecraft.sounds;

public class SoundEvents {
    /** entity.generic.explode */
    public static SoundEvent f_11913_;

    /** entity.item.break */
    public static SoundEvent f_12018_;

    /** entity.player.attack.crit */
    public static SoundEvent f_12313_;

    /** item.shield.block */
    public static SoundEvent f_12346_;
}
