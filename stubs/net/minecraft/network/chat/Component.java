// Stand-in for net.minecraft.network.chat.Component.
package net.minecraft.network.chat;

public interface Component {
    /** plain text component */
    public static MutableComponent m_237113_(String p0) { return null; }

    /** translation-key component */
    public static MutableComponent m_237115_(String p0) { return null; }
}
