// Stand-in for Minecraft's ParticleRenderType: how a particle's quad would be drawn (nothing is drawn here).
package net.minecraft.client.particle;

public interface ParticleRenderType {
    /** The translucent particle sheet. */
    ParticleRenderType f_107431_ = new ParticleRenderType() {
        @Override
        public String toString() {
            return "PARTICLE_SHEET_TRANSLUCENT";
        }
    };
}
