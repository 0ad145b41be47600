// Stand-in for the Bukkit API: the enchantments this project names.
package org.bukkit.enchantments;

public enum Enchantment {
    CHANNELING, EFFICIENCY, FIRE_ASPECT, FIRE_PROTECTION, IMPALING, INFINITY, KNOCKBACK, LOOTING,
    LOYALTY, POWER, PROTECTION, PUNCH, RIPTIDE, SHARPNESS, SWEEPING_EDGE, THORNS, UNBREAKING
}
