// Stand-in for net.minecraft.world.entity.ai.navigation.PathNavigation.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;

public class PathNavigation {
    /** no current path */
    public boolean m_26571_() { return false; }

    /** path to x,y,z at speed */
    public boolean m_26519_(double p0, double p1, double p2, double p3) { return false; }

    /** path to entity at speed */
    public boolean m_5624_(Entity p0, double p1) { return false; }

    /** clear path */
    public void m_26573_() {  }
}
