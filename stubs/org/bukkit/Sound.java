// Stand-in for the Bukkit API: the sounds this project plays. Playing one is printed.
package org.bukkit;

public enum Sound {
    ITEM_ARMOR_EQUIP_LEATHER, ITEM_ARMOR_EQUIP_NETHERITE
}
