// Stand-in for the Bukkit API: a thrown projectile that shows an item as it flies.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Snowball extends Projectile {
    private ItemStack item;

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }
}
