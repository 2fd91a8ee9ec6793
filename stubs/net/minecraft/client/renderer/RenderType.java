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

    private final VertexFormat format;
    private final VertexFormat.Mode mode;

    public RenderType(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, Runnable setupState, Runnable clearState) {
        super(name);
        this.format = format;
        this.mode = mode;
    }

    public static RenderType.CompositeRenderType m_173215_(String name, VertexFormat format, VertexFormat.Mode mode, int bufferSize, boolean affectsCrumbling, boolean sortOnUpload, RenderType.CompositeState state) {
        return new CompositeRenderType(name, format, mode, bufferSize, affectsCrumbling, sortOnUpload, state);
    }

    /** energy swirl: scrolling additive texture, the u, v offsets kept on the state */
    public static RenderType m_110436_(ResourceLocation texture, float u, float v) {
        CompositeState state = entityState(texture, f_110135_).textureOffset(u, v).m_110691_(false);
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

    public VertexFormat format() {
        return format;
    }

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

    public static class CompositeState {
        private final EmptyTextureStateShard texture;
        private final TransparencyStateShard transparency;
        private final ShaderStateShard shader;
        private final CullStateShard cull;
        private final WriteMaskStateShard writeMask;
        private final OverlayStateShard overlay;
        private final float textureOffsetU;
        private final float textureOffsetV;
        private final boolean outline;

        private CompositeState(CompositeStateBuilder b, boolean outline) {
            texture = b.texture;
            transparency = b.transparency;
            shader = b.shader;
            cull = b.cull;
            writeMask = b.writeMask;
            overlay = b.overlay;
            textureOffsetU = b.textureOffsetU;
            textureOffsetV = b.textureOffsetV;
            this.outline = outline;
        }

        public static RenderType.CompositeState.CompositeStateBuilder m_110628_() {
            return new CompositeStateBuilder();
        }

        public EmptyTextureStateShard texture() {
            return texture;
        }

        public TransparencyStateShard transparency() {
            return transparency;
        }

        public ShaderStateShard shader() {
            return shader;
        }

        public CullStateShard cull() {
            return cull;
        }

        public WriteMaskStateShard writeMask() {
            return writeMask;
        }

        public OverlayStateShard overlay() {
            return overlay;
        }

        public float textureOffsetU() {
            return textureOffsetU;
        }

        public float textureOffsetV() {
            return textureOffsetV;
        }

        public boolean affectsOutline() {
            return outline;
        }

        public static class CompositeStateBuilder {
            private EmptyTextureStateShard texture = new EmptyTextureStateShard();
            private TransparencyStateShard transparency = NO_TRANSPARENCY;
            private ShaderStateShard shader = new ShaderStateShard("no_shader");
            private CullStateShard cull = new CullStateShard(true);
            private WriteMaskStateShard writeMask = f_110114_;
            private OverlayStateShard overlay = new OverlayStateShard(false);
            private float textureOffsetU;
            private float textureOffsetV;

            public RenderType.CompositeState m_110691_(boolean affectsOutline) {
                return new CompositeState(this, affectsOutline);
            }

            public CompositeStateBuilder m_110661_(CullStateShard cull) {
                this.cull = cull;
                return this;
            }

            public CompositeStateBuilder m_110677_(OverlayStateShard overlay) {
                this.overlay = overlay;
                return this;
            }

            public CompositeStateBuilder m_173292_(ShaderStateShard shader) {
                this.shader = shader;
                return this;
            }

            public CompositeStateBuilder m_173290_(EmptyTextureStateShard texture) {
                this.texture = texture;
                return this;
            }

            public CompositeStateBuilder m_110685_(TransparencyStateShard transparency) {
                this.transparency = transparency;
                return this;
            }

            public CompositeStateBuilder m_110687_(WriteMaskStateShard writeMask) {
                this.writeMask = writeMask;
                return this;
            }

            public CompositeStateBuilder textureOffset(float u, float v) {
                textureOffsetU = u;
                textureOffsetV = v;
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
