/*
 * Turns clicks in the recipe-browser view into chat messages describing how to craft the clicked
 * special item. A view counts only when its inventory has no holder and its title is "Special Item
 * Recipes" in gold. Every click there is cancelled, and the clicked item's display name, matched
 * against RecipeManager IDs, chooses which recipe text is sent.
 */
package org.weldatia.starter.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.weldatia.starter.crafting.RecipeManager;

public class RecipeClickListener implements Listener {

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;

        Player player = (Player) event.getWhoClicked();
        Inventory inventory = event.getInventory();

        // Requiring a null holder as well as the title means a holder-backed inventory that
        // happens to share the title is not locked.
        if (inventory.getHolder() == null &&
                event.getView().getTitle().equals(ChatColor.GOLD + "Special Item Recipes")) {

            // The cancel comes before the item checks, so empty slots and unknown items are locked
            // too, without any message.
            event.setCancelled(true);

            ItemStack clickedItem = event.getCurrentItem();
            if (clickedItem == null || !clickedItem.hasItemMeta()) return;

            String displayName = clickedItem.getItemMeta().getDisplayName();

            if (displayName.equals(RecipeManager.ANGEL_CROWN_ID)) {
                player.sendMessage(ChatColor.GOLD + "=== Angel Crown Recipe ===");
                player.sendMessage(ChatColor.WHITE + "Ingredients:");
                player.sendMessage(ChatColor.YELLOW + "- 8 Netherite Ingots (N)");
                player.sendMessage(ChatColor.YELLOW + "- 1 Nether Star (S)");
                player.sendMessage(ChatColor.GOLD + "Pattern:");
                // Each pattern line is one crafting-grid row, and the letter counts match the
                // list: eight N around one S here.
                player.sendMessage(ChatColor.YELLOW + "NNN");
                player.sendMessage(ChatColor.YELLOW + "NSN");
                player.sendMessage(ChatColor.YELLOW + "NNN");
            }
            else if (displayName.equals(RecipeManager.DEMON_HORNS_ID)) {
                player.sendMessage(ChatColor.GOLD + "=== Demon Horns Recipe ===");
                player.sendMessage(ChatColor.WHITE + "Ingredients:");
                player.sendMessage(ChatColor.YELLOW + "- 4 Netherite Ingots (N)");
                player.sendMessage(ChatColor.YELLOW + "- 4 End Crystals (E)");
                player.sendMessage(ChatColor.YELLOW + "- 1 Goat Horn (G)");
                player.sendMessage(ChatColor.GOLD + "Pattern:");
                // Netherite sits in the corners and crystals on the edges, with the horn at the
                // centre.
                player.sendMessage(ChatColor.YELLOW + "NEN");
                player.sendMessage(ChatColor.YELLOW + "EGE");
                player.sendMessage(ChatColor.YELLOW + "NEN");
            }
            else if (displayName.equals(RecipeManager.REMOVAL_CHARM_ID)) {
                player.sendMessage(ChatColor.GOLD + "=== Removal Charm Recipe ===");
                player.sendMessage(ChatColor.WHITE + "Ingredients:");
                player.sendMessage(ChatColor.YELLOW + "- 6 Gold Ingots (G)");
                player.sendMessage(ChatColor.YELLOW + "- 2 Ghast Tears (T)");
                player.sendMessage(ChatColor.YELLOW + "- 1 Blaze Rod (B)");
                player.sendMessage(ChatColor.GOLD + "Pattern:");
                // Gold fills the top and bottom rows; the tears flank the rod in the middle row.
                player.sendMessage(ChatColor.YELLOW + "GGG");
                player.sendMessage(ChatColor.YELLOW + "TBT");
                player.sendMessage(ChatColor.YELLOW + "GGG");
            }
        }
    }
}
