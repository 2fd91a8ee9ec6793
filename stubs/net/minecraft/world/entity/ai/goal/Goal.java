// Stand-in for net.minecraft.world.entity.ai.goal.Goal.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class Goal {
    /** keep running (default canUse); mod overrides in 5 classes */
    public boolean m_8045_() { return false; }

    /** may start; mod overrides in 8 classes */
    public boolean m_8036_() { return false; }

    /** control flags (MOVE, LOOK, ...) */
    public void m_7021_(EnumSet<Goal.Flag> p0) {  }

    /** called when started; mod overrides in 8 classes */
    public void m_8056_() {  }

    /** called when stopped; mod overrides in 6 classes */
    public void m_8041_() {  }

    /** per-update while running; mod overrides: DagonzillaAttackGoal, DagonzillaEvolvedAttackGoal, Titan01AttackGoal */
    public void m_8037_() {  }

    public enum Flag {
        ;
    }
}
