// Stand-in for com.mojang.blaze3d.platform.GlStateManager.
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum SourceFactor {
        ;
    }

    public enum DestFactor {
        ;
    }
}
