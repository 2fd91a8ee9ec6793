// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_11913_ = sound("entity.generic.explode");

    public static final SoundEvent f_12018_ = sound("entity.item.break");

    public static final SoundEvent f_12313_ = sound("entity.player.attack.crit");

    public static final SoundEvent f_12346_ = sound("item.shield.block");

    /**
     * Creates the sound without registering it, unlike the game.
     */
    private static SoundEvent sound(String path) {
        return SoundEvent.m_262824_(new ResourceLocation(path));
    }
}
