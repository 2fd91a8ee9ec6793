// Stand-in for Minecraft's BlockPathTypes: the kinds of path node a mob can weigh with a malus.
package net.minecraft.world.level.pathfinder;

public enum BlockPathTypes {
    WATER, LAVA, DAMAGE_FIRE, DANGER_FIRE
}
