// Stand-in for Minecraft's BlockState: an immutable block plus property values; one object per combination.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    /** Made by Block.stateWith only, which keeps one object per combination of values. */
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public Block m_60734_() {
        return block;
    }

    /** Full cube for solid blocks, empty for air, water, fire and cobweb. */
    public VoxelShape m_60812_(Level level, BlockPos pos) {
        // Collision here comes from the block's form alone, and the level and position are
        // ignored; Minecraft asks the block for its collision shape at that position.
        return blocksMotion() ? VoxelShape.block() : VoxelShape.empty();
    }

    public FluidState m_60819_() {
        // Every LIQUID block gives the same water state in this stub; Minecraft asks the block,
        // and for water the fluid state depends on its level property.
        return block.getForm() == Block.Form.LIQUID ? FluidState.WATER : FluidState.EMPTY;
    }

    public boolean m_204336_(TagKey<Block> tag) {
        return block.isIn(tag);
    }

    public boolean m_60713_(Block other) {
        return block == other;
    }

    public boolean m_60795_() {
        return block.getForm() == Block.Form.AIR;
    }

    public boolean m_280555_() {
        return block.getForm() == Block.Form.SOLID;
    }

    /** Full opaque cube. */
    public boolean m_60804_(Level level, BlockPos pos) {
        return block.getForm() == Block.Form.SOLID;
    }

    /** Whether the block stops movement (has a collision shape). */
    public boolean blocksMotion() {
        return block.getForm() == Block.Form.SOLID;
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        }
        return property.getValueClass().cast(value);
    }

    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        }
        if (!property.getPossibleValues().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        }
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return block.stateWith(changed);
    }

    /** Forge's block reaction to an explosion: the block is removed (set to air), without drops. */
    public void onBlockExploded(Level level, BlockPos pos, Explosion explosion) {
        level.m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
    }

    @Override
    public String toString() {
        if (values.isEmpty()) {
            return block.toString();
        }
        return block + values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(",", "[", "]"));
    }
}
