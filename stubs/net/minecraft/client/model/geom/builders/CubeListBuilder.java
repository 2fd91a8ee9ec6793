// Stand-in for Minecraft's CubeListBuilder: the boxes of one part, each with its texture offset.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

public class CubeListBuilder {
    private final List<CubeDefinition> cubes = new ArrayList<>();
    private int u, v;

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    /**
     * Unlike Minecraft's builder, this records no mirror flag, name or deformation.
     */
    public CubeListBuilder m_171481_(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new CubeDefinition(u, v, x, y, z, width, height, depth));
        return this;
    }

    List<CubeDefinition> cubes() {
        return cubes;
    }

    record CubeDefinition(int u, int v, float x, float y, float z, float width, float height, float depth) {
    }
}
