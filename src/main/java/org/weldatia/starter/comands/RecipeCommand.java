package org.weldatia.starter.comands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.weldatia.starter.RacesPlugin;
import org.weldatia.starter.crafting.RecipeManager;

/**
 * Opens the recipe menu. RecipeClickListener recognises it by its missing holder and its exact
 * title, and prints the recipe of the item clicked.
 */
public class RecipeCommand implements CommandExecutor {
    private final RacesPlugin plugin;

    public RecipeCommand(RacesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The menu has to open on a player, as with /races.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        // 27 slots is three rows of nine; the items sit in the middle row.
        Inventory gui = Bukkit.createInventory(null, 27, ChatColor.GOLD + "Special Item Recipes");
        // Each key is its recipe's own, so the items shown are the ones the recipes make.
        gui.setItem(11, RecipeManager.createAngelCrown(new NamespacedKey(plugin, "angel_crown")));
        gui.setItem(13, RecipeManager.createDemonicHorns(new NamespacedKey(plugin, "demonic_horns")));
        gui.setItem(15, RecipeManager.createRemovalCharm(new NamespacedKey(plugin, "removal_charm")));

        ((Player) sender).openInventory(gui);
        return true;
    }
}
