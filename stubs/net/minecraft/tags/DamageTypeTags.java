// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod checks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** minecraft:is_explosion */
    public static final TagKey<DamageType> f_268415_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("is_explosion"));

    /** minecraft:is_projectile */
    public static final TagKey<DamageType> f_268524_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("is_projectile"));
}
