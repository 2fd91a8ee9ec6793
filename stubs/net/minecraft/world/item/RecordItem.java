// Stand-in for Minecraft's RecordItem: a music disc; used on an empty jukebox it goes in and its sound plays.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.JukeboxBlock;
import net.minecraft.world.level.block.entity.JukeboxBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RecordItem extends Item {
    private final Supplier<SoundEvent> sound;

    /** analogOutput: the comparator signal of a jukebox playing it; sound is read when the disc plays. */
    public RecordItem(int analogOutput, Supplier<SoundEvent> sound, Item.Properties properties, int lengthInTicks) {
        super(properties);
        this.sound = sound;
    }

    public SoundEvent getSound() {
        return sound.get();
    }

    /** On an empty jukebox: the disc leaves the stack, the jukebox holds it (HAS_RECORD) and the disc's sound plays. */
    @Override
    public InteractionResult useOn(Level level, Player player, ItemStack stack, BlockPos pos, Direction face) {
        BlockState state = level.m_8055_(pos);
        if (!state.m_60713_(Blocks.f_50131_) || state.m_61143_(JukeboxBlock.f_54254_)) {
            return InteractionResult.PASS;
        }
        if (!level.f_46443_) {
            level.m_7731_(pos, state.m_61124_(JukeboxBlock.f_54254_, true), 3);
            if (level.m_7702_(pos) instanceof JukeboxBlockEntity jukebox) {
                jukebox.setRecord(new ItemStack(this));
            }
            stack.shrink(1);
            level.m_5594_(null, pos, getSound(), SoundSource.RECORDS, 1.0F, 1.0F);
        }
        return InteractionResult.SUCCESS;
    }
}
