// Stand-in for Minecraft's Window: just the GUI-scaled size a caller reads back.
package com.mojang.blaze3d.platform;

public class Window {
    private int guiScaledWidth;
    private int guiScaledHeight;

    /** An 854 x 480 window at GUI scale 1. */
    public Window() {
        this(854, 480);
    }

    public Window(int guiScaledWidth, int guiScaledHeight) {
        setGuiScaledSize(guiScaledWidth, guiScaledHeight);
    }

    public void setGuiScaledSize(int width, int height) {
        guiScaledWidth = width;
        guiScaledHeight = height;
    }

    public int m_85446_() {
        return guiScaledHeight;
    }

    public int m_85445_() {
        return guiScaledWidth;
    }
}
