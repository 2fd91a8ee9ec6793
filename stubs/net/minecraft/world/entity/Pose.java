// Stand-in for net.minecraft.world.entity.Pose.
package net.minecraft.world.entity;

public enum Pose {
    ;
}
