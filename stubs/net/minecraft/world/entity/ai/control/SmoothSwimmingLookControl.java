// Stand-in for Minecraft's SmoothSwimmingLookControl: a look control whose head stays within a yaw range of the body.
package net.minecraft.world.entity.ai.control;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRotFromCenter;

    public SmoothSwimmingLookControl(Mob mob, int maxYRotFromCenter) {
        super(mob);
        this.maxYRotFromCenter = maxYRotFromCenter;
    }

    @Override
    public void tick() {
        super.tick();
        float offset = Mth.m_14177_(mob.f_20885_ - mob.f_20883_);
        mob.f_20885_ = mob.f_20883_ + Mth.m_14036_(offset, -maxYRotFromCenter, maxYRotFromCenter);
    }
}
