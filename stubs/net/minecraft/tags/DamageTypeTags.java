// Stand-in for Minecraft's DamageTypeTags: the damage type tags the mod and the stand-in check.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

public class DamageTypeTags {
    /** minecraft:is_explosion */
    public static final TagKey<DamageType> f_268415_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("is_explosion"));

    /** minecraft:is_projectile */
    public static final TagKey<DamageType> f_268524_ = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("is_projectile"));

    /** minecraft:bypasses_armor (the stand-in's own reading; the mod does not check it) */
    public static final TagKey<DamageType> BYPASSES_ARMOR = TagKey.create(Registries.DAMAGE_TYPE, new ResourceLocation("bypasses_armor"));
}
