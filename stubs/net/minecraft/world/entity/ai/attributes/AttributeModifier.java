// Stand-in for Minecraft's AttributeModifier: an amount added to an attribute in one of three ways, known by its UUID.
package net.minecraft.world.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID getId() {
        return id;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    @Override
    public String toString() {
        return name + " " + operation + " " + amount;
    }

    public enum Operation {
        /** Added to the base value. */
        ADDITION,
        /** Times the base value (after additions), added. */
        MULTIPLY_BASE,
        /** The whole value is multiplied by 1 + amount. */
        MULTIPLY_TOTAL
    }
}
