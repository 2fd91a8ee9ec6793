// Stand-in for net.minecraft.client.model.geom.ModelPart.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class ModelPart {
    /** named child part (throws if missing) */
    public ModelPart m_171324_(String p0) { return null; }

    /** draw part and children: light, overlay, r, g, b, a */
    public void m_104306_(PoseStack p0, VertexConsumer p1, int p2, int p3, float p4, float p5, float p6, float p7) {  }
}
