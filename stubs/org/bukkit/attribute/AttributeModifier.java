// Stand-in for the Bukkit API: a modifier an item adds to an attribute while in a slot group.
package org.bukkit.attribute;

import java.util.Objects;

import org.bukkit.NamespacedKey;
import org.bukkit.inventory.EquipmentSlotGroup;

public class AttributeModifier {
    public enum Operation {
        ADD_NUMBER, ADD_SCALAR, MULTIPLY_SCALAR_1
    }

    private final NamespacedKey key;
    private final double amount;
    private final Operation operation;
    private final EquipmentSlotGroup slot;

    public AttributeModifier(NamespacedKey key, double amount, Operation operation, EquipmentSlotGroup slot) {
        this.key = key;
        this.amount = amount;
        this.operation = operation;
        this.slot = slot;
    }

    public NamespacedKey getKey() {
        return key;
    }

    public double getAmount() {
        return amount;
    }

    public Operation getOperation() {
        return operation;
    }

    public EquipmentSlotGroup getSlotGroup() {
        return slot;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AttributeModifier modifier && Objects.equals(modifier.key, key)
                && modifier.amount == amount && modifier.operation == operation && modifier.slot == slot;
    }

    @Override
    public int hashCode() {
        return Objects.hash(key, amount, operation, slot);
    }
}
