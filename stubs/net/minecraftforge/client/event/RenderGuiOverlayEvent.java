// Stand-in for Forge's RenderGuiOverlayEvent: posted around drawing one GUI overlay.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

/**
 * Drops the partial tick it is given, so there is no getPartialTick as Forge's event has.
 */
public class RenderGuiOverlayEvent extends Event {
    private final Window window;
    private final GuiGraphics guiGraphics;
    private final VanillaGuiOverlay overlay;

    protected RenderGuiOverlayEvent(Window window, GuiGraphics guiGraphics, float partialTick, VanillaGuiOverlay overlay) {
        this.window = window;
        this.guiGraphics = guiGraphics;
        this.overlay = overlay;
    }

    public Window getWindow() {
        return window;
    }

    public GuiGraphics getGuiGraphics() {
        return guiGraphics;
    }

    public VanillaGuiOverlay getOverlay() {
        return overlay;
    }

    /** After the overlay was drawn. */
    public static class Post extends RenderGuiOverlayEvent {
        public Post(Window window, GuiGraphics guiGraphics, float partialTick, VanillaGuiOverlay overlay) {
            super(window, guiGraphics, partialTick, overlay);
        }
    }
}
