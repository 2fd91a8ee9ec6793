// Stand-in for net.minecraft.client.model.geom.builders.LayerDefinition.
package net.minecraft.client.model.geom.builders;

public class LayerDefinition {
    /** layer from mesh with texture width, height */
    public static LayerDefinition m_171565_(MeshDefinition p0, int p1, int p2) { return null; }
}
