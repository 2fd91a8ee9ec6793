// Stand-in for Minecraft's Block: a kind of block with its id, blast resistance, form, tags and states.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class Block {
    /** What a block physically is: its collision, solidity and fluid follow from this. */
    public enum Form {
        /** Nothing there. */
        AIR,
        /** A full cube that stops movement and rays. */
        SOLID,
        /** Water: no collision, holds a fluid. */
        LIQUID,
        /** Something that does not stop movement (fire, cobweb). */
        PASSABLE
    }

    private final ResourceLocation id;
    private final float explosionResistance;
    private final Form form;
    private final Set<TagKey<Block>> tags;
    private final List<Property<?>> properties;
    /** One state per combination of values, so equal states are the same object. */
    private final Map<Map<Property<?>, Comparable<?>>, BlockState> states = new HashMap<>();
    private final BlockState defaultState;
    private Item item;

    public Block(ResourceLocation id, float explosionResistance, Form form, Set<TagKey<Block>> tags, Property<?>... properties) {
        this.id = id;
        this.explosionResistance = explosionResistance;
        this.form = form;
        this.tags = Set.copyOf(tags);
        this.properties = List.of(properties);
        Map<Property<?>, Comparable<?>> defaults = new LinkedHashMap<>();
        for (Property<?> property : properties) {
            defaults.put(property, property.getPossibleValues().get(0));
        }
        this.defaultState = stateWith(defaults);
    }

    /** A player's right click on the block itself; PASS lets the held item be used on it. */
    public InteractionResult use(Level level, BlockPos pos, Player player) {
        return InteractionResult.PASS;
    }

    /** The item this block drops as, made on first use. */
    public Item asItem() {
        if (item == null) {
            item = new Item(new Item.Properties());
        }
        return item;
    }

    public BlockState m_49966_() {
        return defaultState;
    }

    public float m_7325_() {
        return explosionResistance;
    }

    public ResourceLocation getId() {
        return id;
    }

    public Form getForm() {
        return form;
    }

    public boolean isIn(TagKey<Block> tag) {
        return tags.contains(tag);
    }

    /** The state of this block with exactly these property values (in the block's property order). */
    public BlockState stateWith(Map<Property<?>, Comparable<?>> values) {
        if (!values.keySet().equals(Set.copyOf(properties))) {
            throw new IllegalArgumentException("Properties " + values.keySet() + " do not match " + id + " " + properties);
        }
        Map<Property<?>, Comparable<?>> ordered = new LinkedHashMap<>();
        properties.forEach(p -> ordered.put(p, values.get(p)));
        return states.computeIfAbsent(Map.copyOf(ordered), v -> new BlockState(this, ordered));
    }

    /** A new block entity for this block, or null if the block has none. */
    public BlockEntity createBlockEntity() {
        return null;
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
