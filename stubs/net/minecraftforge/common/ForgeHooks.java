// Stand-in for net.minecraftforge.common.ForgeHooks.
package net.minecraftforge.common;

public class ForgeHooks {
}
