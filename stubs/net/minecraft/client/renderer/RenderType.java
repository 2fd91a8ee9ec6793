// Stand-in for Minecraft's RenderType: a named draw state (format, mode, texture, blend...); nothing is drawn.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.VertexFormat;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public abstract class RenderType extends RenderStateShard {
    private static final Map<String, RenderType> NAMED = new HashMap<>();
    private static final TransparencyStateShard NO_TRANSPARENCY = new TransparencyStateShard("no_transparency");
    private final VertexFormat.Mode mode;

    /**
     * Only the name and mode are kept; the format, buffer size, crumbling and sort flags and the
     * set-up and clear actions are dropped, though Minecraft's type stores them and runs the
     * actions around a draw.
     */
    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name);
        this.mode = mode;
    }

    public static RenderType.CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, RenderType.CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /** energy swirl: scrolling additive texture (the scroll offsets have nothing to move here) */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        CompositeState state = entityState(texture, f_110135_).m_110691_(false);
        return m_173215_("energy_swirl", DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, false, true, state);
    }

    public static RenderType m_110473_(ResourceLocation texture) {
        return named("entity_translucent", texture, f_110139_, true);
    }

    public static RenderType m_110488_(ResourceLocation texture) {
        return named("eyes", texture, f_110135_, false);
    }

    public static RenderType m_110467_(ResourceLocation texture) {
        return named("item_entity_translucent_cull", texture, f_110139_, true);
    }

    public static RenderType m_110491_(ResourceLocation texture) {
        return named("outline", texture, NO_TRANSPARENCY, true);
    }

    /** The body type a LivingEntityRenderer uses by default. */
    public static RenderType entityCutoutNoCull(ResourceLocation texture) {
        return named("entity_cutout_no_cull", texture, NO_TRANSPARENCY, true);
    }

    /** One type per name and texture, made on first use. */
    private static RenderType named(String name, ResourceLocation texture, TransparencyStateShard transparency, boolean outline) {
        return NAMED.computeIfAbsent(name + "|" + texture, k -> m_173215_(name, DefaultVertexFormat.f_85812_, VertexFormat.Mode.QUADS, 256, true, false,
                entityState(texture, transparency).m_110691_(outline)));
    }

    private static CompositeState.CompositeStateBuilder entityState(ResourceLocation texture, TransparencyStateShard transparency) {
        return CompositeState.m_110628_().m_173292_(f_173073_).m_173290_(new TextureStateShard(texture, false, false))
                .m_110685_(transparency).m_110661_(f_110110_).m_110677_(f_110154_);
    }

    /** How its vertices are grouped into primitives: three to a triangle, four to a quad. */
    public VertexFormat.Mode mode() {
        return mode;
    }

    /** The state it was built from, or null. */
    public CompositeState state() {
        return null;
    }

    /** The bound texture, or null for an untextured type. */
    public ResourceLocation texture() {
        CompositeState state = state();
        return state == null || state.texture() == null ? null : state.texture().texture();
    }

    @Override
    public String toString() {
        return name + "[" + texture() + "]";
    }

    /** The shards a type is built from; only the texture matters to what is recorded. */
    public static class CompositeState {
        private final EmptyTextureStateShard texture;

        private CompositeState(EmptyTextureStateShard texture) {
            this.texture = texture;
        }

        public static RenderType.CompositeState.CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public EmptyTextureStateShard texture() {
            return texture;
        }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture = new EmptyTextureStateShard();

            /**
             * The outline flag is ignored, whereas Minecraft's composite state records it.
             */
            public RenderType.CompositeState m_110691_(boolean affectsOutline) {
                return new CompositeState(texture);
            }

            /**
             * Like the overlay, shader, transparency and write-mask setters below, this discards
             * its shard, whereas Minecraft's builder records each one in the state.
             */
            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                return this;
            }

            public CompositeStateBuilder m_110677_(OverlayStateShard overlay) {
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                return this;
            }

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) {
                this.texture = texture;
                return this;
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                return this;
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                return this;
            }
        }
    }

    public static class CompositeRenderType extends RenderType {
        private final CompositeState state;

        CompositeRenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, CompositeState state) {
            super(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, () -> { }, () -> { });
            this.state = state;
        }

        @Override
        public CompositeState state() {
            return state;
        }
    }
}
