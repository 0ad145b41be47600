// Stand-in for the Bukkit API: numbered slots of item stacks. A stack whose amount has dropped
// to 0 leaves its slot empty.
package org.bukkit.inventory;

import java.util.HashMap;

public class Inventory {
    private static final int MAX_STACK = 64;

    private final InventoryHolder holder;
    private final ItemStack[] slots;
    private final String title;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    public int getSize() {
        return slots.length;
    }

    /** The title a menu opens with. */
    public String getTitle() {
        return title;
    }

    public ItemStack getItem(int index) {
        if (slots[index] != null && slots[index].getAmount() <= 0) slots[index] = null;
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public ItemStack[] getContents() {
        ItemStack[] contents = new ItemStack[slots.length];
        for (int i = 0; i < slots.length; i++) contents[i] = getItem(i);
        return contents;
    }

    /** Fills similar stacks first, then empty slots; returns what did not fit, by argument index. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            ItemStack rest = items[i].clone();
            for (int slot = 0; slot < getStorageSize() && rest.getAmount() > 0; slot++) {
                ItemStack present = getItem(slot);
                if (present != null && present.isSimilar(rest) && present.getAmount() < MAX_STACK) {
                    int moved = Math.min(rest.getAmount(), MAX_STACK - present.getAmount());
                    present.setAmount(present.getAmount() + moved);
                    rest.setAmount(rest.getAmount() - moved);
                }
            }
            int empty = 0;
            while (empty < getStorageSize() && getItem(empty) != null) empty++;
            if (rest.getAmount() <= 0) continue;
            if (empty < getStorageSize()) slots[empty] = rest;
            else leftover.put(i, rest);
        }
        return leftover;
    }

    /** Empties every slot holding a stack equal to the given one, amount included. */
    public void remove(ItemStack item) {
        for (int i = 0; i < slots.length; i++) {
            if (item.equals(getItem(i))) slots[i] = null;
        }
    }

    /** The slots that addItem fills; a player's armour and off hand are not among them. */
    protected int getStorageSize() {
        return slots.length;
    }
}
