// Stand-in for net.minecraft.client.renderer.entity.RenderLayerParent.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.client.event.RenderPlayerEvent;

public interface RenderLayerParent<T extends Entity, M extends EntityModel<T>> {
    /** renderer model; LivingEntityRenderer implements (called on MobRenderer and RenderPlayerEvent renderer) */
    default M m_7200_() { return null; }
}
