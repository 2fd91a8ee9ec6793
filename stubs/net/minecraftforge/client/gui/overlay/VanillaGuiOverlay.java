// Stand-in for Forge's VanillaGuiOverlay: the game's own GUI overlays.
package net.minecraftforge.client.gui.overlay;

public enum VanillaGuiOverlay {
    HOTBAR;

    /** The overlay as RenderGuiOverlayEvent.getOverlay reports it. */
    public VanillaGuiOverlay type() {
        return this;
    }
}
