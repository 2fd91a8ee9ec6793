// Stand-in for Forge's PlayerInteractEvent: a player's right-click, on a block, with an item, or on nothing.
package net.minecraftforge.event.entity.player;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.Event;

public class PlayerInteractEvent extends Event {
    private final Player player;
    private final InteractionHand hand;
    private final BlockPos pos;

    protected PlayerInteractEvent(Player player, InteractionHand hand, BlockPos pos) {
        this.player = player;
        this.hand = hand;
        this.pos = pos;
    }

    /** The kinds the stand-in does not post are only matched with instanceof. */
    private PlayerInteractEvent() {
        this(null, null, null);
    }

    public Player getEntity() {
        return player;
    }

    public Level getLevel() {
        return player.m_9236_();
    }

    /** The stack in the hand that clicked. */
    public ItemStack getItemStack() {
        return hand == InteractionHand.MAIN_HAND ? player.m_21205_() : player.m_21206_();
    }

    /** The clicked block, or the player's own position when no block was clicked. */
    public BlockPos getPos() {
        return pos;
    }

    public boolean isCancelable() {
        return false;
    }

    /** Right-click on a block; cancelling it stops the block and the item from being used. */
    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(Player player, InteractionHand hand, BlockPos pos) {
            super(player, hand, pos);
        }

        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    /** Right-click with an item in the air; cancelling it stops the item from being used. */
    public static class RightClickItem extends PlayerInteractEvent {
        @Override
        public boolean isCancelable() {
            return true;
        }
    }

    /** Right-click with an empty hand on nothing; it cannot be cancelled. */
    public static class RightClickEmpty extends PlayerInteractEvent {
    }
}
