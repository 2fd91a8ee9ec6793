// Stand-in for net.minecraft.client.model.geom.builders.MeshDefinition.
package net.minecraft.client.model.geom.builders;

public class MeshDefinition {
    /** root part definition */
    public PartDefinition m_171576_() { return null; }
}
