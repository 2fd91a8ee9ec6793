// Stand-in for net.minecraft.world.level.levelgen.Heightmap.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types {
        ;
    }
}
