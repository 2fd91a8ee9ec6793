package net.mcreator.benstitans.client;

import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-only, so server code never loads the renderer classes.
 */
@Mod.EventBusSubscriber(modid = "benstitans", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class OverloadLayerRegistry {
    
    @SubscribeEvent
    public static void onAddLayers(EntityRenderersEvent.AddLayers event) {
        // Iterate through every single entity type in Forge's master registry
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES) {
            // Attaches to every registered type. Types with no living renderer come back null or
            // throw, and are skipped.
            attachToMob(event, type);
        }

        // Attach the glow layer to all Player models (Alex & Steve)
        for (String skinType : event.getSkins()) {
            // Player renderers are attached per skin here, because they are obtained through
            // getSkin rather than getRenderer.
            LivingEntityRenderer<?, ?> renderer = event.getSkin(skinType);
            if (renderer != null) {
                attachToPlayer(renderer);
            }
        }
    }

    private static void attachToMob(EntityRenderersEvent.AddLayers event, EntityType<?> type) {
        try {
            LivingEntityRenderer<?, ?> renderer = event.getRenderer((EntityType) type);
            if (renderer != null) {
                // Raw types are needed because the renderer's generic parameters are unknown here
                @SuppressWarnings({"unchecked", "rawtypes"})
                OverloadGlowLayer layer = new OverloadGlowLayer<>((LivingEntityRenderer) renderer);
                // Appended after the renderer's existing layers.
                renderer.m_115326_(layer);
            }
        } catch (Exception e) {
            // Skip entity types whose renderer is not a LivingEntityRenderer
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void attachToPlayer(LivingEntityRenderer renderer) {
        renderer.m_115326_(new OverloadGlowLayer<>(renderer));
    }
}
