// Stand-in for net.minecraft.client.renderer.RenderStateShard.
package net.minecraft.client.renderer;

public abstract class RenderStateShard {
    /** blend ONE, ONE */
    public static RenderStateShard.TransparencyStateShard f_110135_;

    /** write colour and depth */
    public static RenderStateShard.WriteMaskStateShard f_110114_;

    /** write colour only, no depth */
    public static RenderStateShard.WriteMaskStateShard f_110115_;

    /** blend SRC_ALPHA, ONE (alpha-additive) */
    public static RenderStateShard.TransparencyStateShard f_110136_;

    /** disable back-face culling */
    public static RenderStateShard.CullStateShard f_110110_;

    /** overlay texture enabled */
    public static RenderStateShard.OverlayStateShard f_110154_;

    /** shader of RenderType.eyes (textured, full bright) */
    public static RenderStateShard.ShaderStateShard f_173073_;

    /** shader of RenderType.lightning (untextured position+colour) */
    public static RenderStateShard.ShaderStateShard f_173091_;

    /** standard alpha blend */
    public static RenderStateShard.TransparencyStateShard f_110139_;

    public static class EmptyTextureStateShard extends RenderStateShard {
    }

    public static class TextureStateShard extends EmptyTextureStateShard {
    }

    public static class TransparencyStateShard extends RenderStateShard {
    }

    public static class WriteMaskStateShard extends RenderStateShard {
    }

    public static class CullStateShard extends RenderStateShard {
    }

    public static class OverlayStateShard extends RenderStateShard {
    }

    public static class ShaderStateShard extends RenderStateShard {
    }
}
