// Stand-in for Minecraft's FallingBlockEntity: a block that falls and is placed again where it lands.
package net.minecraft.world.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class FallingBlockEntity extends Entity {
    private BlockState state = Blocks.f_50016_.m_49966_();
    public int f_31942_;
    public boolean f_31943_ = true;

    public FallingBlockEntity(EntityType<? extends FallingBlockEntity> type, Level level) {
        super(type, level);
    }

    /** Turns the block at pos into a falling block entity; the place it leaves becomes air. */
    public static FallingBlockEntity m_201971_(Level level, BlockPos pos, BlockState state) {
        FallingBlockEntity falling = new FallingBlockEntity(EntityType.FALLING_BLOCK, level);
        falling.state = state;
        falling.moveTo(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, 0, 0);
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        level.m_7967_(falling);
        return falling;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        f_31942_++;
        if (!isNoGravity()) {
            m_20256_(m_20184_().m_82520_(0, -0.04, 0));
        }
        m_6478_(MoverType.SELF, m_20184_());
        m_20256_(m_20184_().m_82490_(0.98));
        if (!m_9236_().f_46443_ && (m_20096_() || f_31942_ > 600)) {
            BlockPos at = m_20183_();
            // Placed only on air; otherwise, or after 600 ticks, it just vanishes, while Minecraft
            // places on any replaceable block and drops an item when f_31943_ is set.
            if (m_20096_() && m_9236_().m_8055_(at).m_60795_()) {
                m_9236_().m_7731_(at, state, 3);
            }
            m_146870_();
        }
    }
}
