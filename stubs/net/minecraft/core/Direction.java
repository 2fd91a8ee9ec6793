// Stand-in for net.minecraft.core.Direction.
package net.minecraft.core;

public enum Direction {
    ;
}
