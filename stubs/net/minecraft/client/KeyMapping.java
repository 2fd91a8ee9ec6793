// Stand-in for Minecraft's KeyMapping: a named key that is held or not and queues its presses as clicks.
package net.minecraft.client;

public class KeyMapping {
    private final String name;
    private final int key;
    private final String category;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int key, String category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    /** True once per queued press. */
    public boolean m_90859_() {
        if (clicks == 0) {
            return false;
        }
        clicks--;
        return true;
    }

    /** Whether the key is held. */
    public boolean m_90857_() {
        return down;
    }

    /** The host pushes the key down: it is held and one click is queued. */
    public void press() {
        down = true;
        clicks++;
    }

    /** The host lets the key go. */
    public void release() {
        down = false;
    }

    public String getName() {
        return name;
    }

    /** The GLFW key (or mouse button) code. */
    public int getKey() {
        return key;
    }

    public String getCategory() {
        return category;
    }
}
