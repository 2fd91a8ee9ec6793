// Stand-in for net.minecraft.client.gui.GuiGraphics.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

public class GuiGraphics {
    /** GUI pose stack */
    public PoseStack m_280168_() { return null; }
}
