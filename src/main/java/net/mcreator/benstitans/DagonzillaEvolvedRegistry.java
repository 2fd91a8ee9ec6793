/*
 * Registers the overload effect, five entity types, a spawn egg, a music disc and a disc fragment
 * item, and keeps each new object in a public static field that other code reads. One handler,
 * register, is called for several registries and uses the registry key to decide which group to
 * build. The attribute and client renderer handlers then read the entity-type fields, so those
 * fields must already have been set by register.
 */
package net.mcreator.benstitans;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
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
public class DagonzillaEvolvedRegistry {

    /**
     * Null until register has run for the entity-type registry; set only there.
     */
    public static EntityType<DagonzillaEvolvedEntity> DAGONZILLAEVOLVED;
    public static Item DAGONZILLAEVOLVED_SPAWN_EGG;

    public static EntityType<TitanSummonerEntity> TITAN_SUMMONER;
    public static EntityType<DagonzillaPulseEntity> DAGONZILLA_PULSE;
    public static EntityType<BeamStruggleEntity> BEAM_STRUGGLE;

    public static Item TITANS_CALL_DISC;
    public static Item DISC_FRAGMENT_ORCA;

    public static EntityType<OverloadPulseEntity> OVERLOAD_PULSE;
    public static MobEffect OVERLOAD_EFFECT;

    @SubscribeEvent
    public static void register(RegisterEvent event) {
        // RegisterEvent is fired once for each registry, so these key checks pick the one branch
        // that matches the current registry and skip the rest on that call.
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.MOB_EFFECTS)) {
            // The effect is stored in the field before it is registered, so the supplier hands
            // back the same object that the field holds.
            OVERLOAD_EFFECT = new OverloadEffect();
            event.register(ForgeRegistries.Keys.MOB_EFFECTS,
                    new ResourceLocation("benstitans", "overload"),
                    () -> OVERLOAD_EFFECT);
        }
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.ENTITY_TYPES)) {
            // Each type is built, stored in its field, and then registered under a
            // ResourceLocation whose path is the same string passed to m_20712_. Only the titan
            // uses MobCategory.MONSTER; the four helper types below use MISC.
            DAGONZILLAEVOLVED = EntityType.Builder.<DagonzillaEvolvedEntity>m_20704_(DagonzillaEvolvedEntity::new, MobCategory.MONSTER)
                    .m_20699_(5.0f, 11.7f).m_20702_(64).m_20717_(1)
                    .m_20712_("dagonzillaevolved");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES,
                    new ResourceLocation("benstitans", "dagonzillaevolved"),
                    () -> DAGONZILLAEVOLVED);

            TITAN_SUMMONER = EntityType.Builder.<TitanSummonerEntity>m_20704_(TitanSummonerEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20702_(64).m_20717_(1)
                    .m_20712_("titan_summoner");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES,
                    new ResourceLocation("benstitans", "titan_summoner"),
                    () -> TITAN_SUMMONER);

            DAGONZILLA_PULSE = EntityType.Builder.<DagonzillaPulseEntity>m_20704_(DagonzillaPulseEntity::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20702_(64).m_20717_(1)
                    .m_20712_("dagonzilla_pulse");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES,
                    new ResourceLocation("benstitans", "dagonzilla_pulse"),
                    () -> DAGONZILLA_PULSE);

            BEAM_STRUGGLE = EntityType.Builder.<BeamStruggleEntity>m_20704_(BeamStruggleEntity::new, MobCategory.MISC)
                    .m_20699_(0.5f, 0.5f).m_20702_(64).m_20717_(1)
                    .m_20712_("beam_struggle");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES,
                    new ResourceLocation("benstitans", "beam_struggle"),
                    () -> BEAM_STRUGGLE);

            OVERLOAD_PULSE = EntityType.Builder.<OverloadPulseEntity>m_20704_(OverloadPulseEntity::new, MobCategory.MISC)
                    .m_20699_(1f, 1f).m_20702_(64).m_20717_(1)
                    .m_20712_("overload_pulse");
            event.register(ForgeRegistries.Keys.ENTITY_TYPES,
                    new ResourceLocation("benstitans", "overload_pulse"),
                    () -> OVERLOAD_PULSE);
        }
        if (event.getRegistryKey().equals(ForgeRegistries.Keys.ITEMS)) {
            // The lambda reads DAGONZILLAEVOLVED each time the egg asks for its type, not when the
            // egg is built. The two ints are the egg's two colors.
            DAGONZILLAEVOLVED_SPAWN_EGG = new ForgeSpawnEggItem(
                    () -> DAGONZILLAEVOLVED, 2826794, 16741329,
                    new Item.Properties());
            event.register(ForgeRegistries.Keys.ITEMS,
                    new ResourceLocation("benstitans", "dagonzillaevolved_spawn_egg"),
                    () -> DAGONZILLAEVOLVED_SPAWN_EGG);
            // The sound is looked up by the id benstitans:titan_call only when the supplier is
            // called. The first number, 15, is the comparator signal level. The last, 3600, is the
            // length in ticks: 3 minutes at 20 ticks per second.
            TITANS_CALL_DISC = new RecordItem(15,
                    () -> ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("benstitans", "titan_call")),
                    new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 3600
            );
            event.register(ForgeRegistries.Keys.ITEMS,
                    new ResourceLocation("benstitans", "titans_call"),
                    () -> TITANS_CALL_DISC);
            // An anonymous subclass adds one gray "Titan's Call" line after whatever lines super
            // adds to the tooltip list.
            DISC_FRAGMENT_ORCA = new Item(new Item.Properties()) {
                @Override
                public void m_7373_(ItemStack itemstack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
                    super.m_7373_(itemstack, world, list, flag);
                    list.add(Component.m_237113_("Titan's Call").m_130940_(ChatFormatting.GRAY));
                }
            };
            event.register(ForgeRegistries.Keys.ITEMS,
                    new ResourceLocation("benstitans", "disc_fragment_orca"),
                    () -> DISC_FRAGMENT_ORCA);
        }
    }

    @SubscribeEvent
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        // Only the titan gets an attribute set here. The builder from createAttributes is finished
        // with m_22265_ before it is stored.
        event.put(DAGONZILLAEVOLVED, DagonzillaEvolvedEntity.createAttributes().m_22265_());
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerLayers(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(DagonzillaPulseModel.LAYER_LOCATION, DagonzillaPulseModel::createBodyLayer);
    }

    @OnlyIn(Dist.CLIENT)
    @SubscribeEvent
    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(DAGONZILLAEVOLVED, DagonzillaEvolvedRenderer::new);
        event.registerEntityRenderer(TITAN_SUMMONER, TitanSummonerRenderer::new);
        event.registerEntityRenderer(DAGONZILLA_PULSE, DagonzillaPulseRenderer::new);
        // BEAM_STRUGGLE gets NoopRenderer, so the entity exists but draws nothing itself.
        event.registerEntityRenderer(BEAM_STRUGGLE, NoopRenderer::new);
        event.registerEntityRenderer(OVERLOAD_PULSE, OverloadPulseRenderer::new);
    }

}
