// Stand-in for net.minecraft.tags.BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** minecraft:leaves block tag */
    public static TagKey<Block> f_13035_;
}
