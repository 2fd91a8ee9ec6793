package net.mcreator.benstitans.client.particle;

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
 * Glowing neon dust. It leaves with exactly the velocity it is given (the pulse ring, the beam's splash
 * and the evolved form's cheeks and charge ring aim it), slows by a tenth each tick with no gravity, and
 * fades out linearly over its life. The small kind (Overload) is the same dust at a third of the size.
 */
@OnlyIn(Dist.CLIENT)
public class NeonDustParticle extends TextureSheetParticle {

	protected NeonDustParticle(ClientLevel level, double x, double y, double z, double dx, double dy, double dz, SpriteSet sprites, float size) {
		super(level, x, y, z, dx, dy, dz);
		this.f_107215_ = dx;
		this.f_107216_ = dy;
		this.f_107217_ = dz;
		this.f_172258_ = 0.9F;
		this.f_107226_ = 0.0F;
		this.f_107225_ = 20 + this.f_107223_.m_188503_(10);
		this.f_107663_ = size * (0.75F + this.f_107223_.m_188501_() * 0.5F);
		this.m_108335_(sprites);
	}

	@Override
	public void m_5989_() {
		super.m_5989_();
		this.f_107230_ = Math.max(0.0F, 1.0F - (float) this.f_107224_ / this.f_107225_);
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
			return new NeonDustParticle(level, x, y, z, dx, dy, dz, this.sprites, 0.3F);
		}
	}

	public static class SmallProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public SmallProvider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new NeonDustParticle(level, x, y, z, dx, dy, dz, this.sprites, 0.1F);
		}
	}
}
