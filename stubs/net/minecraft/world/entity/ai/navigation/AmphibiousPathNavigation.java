// Stand-in for Minecraft's AmphibiousPathNavigation: walks or swims in a straight line; in water the height counts too.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public class AmphibiousPathNavigation extends PathNavigation {
    public AmphibiousPathNavigation(Mob mob, Level level) {
        super(mob, level);
    }

    @Override
    protected boolean reached(double reach) {
        if (!mob.m_20069_()) {
            return super.reached(reach);
        }
        return mob.m_20238_(getDestination()) < reach * reach;
    }
}
