// Stand-in for the Bukkit API: a connected player. What the client would show is printed.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player extends HumanEntity implements CommandSender {
    public Player(String name, Location location) {
        super(name, location);
    }

    @Override
    public void sendMessage(String message) {
        Bukkit.getServer().show("[" + getName() + "] " + message);
    }

    /**
     * fadeIn, stay and fadeOut are ignored here, while Bukkit shows the title with those tick
     * timings.
     */
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        Bukkit.getServer().show("[" + getName() + "] title: " + title + " / " + subtitle);
    }

    /**
     * Location, volume and pitch are ignored here, while Bukkit plays the sound there with them.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().show("[" + getName() + "] hears " + sound);
    }

    /** Prints the menu's title and its named items, slot by slot. */
    @Override
    public InventoryView openInventory(Inventory menu) {
        StringBuilder items = new StringBuilder();
        for (int slot = 0; slot < menu.getSize(); slot++) {
            ItemStack item = menu.getItem(slot);
            if (item != null && item.hasItemMeta() && !item.getItemMeta().getDisplayName().isBlank()) {
                items.append(", ").append(slot).append(": ").append(item.getItemMeta().getDisplayName());
            }
        }
        Bukkit.getServer().show("[" + getName() + "] opens menu \"" + menu.getTitle() + "\" ("
                + menu.getSize() + " slots" + items + ")");
        return super.openInventory(menu);
    }

    @Override
    public void closeInventory() {
        Bukkit.getServer().show("[" + getName() + "] menu closed");
        super.closeInventory();
    }
}
