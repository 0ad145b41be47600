// Stand-in for the Bukkit API: a player's 41 slots. 0-8 the hotbar, 9-35 storage, 36-39 boots to
// helmet, 40 the off hand.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;

public class PlayerInventory extends Inventory {
    public static final int HELMET = 39;

    private int heldItemSlot;

    public PlayerInventory(HumanEntity owner) {
        super(owner, 41, "Crafting");
    }

    @Override
    public HumanEntity getHolder() {
        return (HumanEntity) super.getHolder();
    }

    public ItemStack getHelmet() {
        return getItem(HELMET);
    }

    public void setHelmet(ItemStack helmet) {
        setItem(HELMET, helmet);
    }

    /** The stack itself, or an AIR stack when the hand is empty. */
    public ItemStack getItemInMainHand() {
        ItemStack item = getItem(heldItemSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        if (slot < 0 || slot > 8) throw new IllegalArgumentException("Slot is not between 0 and 8 inclusive");
        heldItemSlot = slot;
    }

    @Override
    protected int getStorageSize() {
        return 36;
    }
}
