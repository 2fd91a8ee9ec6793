// Stand-in for Minecraft's MeshDefinition: holds the root PartDefinition.
package net.minecraft.client.model.geom.builders;

import net.minecraft.client.model.geom.PartPose;

public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(CubeListBuilder.m_171558_(), PartPose.m_171419_(0, 0, 0));

    public PartDefinition m_171576_() {
        return root;
    }
}
