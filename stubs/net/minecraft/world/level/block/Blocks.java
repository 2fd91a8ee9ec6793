// Stand-in for Minecraft's Blocks: the blocks of the stand-in world, and their lookup by id.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    private static final Map<ResourceLocation, Block> BY_ID = new LinkedHashMap<>();

    public static final Block f_50016_ = register(new Block(new ResourceLocation("air"), 0.0F, Block.Form.AIR, Set.of()));
    public static final Block STONE = register(new Block(new ResourceLocation("stone"), 6.0F, Block.Form.SOLID, Set.of()));
    public static final Block WATER = register(new Block(new ResourceLocation("water"), 100.0F, Block.Form.LIQUID, Set.of()));
    public static final Block f_50033_ = register(new Block(new ResourceLocation("cobweb"), 4.0F, Block.Form.PASSABLE, Set.of()));
    public static final Block f_50083_ = register(new Block(new ResourceLocation("fire"), 0.0F, Block.Form.PASSABLE, Set.of()));
    public static final Block f_50131_ = register(new JukeboxBlock(new ResourceLocation("jukebox"), 6.0F));

    private static Block register(Block block) {
        BY_ID.put(block.getId(), block);
        return block;
    }

    /** The block with this id, or null if the world has none such. */
    public static Block byId(ResourceLocation id) {
        return BY_ID.get(id);
    }
}
