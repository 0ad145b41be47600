// Stand-in for the Bukkit API: entity attributes, each with a player's default base value.
package org.bukkit.attribute;

public enum Attribute {
    MAX_HEALTH(20), ATTACK_DAMAGE(1), MOVEMENT_SPEED(0.1), ARMOR(0), ARMOR_TOUGHNESS(0);

    private final double defaultValue;

    Attribute(double defaultValue) {
        this.defaultValue = defaultValue;
    }

    public double getDefaultValue() {
        return defaultValue;
    }
}
