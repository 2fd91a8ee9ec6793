// Stand-in for Minecraft's ParticleRenderType: how a particle's quad would be drawn (nothing is drawn here).
package net.minecraft.client.particle;

public class ParticleRenderType {
    public static final ParticleRenderType OPAQUE = new ParticleRenderType("opaque", false, false);
    public static final ParticleRenderType TRANSLUCENT = new ParticleRenderType("translucent", true, false);
    /** Translucent and at full brightness whatever the light around it. */
    public static final ParticleRenderType GLOWING = new ParticleRenderType("glowing", true, true);

    private final String name;
    private final boolean translucent;
    private final boolean fullBright;

    private ParticleRenderType(String name, boolean translucent, boolean fullBright) {
        this.name = name;
        this.translucent = translucent;
        this.fullBright = fullBright;
    }

    public boolean isTranslucent() {
        return translucent;
    }

    public boolean isFullBright() {
        return fullBright;
    }

    @Override
    public String toString() {
        return name;
    }
}
