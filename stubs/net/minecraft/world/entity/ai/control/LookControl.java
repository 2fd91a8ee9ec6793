// Stand-in for net.minecraft.world.entity.ai.control.LookControl.
package net.minecraft.world.entity.ai.control;

public class LookControl {
    /** look at x,y,z with max yaw/pitch change per tick */
    public void m_24950_(double p0, double p1, double p2, float p3, float p4) {  }
}
