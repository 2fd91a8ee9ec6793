// Stand-in for Minecraft's GlStateManager: only the blend factor names.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor {
        ZERO, ONE, DST_COLOR, SRC_ALPHA
    }

    public enum DestFactor {
        ZERO, ONE, DST_COLOR, ONE_MINUS_SRC_ALPHA
    }
}
