// Stand-in for the Bukkit API: inventory kinds and the kinds of their slots.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST, PLAYER;

    public enum SlotType {
        ARMOR, CONTAINER, QUICKBAR
    }
}
