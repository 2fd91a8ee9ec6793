// Stand-in for Minecraft's BlockPos: an immutable block position, with the mutable cursor the mod iterates with.
package net.minecraft.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class BlockPos extends Vec3i {
    // asLong layout: x in the top 26 bits, z in the next 26, y in the low 12 (all two's complement).
    private static final int XZ_BITS = 26;
    private static final int Y_BITS = 12;

    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    /** Packs x, y and z into one long; m_122022_ unpacks it. */
    public long m_121878_() {
        long mask = (1L << XZ_BITS) - 1;
        return ((x & mask) << (XZ_BITS + Y_BITS)) | ((z & mask) << Y_BITS) | (y & ((1L << Y_BITS) - 1));
    }

    public static BlockPos m_122022_(long packed) {
        int x = (int) (packed >> (XZ_BITS + Y_BITS));
        int z = (int) (packed << XZ_BITS >> (XZ_BITS + Y_BITS));
        int y = (int) (packed << (64 - Y_BITS) >> (64 - Y_BITS));
        return new BlockPos(x, y, z);
    }

    /** Same x and z at height y. */
    public BlockPos m_175288_(int y) {
        return new BlockPos(x, y, z);
    }

    /**
     * Every position of the inclusive box between the two corners, x fastest, then z, then y. Each
     * iterator reuses one mutable position: copy it to keep it.
     */
    public static Iterable<BlockPos> m_121976_(int x1, int y1, int z1, int x2, int y2, int z2) {
        int minX = Math.min(x1, x2), minY = Math.min(y1, y2), minZ = Math.min(z1, z2);
        int sizeX = Math.max(x1, x2) - minX + 1, sizeY = Math.max(y1, y2) - minY + 1, sizeZ = Math.max(z1, z2) - minZ + 1;
        long total = (long) sizeX * sizeY * sizeZ;
        return () -> new Iterator<>() {
            private final MutableBlockPos cursor = new MutableBlockPos();
            private long index;

            @Override
            public boolean hasNext() {
                return index < total;
            }

            @Override
            public BlockPos next() {
                if (index >= total) {
                    throw new NoSuchElementException();
                }
                int dx = (int) (index % sizeX);
                int dz = (int) (index / sizeX % sizeZ);
                int dy = (int) (index / sizeX / sizeZ);
                index++;
                return cursor.m_122178_(minX + dx, minY + dy, minZ + dz);
            }
        };
    }

    /** A new position moved by dx, dy, dz (immutable, also from a mutable one). */
    public BlockPos m_7918_(int dx, int dy, int dz) {
        return new BlockPos(x + dx, y + dy, z + dz);
    }

    public BlockPos m_7495_() {
        return new BlockPos(x, y - 1, z);
    }

    /** The neighbour on the given side. */
    public BlockPos relative(Direction side) {
        return new BlockPos(x + side.getStepX(), y + side.getStepY(), z + side.getStepZ());
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() {
            super(0, 0, 0);
        }

        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        public BlockPos.MutableBlockPos m_122173_(Direction side) {
            return m_122184_(side.getStepX(), side.getStepY(), side.getStepZ());
        }

        public BlockPos.MutableBlockPos m_122184_(int dx, int dy, int dz) {
            return m_122178_(x + dx, y + dy, z + dz);
        }

        /** Sets to the block containing the point x, y, z. */
        public BlockPos.MutableBlockPos m_122169_(double x, double y, double z) {
            return m_122178_((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        }

        public BlockPos.MutableBlockPos m_122178_(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }
    }
}
