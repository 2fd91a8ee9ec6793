/*
 * Loads the mod through ModLoader for each side and checks what registration produced. The server
 * test walks the public fields of BenstitansModSounds by reflection and matches each
 * RegistryObject's sound against the Forge registry entry with the same id. It then checks
 * particle keys, entity types, items, the overload effect and both titans' default attribute
 * suppliers. The client test checks that every benstitans entity type has a renderer, that each
 * shared particle has a provider and how the beam toggle key is bound.
 */
package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import net.mcreator.benstitans.init.BenstitansCustomParticles;
import net.mcreator.benstitans.init.BenstitansModSounds;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ModLoadTest {
    /**
     * Two explosion particles from the manual registry and two neon dusts; the server test
     * compares their keys, the client test their providers.
     */
    private static final List<SimpleParticleType> PARTICLES = List.of(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION,
            DagonzillaManualRegistry.DAGONZILLA_EVOLVED_EXPLOSION, BenstitansCustomParticles.NEON_DUST, BenstitansCustomParticles.SMALL_NEON_DUST);

    /**
     * Every id checked here lives in the benstitans namespace.
     */
    private static ResourceLocation id(String path) {
        return new ResourceLocation("benstitans", path);
    }

    @Test
    void serverStartRegistersTheModsContent() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        int sounds = 0;
        for (Field field : BenstitansModSounds.class.getFields()) {
            // Fields that hold anything other than a RegistryObject are skipped and not counted
            // toward the 46.
            if (field.get(null) instanceof RegistryObject<?> handle) {
                SoundEvent sound = (SoundEvent) handle.get();
                // The sound's own location must equal the handle's id, and the registry must hand
                // back the very same object, not an equal one.
                assertEquals(handle.getId(), sound.getLocation());
                assertSame(sound, ForgeRegistries.SOUND_EVENTS.getValue(handle.getId()));
                sounds++;
            }
        }
        // Adding or removing a sound handle in BenstitansModSounds changes this count.
        assertEquals(46, sounds);
        // Keys are sorted before comparing, so the expected list follows ResourceLocation order,
        // not the order of PARTICLES.
        assertEquals(List.of(id("dagonzilla_evolved_explosion"), id("dagonzilla_explosion"), id("neon_dust"), id("small_neon_dust")),
                PARTICLES.stream().map(ForgeRegistries.PARTICLE_TYPES::getKey).sorted().toList());

        // assertSame requires the registry to hold the exact objects the registry classes expose.
        assertSame(DagonzillaRegistry.DAGONZILLA, ForgeRegistries.ENTITY_TYPES.getValue(id("dagonzilla")));
        assertSame(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED, ForgeRegistries.ENTITY_TYPES.getValue(id("dagonzillaevolved")));
        assertSame(DagonzillaEvolvedRegistry.TITAN_SUMMONER, ForgeRegistries.ENTITY_TYPES.getValue(id("titan_summoner")));
        assertSame(DagonzillaEvolvedRegistry.DAGONZILLA_PULSE, ForgeRegistries.ENTITY_TYPES.getValue(id("dagonzilla_pulse")));
        assertSame(DagonzillaEvolvedRegistry.BEAM_STRUGGLE, ForgeRegistries.ENTITY_TYPES.getValue(id("beam_struggle")));
        assertSame(DagonzillaEvolvedRegistry.OVERLOAD_PULSE, ForgeRegistries.ENTITY_TYPES.getValue(id("overload_pulse")));
        assertSame(DagonzillaRegistry.DAGONZILLA_SPAWN_EGG, ForgeRegistries.ITEMS.getValue(id("dagonzilla_spawn_egg")));
        assertSame(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED_SPAWN_EGG, ForgeRegistries.ITEMS.getValue(id("dagonzillaevolved_spawn_egg")));
        assertSame(DagonzillaEvolvedRegistry.TITANS_CALL_DISC, ForgeRegistries.ITEMS.getValue(id("titans_call")));
        assertSame(DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA, ForgeRegistries.ITEMS.getValue(id("disc_fragment_orca")));
        assertSame(DagonzillaEvolvedRegistry.OVERLOAD_EFFECT, ForgeRegistries.MOB_EFFECTS.getValue(id("overload")));

        // Base values per type: 500 and 7.5 for the plain titan, then 750, 10 and 45 for the
        // evolved one, which EvolvedAndOverloadTest also relies on.
        AttributeSupplier titan = DefaultAttributes.getSupplier(DagonzillaRegistry.DAGONZILLA);
        assertEquals(500, titan.getBaseValue(Attributes.f_22276_));
        assertEquals(7.5, titan.getBaseValue(Attributes.f_22284_));
        AttributeSupplier evolved = DefaultAttributes.getSupplier(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED);
        assertEquals(750, evolved.getBaseValue(Attributes.f_22276_));
        assertEquals(10, evolved.getBaseValue(Attributes.f_22284_));
        assertEquals(45, evolved.getBaseValue(Attributes.f_22281_));
    }

    @Test
    void clientStartRegistersRenderersParticlesAndTheKey() {
        ModLoader.load(Dist.CLIENT);
        // Walks the whole entity registry and filters by namespace, so any benstitans type
        // registered without a renderer fails here.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            if (EntityType.getKey(type).getNamespace().equals("benstitans")) {
                assertNotNull(EntityRenderDispatcher.get().renderers().get(type), "renderer for " + EntityType.getKey(type));
            }
        }
        for (SimpleParticleType particle : PARTICLES) {
            assertTrue(Minecraft.m_91087_().getParticleEngine().hasProvider(particle));
        }
        // Looked up by its translation key; it must default to J in the benstitans category.
        KeyMapping key = Minecraft.m_91087_().f_91066_.keyMapping("key.benstitans.toggle_beam");
        assertEquals(GLFW.GLFW_KEY_J, key.getKey());
        assertEquals("key.categories.benstitans", key.getCategory());
    }
}
