// Stand-in for net.minecraft.client.renderer.entity.LivingEntityRenderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> implements RenderLayerParent<T, M> {
    /** append a render layer */
    public boolean m_115326_(RenderLayer<T, M> p0) { return false; }

    /** packed overlay (red hurt flash, white amount) */
    public static int m_115338_(LivingEntity p0, float p1) { return 0; }

    /** type for body: bodyVisible, translucent, glowing; may return null; mod overrides: Titan01Renderer */
    public RenderType m_7225_(T p0, boolean p1, boolean p2, boolean p3) { return null; }
}
