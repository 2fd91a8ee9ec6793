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
		this.friction = 0.9F;
		this.gravity = 0.0F;
		this.lifetime = 20 + this.random.m_188503_(10);
		this.quadSize = size * (0.75F + this.random.m_188501_() * 0.5F);
		this.pickSprite(sprites);
	}

	@Override
	public void tick() {
		super.tick();
		this.alpha = Math.max(0.0F, 1.0F - (float) this.age / (float) this.lifetime);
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
			return new NeonDustParticle(level, x, y, z, dx, dy, dz, this.sprites, 0.3F);
		}
	}

	public static class SmallProvider implements ParticleProvider<SimpleParticleType> {
		private final SpriteSet sprites;

		public SmallProvider(SpriteSet sprites) {
			this.sprites = sprites;
		}

		@Override
		public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
			return new NeonDustParticle(level, x, y, z, dx, dy, dz, this.sprites, 0.1F);
		}
	}
}
