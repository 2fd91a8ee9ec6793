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
		this.f_107225_ = baseLifetime + this.f_107223_.m_188503_(4);
		this.f_107663_ = size * (0.9F + this.f_107223_.m_188501_() * 0.2F);
		this.m_108339_(sprites);
	}

	@Override
	public void m_5989_() {
		this.f_107209_ = this.f_107212_;
		this.f_107210_ = this.f_107213_;
		this.f_107211_ = this.f_107214_;
		// Stationary: no velocity, no gravity; only the frame changes with age.
		if (this.f_107224_++ >= this.f_107225_) {
			this.m_107274_();
		} else {
			this.m_108339_(this.sprites);
		}
	}

	@Override
	public int m_6355_(float partialTick) {
		return 15728880;
	}

	@Override
	public ParticleRenderType m_7556_() {
		return ParticleRenderType.f_107431_;
	}

	public static class Provider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public Provider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new DagonzillaExplosionParticle(level, x, y, z, this.sprites, 1.5F, 8);
		}
	}
}
