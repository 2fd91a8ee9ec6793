// Stand-in for Minecraft's RenderSystem: no GL; each call only keeps the state a caller reads back.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    private static boolean blend;
    private static GlStateManager.SourceFactor blendSource = GlStateManager.SourceFactor.SRC_ALPHA;
    private static GlStateManager.DestFactor blendDest = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;
    private static boolean depthTest = true;
    private static boolean depthMask = true;
    private static ShaderInstance shader;
    private static final float[] clearColor = {0, 0, 0, 0};
    private static int clearCount;
    private static int lastClearMask;

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
        shader = supplier.get();
    }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
        blendSource = source;
        blendDest = dest;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }

    public static void clearColor(float r, float g, float b, float a) {
        clearColor[0] = r;
        clearColor[1] = g;
        clearColor[2] = b;
        clearColor[3] = a;
    }

    /** Clears nothing; counts the call and keeps the mask. */
    public static void clear(int mask, boolean checkError) {
        clearCount++;
        lastClearMask = mask;
    }

    public static void disableDepthTest() {
        depthTest = false;
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean write) {
        depthMask = write;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    public static GlStateManager.SourceFactor blendSource() {
        return blendSource;
    }

    public static GlStateManager.DestFactor blendDest() {
        return blendDest;
    }

    public static boolean isDepthTestEnabled() {
        return depthTest;
    }

    public static boolean isDepthMaskEnabled() {
        return depthMask;
    }

    public static ShaderInstance shader() {
        return shader;
    }

    public static float[] clearColorValue() {
        return clearColor.clone();
    }

    public static int clearCount() {
        return clearCount;
    }

    public static int lastClearMask() {
        return lastClearMask;
    }
}
