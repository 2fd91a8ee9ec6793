// Stand-in for Minecraft's RenderStateShard: named pieces of draw state that a RenderType is built from.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public abstract class RenderStateShard {
    /** additive blend (one, one) */
    protected static final TransparencyStateShard f_110135_ = new TransparencyStateShard("additive_transparency");
    /** write colour and depth */
    protected static final WriteMaskStateShard f_110114_ = new WriteMaskStateShard(true, true);
    /** write colour only */
    protected static final WriteMaskStateShard f_110115_ = new WriteMaskStateShard(true, false);
    /** alpha-additive blend (src alpha, one) */
    protected static final TransparencyStateShard f_110136_ = new TransparencyStateShard("lightning_transparency");
    /** no back-face culling */
    protected static final CullStateShard f_110110_ = new CullStateShard(false);
    /** overlay texture on */
    protected static final OverlayStateShard f_110154_ = new OverlayStateShard(true);
    /** textured, full-bright shader */
    protected static final ShaderStateShard f_173073_ = new ShaderStateShard("eyes");
    /** untextured position + colour shader */
    protected static final ShaderStateShard f_173091_ = new ShaderStateShard("lightning");
    /** standard alpha blend */
    protected static final TransparencyStateShard f_110139_ = new TransparencyStateShard("translucent_transparency");

    protected final String name;

    /**
     * A shard here is only a name, with none of the set-up and clear actions Minecraft's shards
     * carry, so using one changes no draw state.
     */
    protected RenderStateShard(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    public static class EmptyTextureStateShard extends RenderStateShard {
        public EmptyTextureStateShard() {
            super("no_texture");
        }

        EmptyTextureStateShard(String name) {
            super(name);
        }

        /** The bound texture, or null for none. */
        public ResourceLocation texture() {
            // This stub gives null for no texture, whereas Minecraft's empty texture shard reports
            // an empty Optional.
            return null;
        }
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
        private final ResourceLocation texture;

        /**
         * Blur and mipmap are dropped, whereas Minecraft's texture shard keeps them for binding.
         */
        public TextureStateShard(ResourceLocation texture, boolean blur, boolean mipmap) {
            super("texture[" + texture + "]");
            this.texture = texture;
        }

        @Override
        public ResourceLocation texture() {
            return texture;
        }
    }

    public static class TransparencyStateShard extends RenderStateShard {
        public TransparencyStateShard(String name) {
            super(name);
        }
    }

    public static class WriteMaskStateShard extends RenderStateShard {
        public WriteMaskStateShard(boolean colour, boolean depth) {
            super("write_mask[colour=" + colour + ", depth=" + depth + "]");
        }
    }

    public static class CullStateShard extends RenderStateShard {
        public CullStateShard(boolean cull) {
            super("cull[" + cull + "]");
        }
    }

    public static class OverlayStateShard extends RenderStateShard {
        public OverlayStateShard(boolean overlay) {
            super("overlay[" + overlay + "]");
        }
    }

    public static class ShaderStateShard extends RenderStateShard {
        public ShaderStateShard(String shaderName) {
            super(shaderName);
        }
    }
}
