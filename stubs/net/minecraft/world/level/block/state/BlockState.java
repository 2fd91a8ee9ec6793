// Stand-in for net.minecraft.world.level.block.state.BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    /** block of the state */
    public Block m_60734_() { return null; }

    /** collision shape */
    public VoxelShape m_60812_(Level p0, BlockPos p1) { return null; }

    /** fluid in the state */
    public FluidState m_60819_() { return null; }

    /** block in tag */
    public boolean m_204336_(TagKey<Block> p0) { return false; }

    /** is this block */
    public boolean m_60713_(Block p0) { return false; }

    /** air */
    public boolean m_60795_() { return false; }

    /** solid block (replaces Material.isSolid) */
    public boolean m_280555_() { return false; }

    /** full opaque cube */
    public boolean m_60804_(Level p0, BlockPos p1) { return false; }

    /** property value */
    public <T extends Comparable<T>> T m_61143_(Property<T> p0) { return null; }

    /** copy with property set */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p0, V p1) { return null; }
}
