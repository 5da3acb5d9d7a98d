// Stand-in for Minecraft's net.minecraft.entity.ai.attributes.AttributeModifier (see stubs/README): only what the mod calls.
// Names to check against the real game: getID, getName, getAmount, getOperation.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

/**
 * Two modifiers are equal here only when they are the same object; the game compares them by id.
 */
public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID uuid, String nameIn, double amountIn, Operation operationIn) {
        this.id = uuid;
        this.name = nameIn;
        this.amount = amountIn;
        this.operation = operationIn;
    }

    public UUID getID() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    public enum Operation {
        ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL
    }
}
