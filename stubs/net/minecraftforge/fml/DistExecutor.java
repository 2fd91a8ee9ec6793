// Stand-in for net.minecraftforge.fml.DistExecutor.
package net.minecraftforge.fml;

public class DistExecutor {
}
