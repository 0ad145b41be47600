/*
 * Applies the dwarf axe damage bonus and handles the race selection menu. Damage events raise a
 * Dwarf's melee damage when an axe is in the main hand. Clicks in the menu titled "Select Your
 * Race" in gold are locked and turned into a RacesCommand.applyRaceEffects call chosen by the
 * clicked item's name, after which the menu closes.
 */
package org.weldatia.starter.events;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.weldatia.starter.comands.RacesCommand;

public class RacesListener implements Listener {
    @EventHandler
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Projectiles and mobs are ignored; only a player striking directly counts.
        if (!(event.getDamager() instanceof Player)) return;

        Player player = (Player) event.getDamager();
        if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("dwarf")) {
            return;
        }

        ItemStack weapon = player.getInventory().getItemInMainHand();
        if (weapon.getType().toString().endsWith("_AXE")) { // matches any axe material
            // Scales the damage by half again, so 6 becomes 9; any entity hit counts, players and
            // mobs alike.
            event.setDamage(event.getDamage() * 1.5);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        if (!event.getView().getTitle().equals(ChatColor.GOLD + "Select Your Race")) return;

        // Cancelled before any other check, so nothing can be taken from the menu, even by a
        // non-player or on an empty slot.
        event.setCancelled(true);
        if (!(event.getWhoClicked() instanceof Player)) return;

        Player player = (Player) event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();

        if (clicked == null || !clicked.hasItemMeta()) return;

        // Colour codes are stripped and the name lowercased, so a clicked item shown as a gold
        // "Elf" matches the elf case.
        String raceName = ChatColor.stripColor(clicked.getItemMeta().getDisplayName()).toLowerCase();

        switch(raceName) {
            case "human":
                RacesCommand.applyRaceEffects(player, "human");
                break;
            case "elf":
                RacesCommand.applyRaceEffects(player, "elf");
                break;
            case "demon":
                RacesCommand.applyRaceEffects(player, "demon");
                break;
            case "dwarf":
                RacesCommand.applyRaceEffects(player, "dwarf");
                break;
            case "drowned":
                RacesCommand.applyRaceEffects(player, "drowned");
                break;
            case "feline":
                RacesCommand.applyRaceEffects(player, "feline");
                break;
            case "angel":
                RacesCommand.applyRaceEffects(player, "angel");
                break;
            case "tbc":
                RacesCommand.applyRaceEffects(player, "tbc");
                break;
        }

        // Closes even when the name matches no case, leaving the race unchanged.
        player.closeInventory();
    }
}
