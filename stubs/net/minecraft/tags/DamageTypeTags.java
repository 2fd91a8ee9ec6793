// Stand-in for net.minecraft.tags.DamageTypeTags.
package net.minecraft.tags;

import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** minecraft:is_explosion */
    public static TagKey<DamageType> f_268415_;

    /** minecraft:is_projectile */
    public static TagKey<DamageType> f_268524_;
}
