package net.mcreator.benstitans;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The evolved form's beam impact: the same stationary puff as DagonzillaExplosionParticle, larger and a
 * little longer lived, drawn with its own sprite set.
 */
@OnlyIn(Dist.CLIENT)
public class DagonzillaEvolvedExplosionParticle extends DagonzillaExplosionParticle {

	protected DagonzillaEvolvedExplosionParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites) {
		super(level, x, y, z, sprites, 2.25F, 10);
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new DagonzillaEvolvedExplosionParticle(level, x, y, z, this.sprites);
		}
	}
}
