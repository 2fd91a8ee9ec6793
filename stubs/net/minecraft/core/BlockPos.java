// Stand-in for net.minecraft.core.BlockPos.
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** pack x,y,z into a long */
    public long m_121878_() { return 0; }

    /** same x,z with new y */
    public BlockPos m_175288_(int p0) { return null; }

    /** all positions in inclusive box x1,y1,z1..x2,y2,z2 (reuses one mutable pos) */
    public static Iterable<BlockPos> m_121976_(int p0, int p1, int p2, int p3, int p4, int p5) { return null; }

    /** unpack asLong value */
    public static BlockPos m_122022_(long p0) { return null; }

    /** position plus dx,dy,dz (MutableBlockPos overrides) */
    public BlockPos m_7918_(int p0, int p1, int p2) { return null; }

    /** one block down (BlockPos/MutableBlockPos override, returns BlockPos) */
    public BlockPos m_7495_() { return null; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        /** step one block in direction */
        public BlockPos.MutableBlockPos m_122173_(Direction p0) { return null; }

        /** add dx,dy,dz in place */
        public BlockPos.MutableBlockPos m_122184_(int p0, int p1, int p2) { return null; }

        /** set to floor of x,y,z */
        public BlockPos.MutableBlockPos m_122169_(double p0, double p1, double p2) { return null; }

        /** set x,y,z */
        public BlockPos.MutableBlockPos m_122178_(int p0, int p1, int p2) { return null; }
    }
}
