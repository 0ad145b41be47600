// Stand-in for the Bukkit API: a living entity with an inventory and the menu it has open.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder {
    private final PlayerInventory inventory = new PlayerInventory(this);
    private InventoryView openMenu;

    public HumanEntity(String name, Location location) {
        super(name, location);
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory menu) {
        openMenu = new InventoryView(menu, this, menu.getTitle());
        return openMenu;
    }

    /** The open menu, or the player's own inventory when none is open. */
    public InventoryView getOpenInventory() {
        return openMenu != null ? openMenu : new InventoryView(inventory, this, inventory.getTitle());
    }

    public void closeInventory() {
        openMenu = null;
    }
}
