// Stand-in for net.minecraft.client.KeyMapping.
package net.minecraft.client;

public class KeyMapping {
    /** true once per queued press (decrements click count); used in while loop */
    public boolean m_90859_() { return false; }

    /** key currently held */
    public boolean m_90857_() { return false; }
}
