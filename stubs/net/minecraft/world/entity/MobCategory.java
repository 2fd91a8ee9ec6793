// Stand-in for net.minecraft.world.entity.MobCategory.
package net.minecraft.world.entity;

public enum MobCategory {
    ;
}
