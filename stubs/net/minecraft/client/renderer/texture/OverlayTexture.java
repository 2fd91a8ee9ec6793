// Stand-in for net.minecraft.client.renderer.texture.OverlayTexture.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** packed overlay meaning no hurt/white tint */
    public static int f_118083_;
}
