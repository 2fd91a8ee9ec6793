// Stand-in for net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.util.UUID;

public class FriendlyByteBuf {
    /** read UUID */
    public UUID m_130259_() { return null; }

    /** write UUID as two longs */
    public FriendlyByteBuf m_130077_(UUID p0) { return null; }
}
