// Stand-in for Minecraft's ServerPlayer: a player on the server, in one of its levels.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, GameProfile profile) {
        super(level, profile);
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) m_9236_();
    }

    /**
     * A right click on the block with the main-hand item, as the game handles it: the Forge event first (which may
     * cancel it), then the block's own use (a jukebox ejects its record), then the item's use on the block.
     */
    public InteractionResult useItemOn(BlockPos pos, Direction face) {
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(this, InteractionHand.MAIN_HAND, pos))) {
            return InteractionResult.FAIL;
        }
        InteractionResult result = m_9236_().m_8055_(pos).m_60734_().use(m_9236_(), pos, this);
        if (result != InteractionResult.PASS) {
            return result;
        }
        ItemStack stack = m_21205_();
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().useOn(m_9236_(), this, stack, pos, face);
    }

    /** A hit with the hand on the entity, for the attack damage of this player. */
    public boolean attack(Entity target) {
        return target.m_6469_(m_269291_().playerAttack(this), (float) m_21133_(Attributes.f_22281_));
    }
}
