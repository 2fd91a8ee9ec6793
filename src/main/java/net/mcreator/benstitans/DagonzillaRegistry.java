/*
 * Hooks into the mod event bus to create and register the Dagonzilla entity type and its spawn
 * egg, then supplies the entity's attributes and its client renderer. The static fields are filled
 * while RegisterEvent is handled. Attribute creation and renderer registration read DAGONZILLA
 * afterwards, so they depend on the entity-type registration having already run.
 */
package net.mcreator.benstitans;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DagonzillaRegistry {

	public static EntityType<DagonzillaEntity> DAGONZILLA;
	public static Item DAGONZILLA_SPAWN_EGG;

	@SubscribeEvent
	public static void register(RegisterEvent event) {
		// RegisterEvent fires once for each registry, so each block acts only when the event's key
		// matches the registry it fills.
		if (event.getRegistryKey().equals(ForgeRegistries.Keys.ENTITY_TYPES)) {
			// Nastavenie rozmerov: 5x11.7
			DAGONZILLA = EntityType.Builder.<DagonzillaEntity>m_20704_(DagonzillaEntity::new, MobCategory.MONSTER)
					.m_20699_(5f, 11.7f)
					.m_20702_(64).m_20717_(1)
					.m_20712_("dagonzilla");
			event.register(ForgeRegistries.Keys.ENTITY_TYPES, new ResourceLocation("benstitans", "dagonzilla"), () -> DAGONZILLA);
		}

		if (event.getRegistryKey().equals(ForgeRegistries.Keys.ITEMS)) {
			// The egg gets a supplier rather than the entity type itself, so DAGONZILLA is read
			// only when the egg needs it. The two hex values are its base and spot colours.
			DAGONZILLA_SPAWN_EGG = new ForgeSpawnEggItem(() -> DAGONZILLA, 0x2C2C2C, 0x00D0FF, new Item.Properties());
			event.register(ForgeRegistries.Keys.ITEMS, new ResourceLocation("benstitans", "dagonzilla_spawn_egg"), () -> DAGONZILLA_SPAWN_EGG);
		}
	}

	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// This would fail if DAGONZILLA were still null, which is why the entity-type registration
		// above must come first.
		event.put(DAGONZILLA, DagonzillaEntity.createAttributes().m_22265_());
	}

	@OnlyIn(Dist.CLIENT)
	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Client-only, because renderers exist only on the client.
		event.registerEntityRenderer(DAGONZILLA, DagonzillaRenderer::new);
	}
}
