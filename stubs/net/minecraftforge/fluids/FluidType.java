// Stand-in for Forge's FluidType: the kinds of fluid an entity can be in.
package net.minecraftforge.fluids;

public class FluidType {
    public static final FluidType EMPTY = new FluidType("empty");
    public static final FluidType WATER = new FluidType("water");

    private final String name;

    private FluidType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
