// Stand-in for com.mojang.blaze3d.platform.Window.
package com.mojang.blaze3d.platform;

import net.minecraftforge.client.event.RenderGuiOverlayEvent;

public class Window {
    /** GUI-scaled screen height */
    public int m_85446_() { return 0; }

    /** GUI-scaled screen width (from RenderGuiOverlayEvent.getWindow()) */
    public int m_85445_() { return 0; }
}
