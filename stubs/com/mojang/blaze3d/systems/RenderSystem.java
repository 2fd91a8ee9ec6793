// Stand-in for Minecraft's RenderSystem: no GL. The blend function is kept because the Tesselator records it with
// each drawn batch; shader, depth and clear calls have nothing to act on and do nothing.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import java.util.function.Supplier;
import net.minecraft.client.renderer.ShaderInstance;

public class RenderSystem {
    private static GlStateManager.SourceFactor blendSource = GlStateManager.SourceFactor.SRC_ALPHA;
    private static GlStateManager.DestFactor blendDest = GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA;

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void setShader(Supplier<ShaderInstance> supplier) {
    }

    public static void blendFunc(GlStateManager.SourceFactor source, GlStateManager.DestFactor dest) {
        blendSource = source;
        blendDest = dest;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);
    }

    public static void clearColor(float r, float g, float b, float a) {
    }

    public static void clear(int mask, boolean checkError) {
    }

    public static void disableDepthTest() {
    }

    public static void enableDepthTest() {
    }

    public static void depthMask(boolean write) {
    }

    public static GlStateManager.SourceFactor blendSource() {
        return blendSource;
    }

    public static GlStateManager.DestFactor blendDest() {
        return blendDest;
    }
}
