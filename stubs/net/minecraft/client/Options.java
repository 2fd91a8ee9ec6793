// Stand-in for net.minecraft.client.Options.
package net.minecraft.client;

public class Options {
    /** use/place key (right mouse button) */
    public KeyMapping f_92095_;
}
