// Stand-in for Minecraft's OverlayTexture: packs the white-flash (u) and hurt-red (v) overlay coordinates.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    /** v value of an entity shown red (hurt or dying) */
    public static final int RED = 1;
    /** v value of an entity shown normally */
    public static final int NORMAL = 0;

    /** no white flash, not red */
    public static final int f_118083_ = pack(0, NORMAL);

    public static int pack(int u, int v) {
        return u | v << 16;
    }
}
