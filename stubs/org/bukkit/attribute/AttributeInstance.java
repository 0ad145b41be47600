// Stand-in for the Bukkit API: one attribute of an entity, with its base value.
package org.bukkit.attribute;

public class AttributeInstance {
    private final Attribute attribute;
    private double baseValue;

    public AttributeInstance(Attribute attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.getDefaultValue();
    }

    public Attribute getAttribute() {
        return attribute;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double value) {
        baseValue = value;
    }

    /** Equipment modifiers are not applied on the stand-in, so the value is the base value. */
    public double getValue() {
        return baseValue;
    }
}
