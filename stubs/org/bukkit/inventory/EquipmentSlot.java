// Stand-in for the Bukkit API: the hand (or other slot) an action comes from.
package org.bukkit.inventory;

public enum EquipmentSlot {
    HAND, OFF_HAND
}
