// Stand-in for net.minecraftforge.fluids.FluidType.
package net.minecraftforge.fluids;

public class FluidType {
}
