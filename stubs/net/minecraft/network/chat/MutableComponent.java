// Stand-in for net.minecraft.network.chat.MutableComponent.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    /** apply formatting, return this */
    public MutableComponent m_130940_(ChatFormatting p0) { return null; }
}
