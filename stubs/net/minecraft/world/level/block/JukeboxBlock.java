// Stand-in for Minecraft's JukeboxBlock: a solid block with a HAS_RECORD state and a block entity holding the record.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class JukeboxBlock extends Block {
    /** Whether the jukebox holds a record. */
    public static final BooleanProperty f_54254_ = BooleanProperty.create("has_record");

    public JukeboxBlock(ResourceLocation id, float explosionResistance) {
        super(id, explosionResistance, Block.Form.SOLID, Set.of(), f_54254_);
    }

    @Override
    public BlockEntity createBlockEntity(BlockPos pos) {
        return new JukeboxBlockEntity(pos);
    }
}
