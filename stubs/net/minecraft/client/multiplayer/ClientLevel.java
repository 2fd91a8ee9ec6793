// Stand-in for Minecraft's ClientLevel: the client's view of a dimension; its particles go to the client's particle engine.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    /** How far from the local player a particle is still made, unless it ignores the range. */
    private static final double PARTICLE_RANGE = 32;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension, true);
    }

    /** Adds a particle however the particle setting is; ignoreRange also lets it appear far from the player. */
    public void m_6485_(ParticleOptions options, boolean ignoreRange, double x, double y, double z, double dx, double dy, double dz) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer viewer = mc.f_91074_;
        if (!ignoreRange && viewer != null && viewer.m_20275_(x, y, z) > PARTICLE_RANGE * PARTICLE_RANGE) {
            return;
        }
        mc.getParticleEngine().createParticle(this, options, x, y, z, dx, dy, dz);
    }
}
