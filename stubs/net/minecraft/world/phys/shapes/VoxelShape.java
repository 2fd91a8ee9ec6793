// Stand-in for Minecraft's VoxelShape: a block's shape, here either empty or the full cube.
package net.minecraft.world.phys.shapes;

public class VoxelShape {
    private static final VoxelShape EMPTY = new VoxelShape(true);
    private static final VoxelShape BLOCK = new VoxelShape(false);

    private final boolean empty;

    private VoxelShape(boolean empty) {
        this.empty = empty;
    }

    public static VoxelShape empty() {
        return EMPTY;
    }

    public static VoxelShape block() {
        return BLOCK;
    }

    public boolean m_83281_() {
        return empty;
    }
}
