// Stand-in for Forge's ForgeRegistries: the registries the mod uses, posted in this order by the loader.
package net.minecraftforge.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    /**
     * Only these six registries exist here; Forge's ForgeRegistries also holds blocks, fluids and
     * many more.
     */
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(Keys.SOUND_EVENTS, null);
    public static final IForgeRegistry<MobEffect> MOB_EFFECTS = new ForgeRegistry<>(Keys.MOB_EFFECTS, null);
    public static final IForgeRegistry<ParticleType<?>> PARTICLE_TYPES = new ForgeRegistry<>(Keys.PARTICLE_TYPES, null);
    /**
     * An unknown id gives null here, where the game's entity type registry falls back to the pig.
     */
    public static final IForgeRegistry<EntityType<?>> ENTITY_TYPES = new ForgeRegistry<>(Keys.ENTITY_TYPES, null);
    /** An unknown id gives air, as the game's item registry does. */
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Keys.ITEMS, () -> ForgeRegistries.ITEMS.getValue(new ResourceLocation("air")));
    public static final IForgeRegistry<CreativeModeTab> CREATIVE_MODE_TABS = new ForgeRegistry<>(Keys.CREATIVE_MODE_TABS, null);

    /** Every registry, in the order the loader posts their RegisterEvent. */
    public static final List<ForgeRegistry<?>> ALL = List.of((ForgeRegistry<?>) SOUND_EVENTS, (ForgeRegistry<?>) MOB_EFFECTS,
            (ForgeRegistry<?>) PARTICLE_TYPES, (ForgeRegistry<?>) ENTITY_TYPES, (ForgeRegistry<?>) ITEMS, (ForgeRegistry<?>) CREATIVE_MODE_TABS);

    @SuppressWarnings("unchecked")

    /** Empties every registry, as a fresh start of the game has them. */
    public static void clearAll() {
        ALL.forEach(ForgeRegistry::clear);
    }

    public static class Keys {
        public static final ResourceKey<Registry<SoundEvent>> SOUND_EVENTS = key("sound_event");
        public static final ResourceKey<Registry<MobEffect>> MOB_EFFECTS = key("mob_effect");
        public static final ResourceKey<Registry<ParticleType<?>>> PARTICLE_TYPES = key("particle_type");
        public static final ResourceKey<Registry<EntityType<?>>> ENTITY_TYPES = key("entity_type");
        public static final ResourceKey<Registry<Item>> ITEMS = key("item");
        public static final ResourceKey<Registry<CreativeModeTab>> CREATIVE_MODE_TABS = key("creative_mode_tab");

        private static <T> ResourceKey<Registry<T>> key(String name) {
            return ResourceKey.createRegistryKey(new ResourceLocation(name));
        }
    }
}
