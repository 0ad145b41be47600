// Stand-in for the Bukkit API: the slots where an item's attribute modifier applies.
package org.bukkit.inventory;

public enum EquipmentSlotGroup {
    HAND, HEAD, CHEST
}
