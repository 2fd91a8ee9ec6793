// Stand-in for Minecraft's JukeboxBlock: a solid block with a HAS_RECORD state and a block entity holding the
// record, which a click ejects.
package net.minecraft.world.level.block;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.properties.BooleanProperty;

public class JukeboxBlock extends Block {
    /** Whether the jukebox holds a record. */
    public static final BooleanProperty f_54254_ = BooleanProperty.create("has_record");

    public JukeboxBlock(ResourceLocation id, float explosionResistance) {
        super(id, explosionResistance, Block.Form.SOLID, Set.of(), f_54254_);
    }

    /** With a record in, a click ejects it: the disc pops out above, the jukebox is empty and the music stops. */
    @Override
    public InteractionResult use(Level level, BlockPos pos, Player player) {
        BlockState state = level.m_8055_(pos);
        if (!state.m_61143_(f_54254_)) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_ && level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) {
            ItemStack record = jukebox.getRecord();
            jukebox.m_6211_();
            level.m_46796_(1010, pos, 0);
            level.m_7731_(pos, state.m_61124_(f_54254_, false), 3);
            ItemEntity dropped = new ItemEntity(level, pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5, record);
            dropped.m_32060_();
            level.m_7967_(dropped);
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public BlockEntity createBlockEntity() {
        return new JukeboxBlockEntity();
    }
}
