// Stand-in for net.minecraft.world.level.block.Blocks.
package net.minecraft.world.level.block;

public class Blocks {
    /** air */
    public static Block f_50016_;

    /** cobweb */
    public static Block f_50033_;

    /** fire */
    public static Block f_50083_;

    /** jukebox */
    public static Block f_50131_;
}
