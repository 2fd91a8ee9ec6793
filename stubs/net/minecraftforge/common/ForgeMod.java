// Stand-in for net.minecraftforge.common.ForgeMod.
package net.minecraftforge.common;

public class ForgeMod {
}
