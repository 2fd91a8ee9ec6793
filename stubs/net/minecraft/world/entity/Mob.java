// Stand-in for net.minecraft.world.entity.Mob.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.pathfinder.BlockPathTypes;

public abstract class Mob extends LivingEntity {
    /** idle sound; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public SoundEvent m_7515_() { return null; }

    /** look controller */
    public LookControl m_21563_() { return null; }

    /** move controller */
    public MoveControl m_21566_() { return null; }

    /** navigator */
    public PathNavigation m_21573_() { return null; }

    /** attack target or null */
    public LivingEntity m_5448_() { return null; }

    /** AI goals (protected final) */
    public GoalSelector f_21345_;

    /** look controller (protected) */
    public LookControl f_21365_;

    /** movement controller (protected) */
    public MoveControl f_21342_;

    /** path navigator (protected) */
    public PathNavigation f_21344_;

    /** add goals to selectors; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_8099_() {  }

    /** despawn when far; arg squared distance to nearest player; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_6785_(double p0) { return false; }

    /** path cost for block type */
    public void m_21441_(BlockPathTypes p0, float p1) {  }

    /** set attack target (nullable); mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public void m_6710_(LivingEntity p0) {  }

    /** strafe movement input */
    public void m_21570_(float p0) {  }

    /** vertical movement input */
    public void m_21567_(float p0) {  }

    /** forward movement input */
    public void m_21564_(float p0) {  }

    /** removed on peaceful difficulty; mod overrides: DagonzillaEntity, DagonzillaEvolvedEntity */
    public boolean m_8028_() { return false; }

    /** target goals (protected final) */
    public GoalSelector f_21346_;
}
