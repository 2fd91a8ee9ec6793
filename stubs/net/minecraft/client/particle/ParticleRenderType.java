// Stand-in for Minecraft's ParticleRenderType: how a particle's quad would be drawn (nothing is drawn here).
package net.minecraft.client.particle;

public class ParticleRenderType {
    /** Translucent and at full brightness whatever the light around it. */
    public static final ParticleRenderType GLOWING = new ParticleRenderType("glowing");

    private final String name;

    private ParticleRenderType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
