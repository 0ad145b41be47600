// Stand-in for the Bukkit API: the potion effect types this project names.
package org.bukkit.potion;

public enum PotionEffectType {
    BLINDNESS, DOLPHINS_GRACE, HASTE, HEALTH_BOOST, JUMP_BOOST, REGENERATION, RESISTANCE,
    SLOWNESS, SPEED, STRENGTH, WATER_BREATHING, WEAKNESS, WITHER
}
