package net.mcreator.benstitans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.mcreator.benstitans.init.BenstitansModSounds;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

class ModLoadTest {
    @Test
    void serverStartRegistersSoundsAndParticles() throws Exception {
        ModLoader.load(Dist.DEDICATED_SERVER);
        int sounds = 0;
        for (Field field : BenstitansModSounds.class.getFields()) {
            if (field.get(null) instanceof RegistryObject<?> handle) {
                SoundEvent sound = (SoundEvent) handle.get();
                assertEquals("benstitans", handle.getId().getNamespace());
                assertEquals(handle.getId(), sound.getLocation());
                assertSame(sound, ForgeRegistries.SOUND_EVENTS.getValue(handle.getId()));
                sounds++;
            }
        }
        assertEquals(46, sounds);
        assertSame(DagonzillaManualRegistry.DAGONZILLA_EXPLOSION,
                ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("benstitans", "dagonzilla_explosion")));
        assertSame(DagonzillaManualRegistry.DAGONZILLA_EVOLVED_EXPLOSION,
                ForgeRegistries.PARTICLE_TYPES.getValue(new ResourceLocation("benstitans", "dagonzilla_evolved_explosion")));
    }
}
