// Stand-in for net.minecraft.world.entity.ai.control.MoveControl.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class MoveControl {
    /** controlled mob (protected final) */
    public Mob f_24974_;

    /** state (WAIT, MOVE_TO, ...) */
    public MoveControl.Operation f_24981_;

    /** turn angle toward target by at most max (protected) */
    public float m_24991_(float p0, float p1, float p2) { return 0; }

    /** move to x,y,z at speed; operation = MOVE_TO */
    public void m_6849_(double p0, double p1, double p2, double p3) {  }

    /** speed multiplier */
    public double f_24978_;

    /** per-tick movement control; mod overrides: DagonzillaAquaticMoveControl, DagonzillaBaseAquaticMoveControl */
    public void m_8126_() {  }

    /** target x */
    public double f_24975_;

    /** target y */
    public double f_24976_;

    /** target z */
    public double f_24977_;

    public enum Operation {
        ;
    }
}
