// Stand-in for net.minecraft.client.model.geom.builders.PartDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class PartDefinition {
    /** add/replace named child; returns it */
    public PartDefinition m_171599_(String p0, CubeListBuilder p1, PartPose p2) { return null; }
}
