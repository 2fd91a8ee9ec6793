// Stand-in for Minecraft's EntityRenderDispatcher: builds the renderers from the mod's events and draws one entity.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.IEventBus;

public class EntityRenderDispatcher {
    private static EntityRenderDispatcher current;
    private final Map<EntityType<?>, EntityRenderer<?>> renderers;
    private final Map<String, PlayerRenderer> skins;

    private EntityRenderDispatcher(Map<EntityType<?>, EntityRenderer<?>> renderers, Map<String, PlayerRenderer> skins) {
        this.renderers = renderers;
        this.skins = skins;
    }

    /**
     * On a client start: posts RegisterLayerDefinitions and RegisterRenderers on the mod bus, builds every
     * renderer and the two player renderers, then posts AddLayers.
     */
    public static void postLoadingEvents(IEventBus modBus) {
        EntityRenderersEvent.RegisterLayerDefinitions layerEvent = new EntityRenderersEvent.RegisterLayerDefinitions();
        modBus.post(layerEvent);
        Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
        layerEvent.layerDefinitions().forEach((location, definition) -> layers.put(location, definition.get()));
        layers.put(PlayerRenderer.DEFAULT_LAYER, HumanoidModel.createLayer(false));
        layers.put(PlayerRenderer.SLIM_LAYER, HumanoidModel.createLayer(true));

        EntityRenderersEvent.RegisterRenderers rendererEvent = new EntityRenderersEvent.RegisterRenderers();
        modBus.post(rendererEvent);
        EntityRendererProvider.Context context = new EntityRendererProvider.Context(layers);
        Map<EntityType<?>, EntityRenderer<?>> renderers = new LinkedHashMap<>();
        rendererEvent.providers().forEach((type, provider) -> renderers.put(type, provider.create(context)));
        Map<String, PlayerRenderer> skins = new LinkedHashMap<>();
        skins.put("default", new PlayerRenderer(context, false));
        skins.put("slim", new PlayerRenderer(context, true));

        current = new EntityRenderDispatcher(renderers, skins);
        modBus.post(new EntityRenderersEvent.AddLayers(renderers, skins));
    }

    /** The dispatcher of the last client start, or null before one. */
    public static EntityRenderDispatcher get() {
        return current;
    }

    /** The renderer for this entity (players get the "default" skin), or null. */
    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<? super T> getRenderer(T entity) {
        if (entity instanceof Player) return (EntityRenderer<? super T>) (EntityRenderer<?>) skins.get("default");
        return (EntityRenderer<? super T>) renderers.get(entity.m_6095_());
    }

    public Map<EntityType<?>, EntityRenderer<?>> renderers() {
        return Collections.unmodifiableMap(renderers);
    }

    public PlayerRenderer skin(String name) {
        return skins.get(name);
    }

    /**
     * Draws one entity as the game does: asks its renderer whether it is in view of the frustum, and if so
     * moves the pose to the entity's interpolated position relative to the frustum's camera and renders it
     * with its yaw. Returns whether it was drawn.
     */
    public <T extends Entity> boolean render(T entity, Frustum frustum, float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int packedLight) {
        EntityRenderer<? super T> renderer = getRenderer(entity);
        if (renderer == null) return false;
        Vec3 camera = frustum.position();
        if (!renderer.m_5523_(entity, frustum, camera.f_82479_, camera.f_82480_, camera.f_82481_)) return false;
        double x = entity.f_19854_ + (entity.m_20185_() - entity.f_19854_) * partialTicks;
        double y = entity.f_19855_ + (entity.m_20186_() - entity.f_19855_) * partialTicks;
        double z = entity.f_19856_ + (entity.m_20189_() - entity.f_19856_) * partialTicks;
        poseStack.m_85836_();
        poseStack.m_85837_(x - camera.f_82479_, y - camera.f_82480_, z - camera.f_82481_);
        renderer.m_7392_(entity, entity.m_146908_(), partialTicks, poseStack, buffers, packedLight);
        poseStack.m_85849_();
        return true;
    }
}
