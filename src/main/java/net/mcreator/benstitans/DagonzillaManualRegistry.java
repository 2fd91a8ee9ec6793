/*
 * Creates two particle types as static fields and registers those same instances under the
 * benstitans namespace when the mod event bus fires a RegisterEvent. Code that spawns these
 * particles reads the public fields, so the objects it uses are the ones placed in the registry.
 */
package net.mcreator.benstitans;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DagonzillaManualRegistry {

    public static SimpleParticleType DAGONZILLA_EVOLVED_EXPLOSION = new SimpleParticleType(true);
    public static SimpleParticleType DAGONZILLA_EXPLOSION = new SimpleParticleType(true);

    @SubscribeEvent
    public static void registerParticles(RegisterEvent event) {
        // The lambda runs only when the event is for the particle-type registry key; for every
        // other registry this event fires with, the call does nothing.
        event.register(ForgeRegistries.Keys.PARTICLE_TYPES, helper -> {
            helper.register(new ResourceLocation("benstitans", "dagonzilla_evolved_explosion"), DAGONZILLA_EVOLVED_EXPLOSION);
            helper.register(new ResourceLocation("benstitans", "dagonzilla_explosion"), DAGONZILLA_EXPLOSION);
        });
    }
}
