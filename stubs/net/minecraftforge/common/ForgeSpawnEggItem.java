// Stand-in for Forge's ForgeSpawnEggItem: a spawn egg whose entity type is read late, through a supplier.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> type;

    /** The two colours are packed RGB: the egg's base and its spots. */
    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.type = type;
    }

    public EntityType<? extends Mob> getType() {
        return type.get();
    }

    /**
     * Spawns the entity on the clicked face: on top of the block for the top face, or in the block
     * itself if it has no collision (air, water). One egg is used up.
     */
    @Override
    public InteractionResult useOn(Level level, Player player, ItemStack stack, BlockPos pos, Direction face) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        BlockPos at = level.m_8055_(pos).m_60812_(level, pos).m_83281_() ? pos : pos.relative(face);
        Entity entity = getType().m_20615_(level);
        if (entity == null) {
            return InteractionResult.FAIL;
        }
        entity.m_6034_(at.m_123341_() + 0.5, at.m_123342_(), at.m_123343_() + 0.5);
        level.m_7967_(entity);
        stack.shrink(1);
        return InteractionResult.SUCCESS;
    }
}
