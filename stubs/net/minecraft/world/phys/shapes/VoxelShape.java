// Stand-in for net.minecraft.world.phys.shapes.VoxelShape.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    /** shape has no boxes */
    public boolean m_83281_() { return false; }
}
