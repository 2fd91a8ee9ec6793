package net.mcreator.benstitans;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * The puff where Dagonzilla's beam (and a VIP player's) hits: it stays where it is spawned and plays
 * through its sprite set once over its short life. Callers scatter three a tick around the hit point.
 */
@OnlyIn(Dist.CLIENT)
public class DagonzillaExplosionParticle extends TextureSheetParticle {
	private final SpriteSet sprites;

	protected DagonzillaExplosionParticle(ClientLevel level, double x, double y, double z, SpriteSet sprites, float size, int baseLifetime) {
		super(level, x, y, z);
		this.sprites = sprites;
		// Lives baseLifetime to baseLifetime + 3 ticks, so the puffs of one tick do not all end together.
		this.lifetime = baseLifetime + this.random.m_188503_(4);
		this.quadSize = size * (0.9F + this.random.m_188501_() * 0.2F);
		this.setSpriteFromAge(sprites);
	}

	@Override
	public void tick() {
		this.xo = this.x;
		this.yo = this.y;
		this.zo = this.z;
		// Stationary: no velocity, no gravity; only the frame changes with age.
		if (this.age++ >= this.lifetime) {
			this.remove();
		} else {
			this.setSpriteFromAge(this.sprites);
		}
	}

	@Override
	public ParticleRenderType getRenderType() {
		return ParticleRenderType.GLOWING;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new DagonzillaExplosionParticle(level, x, y, z, this.sprites, 1.5F, 8);
		}
	}
}
