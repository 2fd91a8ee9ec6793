// Stand-in for Minecraft's AttributeSupplier: the attribute base values an entity type starts with.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AttributeSupplier {
    private final Map<Attribute, Double> baseValues;

    private AttributeSupplier(Map<Attribute, Double> baseValues) {
        this.baseValues = Map.copyOf(baseValues);
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Fresh instances, one per attribute, for a new entity. */
    public List<AttributeInstance> instances() {
        return baseValues.entrySet().stream().map(e -> new AttributeInstance(e.getKey(), e.getValue())).toList();
    }

    /**
     * An attribute that was never added makes the unboxing here throw NullPointerException, where
     * Minecraft throws IllegalArgumentException.
     */
    public double getBaseValue(Attribute attribute) {
        return baseValues.get(attribute);
    }

    public static class Builder {
        private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

        public Builder add(Attribute attribute) {
            return m_22268_(attribute, attribute.getDefaultValue());
        }

        public Builder m_22268_(Attribute attribute, double value) {
            baseValues.put(attribute, value);
            return this;
        }

        public AttributeSupplier m_22265_() {
            return new AttributeSupplier(baseValues);
        }
    }
}
