// Stand-in for Minecraft's TooltipFlag: whether a tooltip is asked for in its advanced form.
package net.minecraft.world.item;

public interface TooltipFlag {
}
