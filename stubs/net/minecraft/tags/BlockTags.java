// Stand-in for Minecraft's BlockTags: the block tags the mod checks (membership is held by each Block).
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BlockTags {
    /** minecraft:leaves (no block of this world is in it). */
    public static final TagKey<Block> f_13035_ = TagKey.create(Registries.BLOCK, new ResourceLocation("leaves"));
}
