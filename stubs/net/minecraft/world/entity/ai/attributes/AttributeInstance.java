// Stand-in for net.minecraft.world.entity.ai.attributes.AttributeInstance.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    /** add non-saved modifier */
    public void m_22118_(AttributeModifier p0) {  }

    /** modifier present */
    public boolean m_22109_(AttributeModifier p0) { return false; }

    /** remove modifier */
    public void m_22130_(AttributeModifier p0) {  }
}
