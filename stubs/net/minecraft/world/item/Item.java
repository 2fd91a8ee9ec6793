// Stand-in for Minecraft's Item: a kind of item with its stack size and rarity, and what using it on a block does.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    public Item(Item.Properties properties) {
    }

    /** Adds tooltip lines for the stack (level may be null); a plain item adds none. */
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag flag) {
    }

    @Override
    public Item asItem() {
        return this;
    }

    /**
     * The player uses stack (of this item) on the face of the block at pos, once the right-click
     * event was not cancelled. A plain item does nothing and passes.
     */
    public InteractionResult useOn(Level level, Player player, ItemStack stack, BlockPos pos, Direction face) {
        return InteractionResult.PASS;
    }

    public static class Properties {
        public Item.Properties m_41497_(Rarity rarity) {
            return this;
        }

        public Item.Properties m_41487_(int maxStackSize) {
            return this;
        }
    }
}
