// Stand-in for Minecraft's Component: a piece of chat text (literal or translation key; there are no language files).
package net.minecraft.network.chat;

public interface Component {
    /** plain text component */
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text);
    }

    /** translation-key component; its string is the key */
    static MutableComponent m_237115_(String key) {
        return new MutableComponent(key);
    }

    String getString();
}
