// Stand-in for net.minecraft.client.renderer.RenderType.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexFormat;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    /** new render type: name, format, mode, buffer size, affectsCrumbling, sortOnUpload, state; called from RenderType subclasses */
    public static RenderType.CompositeRenderType m_173215_(String p0, VertexFormat p1, VertexFormat.Mode p2, int p3, boolean p4, boolean p5, RenderType.CompositeState p6) { return null; }

    /** scrolling additive texture with u,v offsets */
    public static RenderType m_110436_(ResourceLocation p0, float p1, float p2) { return null; }

    /** translucent entity type */
    public static RenderType m_110473_(ResourceLocation p0) { return null; }

    /** full-bright additive glow type */
    public static RenderType m_110488_(ResourceLocation p0) { return null; }

    /** translucent culled entity type */
    public static RenderType m_110467_(ResourceLocation p0) { return null; }

    /** glowing-outline type */
    public static RenderType m_110491_(ResourceLocation p0) { return null; }

    public static class CompositeState {
        /** new state builder */
        public static RenderType.CompositeState.CompositeStateBuilder m_110628_() { return null; }

        public static class CompositeStateBuilder {
            /** build state; arg = affects outline */
            public RenderType.CompositeState m_110691_(boolean p0) { return null; }

            /** set cull shard */
            public CompositeStateBuilder m_110661_(RenderStateShard.CullStateShard p0) { return null; }

            /** set overlay shard */
            public CompositeStateBuilder m_110677_(RenderStateShard.OverlayStateShard p0) { return null; }

            /** set shader shard */
            public CompositeStateBuilder m_173292_(RenderStateShard.ShaderStateShard p0) { return null; }

            /** set texture shard (mod passes new TextureStateShard(rl, false, false)) */
            public CompositeStateBuilder m_173290_(RenderStateShard.EmptyTextureStateShard p0) { return null; }

            /** set blend shard */
            public CompositeStateBuilder m_110685_(RenderStateShard.TransparencyStateShard p0) { return null; }

            /** set colour/depth write shard */
            public CompositeStateBuilder m_110687_(RenderStateShard.WriteMaskStateShard p0) { return null; }
        }
    }

    public static class CompositeRenderType extends RenderType {
    }
}
