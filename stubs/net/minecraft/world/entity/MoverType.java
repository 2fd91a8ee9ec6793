// Stand-in for Minecraft's MoverType: what moves an entity.
package net.minecraft.world.entity;

public enum MoverType {
    SELF, PLAYER
}
