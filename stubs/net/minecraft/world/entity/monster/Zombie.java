// Stand-in for Minecraft's Zombie: a plain hostile mob that goes for the nearest player and fights back when hurt.
package net.minecraft.world.entity.monster;

import java.util.Comparator;
import java.util.EnumSet;

import net.minecraft.world.entity.EntitySelector;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Zombie extends Monster {
    public Zombie(EntityType<? extends Zombie> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return m_33035_().m_22268_(Attributes.f_22279_, 0.23).m_22268_(Attributes.f_22277_, 35).m_22268_(Attributes.f_22281_, 3);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        // Only players within 16 blocks become targets here; Minecraft's Zombie also targets
        // villagers, iron golems and turtles, across its follow range.
        f_21346_.m_25352_(2, new Goal() {
            {
                m_7021_(EnumSet.of(Flag.TARGET));
            }

            @Override
            public boolean m_8036_() {
                return m_5448_() == null && !m_9236_().m_6907_().isEmpty() && f_19796_.m_188503_(10) == 0 && nearestPlayer() != null;
            }

            @Override
            public boolean m_8045_() {
                return m_5448_() != null && m_5448_().m_6084_();
            }

            @Override
            public void m_8056_() {
                m_6710_(nearestPlayer());
            }
        });
    }

    private Player nearestPlayer() {
        return m_9236_().m_6907_().stream().filter(p -> EntitySelector.f_20406_.test(p) && p.m_6084_() && p.m_20280_(this) < 16 * 16)
                .min(Comparator.comparingDouble(p -> p.m_20280_(this))).orElse(null);
    }
}
