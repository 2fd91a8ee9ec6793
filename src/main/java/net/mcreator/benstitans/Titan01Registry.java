/*
 * Registers the titan_01 entity type, its spawn egg and a creative tab on the mod bus, then
 * supplies the type's attributes and, on the client only, its renderer. RegisterEvent fires once
 * per registry, and each branch below acts only on its own key. The static fields stay null until
 * their pass runs. The attribute and renderer handlers read TITAN_01, so they rely on the entity
 * pass having finished first.
 */
package net.mcreator.benstitans;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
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
public class Titan01Registry {

    public static EntityType<Titan01Entity> TITAN_01;
    public static Item TITAN_01_SPAWN_EGG;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.ENTITY_TYPES)) {
            // The type is built and stored before registering, so the registry supplier and the
            // spawn egg's supplier both hand out this same instance.
            TITAN_01 = EntityType.Builder.m_20704_(Titan01Entity::new, MobCategory.MONSTER)
                    .m_20699_(4.0f, 12.0f)
                    .m_20702_(64)
                    .m_20717_(1)
                    .m_20712_("titan_01");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES, new ResourceLocation("benstitans", "titan_01"), () -> TITAN_01);
        }

        if (event.getRegistryKey().equals(ForgeRegistries.Keys.ITEMS)) {
            // The egg holds a supplier rather than the type itself, so it can be built even if the
            // item pass runs before TITAN_01 is set.
            TITAN_01_SPAWN_EGG = new ForgeSpawnEggItem(() -> TITAN_01, 0x2C2C2C, 0xD0FF, new Item.Properties());
            event.register(ForgeRegistries.Keys.ITEMS, new ResourceLocation("benstitans", "titan_01_spawn_egg"), () -> TITAN_01_SPAWN_EGG);
        }

        if (event.getRegistryKey().equals(Registries.f_279569_)) {
            event.register(Registries.f_279569_, new ResourceLocation("benstitans", "bens_titans"), () -> CreativeModeTab.builder()
                    .m_257941_(Component.m_237115_("item_group.benstitans.bens_titans"))
                    .m_257737_(() -> new ItemStack(TITAN_01_SPAWN_EGG))
                    .m_257501_((parameters, tabData) -> {
                        tabData.m_246326_(TITAN_01_SPAWN_EGG);
                        tabData.m_246326_(DagonzillaRegistry.DAGONZILLA_SPAWN_EGG);
                        tabData.m_246326_(DagonzillaEvolvedRegistry.DAGONZILLAEVOLVED_SPAWN_EGG);
                        tabData.m_246326_(DagonzillaEvolvedRegistry.TITANS_CALL_DISC);
                        tabData.m_246326_(DagonzillaEvolvedRegistry.DISC_FRAGMENT_ORCA);
                    }).m_257652_());
        }
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Uses the TITAN_01 set during the entity-type pass; if that pass had not run, a null type
        // would be put here.
        event.put(TITAN_01, Titan01Entity.createAttributes().m_22265_());
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(TITAN_01, Titan01Renderer::new);
    }

}
