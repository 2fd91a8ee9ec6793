// Stand-in for Minecraft's RenderLayerParent: what a render layer asks of the renderer that holds it.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** the renderer's model */
    M m_7200_();
}
