// Stand-in for net.minecraft.world.entity.WalkAnimationState.
package net.minecraft.world.entity;

public class WalkAnimationState {
    /** accumulated limb-swing position */
    public float m_267756_() { return 0; }

    /** advance limb swing: movement amount, lerp factor */
    public void m_267566_(float p0, float p1) {  }
}
