// Stand-in for Minecraft's HurtByTargetGoal: a mob that is hurt targets its attacker (unless it is of an
// ignored class), and lets go when the attacker dies or gets out of follow range.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;

public class HurtByTargetGoal extends Goal {
    private final PathfinderMob mob;
    private final Class<?>[] ignored;
    private int timestamp = -1;

    public HurtByTargetGoal(PathfinderMob mob, Class<?>... ignored) {
        this.mob = mob;
        this.ignored = ignored;
        m_7021_(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity attacker = mob.m_21188_();
        if (attacker == null || mob.getLastHurtByMobTimestamp() == timestamp || !attacker.m_6084_()) {
            return false;
        }
        for (Class<?> type : ignored) {
            if (type.isInstance(attacker)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean m_8045_() {
        LivingEntity target = mob.m_5448_();
        double range = mob.m_21133_(Attributes.f_22277_);
        return target != null && target.m_6084_() && mob.m_20280_(target) <= range * range;
    }

    @Override
    public void m_8056_() {
        mob.m_6710_(mob.m_21188_());
        timestamp = mob.getLastHurtByMobTimestamp();
    }

    @Override
    public void m_8041_() {
        mob.m_6710_(null);
    }
}
