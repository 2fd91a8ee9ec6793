// Stand-in for Minecraft's Wolf: a tamable animal; a tame one attacks what its owner hits and what hits its owner.
package net.minecraft.world.entity.animal;

import java.util.EnumSet;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Wolf extends TamableAnimal {
    public Wolf(EntityType<? extends Wolf> type, Level level) {
        super(type, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        // Minecraft gives wild wolves 8 health and 2 damage, tame ones 20 and 4; here all get 20
        // and 4.
        return Monster.m_33035_().m_22268_(Attributes.f_22276_, 20).m_22268_(Attributes.f_22279_, 0.3).m_22268_(Attributes.f_22281_, 4);
    }

    @Override
    protected void m_8099_() {
        f_21345_.m_25352_(2, new MeleeAttackGoal(this, 1.0));
        f_21346_.m_25352_(1, new HurtByTargetGoal(this));
        f_21346_.m_25352_(2, new Goal() {
            private LivingEntity enemy;

            {
                m_7021_(EnumSet.of(Flag.TARGET));
            }

            @Override
            public boolean m_8036_() {
                // Minecraft also needs the wolf tame and not sitting here; this needs only an
                // owner.
                Player owner = m_21805_() == null ? null : m_9236_().m_46003_(m_21805_());
                if (owner == null) {
                    return false;
                }
                enemy = owner.m_21214_() != null && owner.m_21214_().m_6084_() ? owner.m_21214_() : owner.m_21188_();
                return enemy != null && enemy != m_5448_() && enemy.m_6084_() && enemy != Wolf.this;
            }

            @Override
            public boolean m_8045_() {
                return m_5448_() != null && m_5448_().m_6084_();
            }

            @Override
            public void m_8056_() {
                m_6710_(enemy);
            }
        });
    }
}
