// Stand-in for the Bukkit API: a recipe and the item it makes.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
