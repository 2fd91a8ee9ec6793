// Stand-in for Minecraft's MeleeAttackGoal, used by the stand-in's vanilla mobs: walk to the target and hit it
// with the attack damage once a second while within reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speed;
    private int cooldown;

    public MeleeAttackGoal(PathfinderMob mob, double speed) {
        this.mob = mob;
        this.speed = speed;
        m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity target = mob.m_5448_();
        return target != null && target.m_6084_();
    }

    @Override
    public void m_8041_() {
        mob.m_21573_().m_26573_();
    }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.m_5448_();
        mob.m_21563_().m_24950_(target.m_20185_(), target.m_20188_(), target.m_20189_(), 30.0F, 30.0F);
        mob.m_21573_().m_5624_(target, speed);
        double reach = mob.m_20205_() * 2.0 + target.m_20205_();
        if (--cooldown <= 0 && mob.m_20280_(target) <= reach * reach) {
            cooldown = 20;
            target.m_6469_(mob.m_269291_().m_269333_(mob), (float) mob.m_21133_(Attributes.f_22281_));
        }
    }
}
