/*
 * Registers two particle types, neon_dust and small_neon_dust in the benstitans namespace, during
 * the mod-bus RegisterEvent. On the client, each is bound to a NeonDustParticle provider through
 * its sprite set. Both handlers use the same static instances, so each provider is attached to
 * exactly the object that was registered.
 */
package net.mcreator.benstitans.init;

import net.mcreator.benstitans.client.particle.NeonDustParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BenstitansCustomParticles {
	public static final SimpleParticleType NEON_DUST = new SimpleParticleType(true);
	public static final SimpleParticleType SMALL_NEON_DUST = new SimpleParticleType(true);

	@SubscribeEvent
	public static void registerParticles(RegisterEvent event) {
		// RegisterEvent fires once per registry; passing the particle types key runs this lambda
		// only for that registry.
		event.register(ForgeRegistries.Keys.PARTICLE_TYPES, helper -> {
			helper.register(new ResourceLocation("benstitans", "neon_dust"), NEON_DUST);
			helper.register(new ResourceLocation("benstitans", "small_neon_dust"), SMALL_NEON_DUST);
		});
	}

	/**
	 * Subscribed only on the client dist, so the NeonDustParticle providers are bound only there.
	 */
	@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
	public static class ClientParticleRegistry {

		@SubscribeEvent
		public static void registerParticleProviders(RegisterParticleProvidersEvent event) {
			event.registerSpriteSet(NEON_DUST, NeonDustParticle.Provider::new);
			event.registerSpriteSet(SMALL_NEON_DUST, NeonDustParticle.SmallProvider::new);
		}
	}
}
