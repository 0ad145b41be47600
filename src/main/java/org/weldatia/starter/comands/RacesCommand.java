/*
 * Runs the races command by opening a chest menu of race choices, and holds the per-player race
 * and stashed-item state in static in-memory maps keyed by UUID. applyRaceEffects is the entry
 * point for a race change. It resets potion effects and base attributes, applies the chosen race's
 * stats and records the race. It then gives back stashed items the race may use and removes
 * restricted items it may not. Race items are recognised only by an exact display-name match
 * against the RecipeManager constants, through isRaceSpecificItem and canUseItem.
 */
package org.weldatia.starter.comands;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.weldatia.starter.crafting.RecipeManager;

public class RacesCommand implements CommandExecutor {
    /**
     * Stores the race string exactly as it was passed to applyRaceEffects, keeping its case. A
     * missing entry reads as "human" through getPlayerRace.
     */
    private static final Map<UUID, String> playerRaces = new HashMap<>();
    /**
     * Filled by storeDisabledItems on a race change and emptied by restoreDisabledItems in the
     * same applyRaceEffects call.
     */
    private static final Map<UUID, List<ItemStack>> playerDisabledItems = new HashMap<>();

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Senders that are not players, such as the console, get an error. Returning true still
        // marks the command as handled, so Bukkit shows no usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players can use this command!");
            return true;
        }

        Player player = (Player) sender;
        openRacesGUI(player);
        return true;
    }

    private void openRacesGUI(Player player) {
        // Fifty-four slots make six rows of nine. Slots 10, 12, 14 and 16 fall in the second row
        // and 28, 30, 32 and 34 in the fourth, which gives two rows of four choices with a gap
        // between each.
        Inventory gui = Bukkit.createInventory(null, 54, ChatColor.GOLD + "Select Your Race");

        // Race items with descriptions
        ItemStack human = createRaceItem(Material.PLAYER_HEAD,
                ChatColor.WHITE + "Human",
                Arrays.asList(
                        ChatColor.GRAY + "The balanced race",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "20 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "Normal",
                        "",
                        ChatColor.GOLD + "No special abilities",
                        ChatColor.GOLD + "No weaknesses"
                ));

        ItemStack demon = createRaceItem(Material.WITHER_SKELETON_SKULL,
                ChatColor.DARK_RED + "Demon",
                Arrays.asList(
                        ChatColor.GRAY + "Strong Warriors Of Hell",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "16 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "+150%",
                        "",
                        ChatColor.GOLD + "Can craft Demonic Horns",
                        ChatColor.GOLD + "Deals 3x more damage",
                        "",
                        ChatColor.RED + "Weakness: Angels"
                ));

        ItemStack elf = createRaceItem(Material.BOW,
                ChatColor.GREEN + "Elf",
                Arrays.asList(
                        ChatColor.GRAY + "Fast but fragile",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "15 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "-25%",
                        "",
                        ChatColor.GOLD + "Has permanent Speed II",
                        ChatColor.GOLD + "Bow damage +20%",
                        "",
                        ChatColor.RED + "Weakness: Low health"
                ));

        ItemStack dwarf = createRaceItem(Material.IRON_AXE,
                ChatColor.GOLD + "Dwarf",
                Arrays.asList(
                        ChatColor.GRAY + "Masters of axes",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "22 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "Normal",
                        "",
                        ChatColor.GOLD + "Axes deal +40% damage",
                        ChatColor.GOLD + "Mining speed +30%",
                        "",
                        ChatColor.RED + "Weakness: Slower with swords"
                ));

        ItemStack drowned = createRaceItem(Material.TRIDENT,
                ChatColor.DARK_AQUA + "Drowned",
                Arrays.asList(
                        ChatColor.GRAY + "Water-dwelling creatures",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "18 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "Normal",
                        "",
                        ChatColor.GOLD + "Permanent Water Breathing",
                        ChatColor.GOLD + "Dolphin's Grace in water",
                        "",
                        ChatColor.RED + "Weakness: +50% fire damage"
                ));

        ItemStack feline = createRaceItem(Material.OCELOT_SPAWN_EGG,
                ChatColor.YELLOW + "Feline",
                Arrays.asList(
                        ChatColor.GRAY + "Agile and quick",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "16 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "-20%",
                        "",
                        ChatColor.GOLD + "Permanent Jump Boost II",
                        ChatColor.GOLD + "Permanent Speed I",
                        "",
                        ChatColor.RED + "Weakness: Takes +25% damage"
                ));

        ItemStack angel = createRaceItem(Material.NETHER_STAR,
                ChatColor.LIGHT_PURPLE + "Angel",
                Arrays.asList(
                        ChatColor.GRAY + "Blessed Warriors Of Heaven",
                        "",
                        ChatColor.WHITE + "Health: " + ChatColor.RED + "40 ❤",
                        ChatColor.WHITE + "Damage: " + ChatColor.RED + "Variable",
                        "",
                        ChatColor.GOLD + "Can craft Angel Crown",
                        ChatColor.GOLD + "Gains regeneration",
                        "",
                        ChatColor.RED + "Weakness: Demons"
                ));

        // The placeholder entry gets an empty lore list, so it shows only its name.
        ItemStack tbc = createRaceItem(Material.RED_STAINED_GLASS_PANE,
                ChatColor.RED + "To be continued",
                Arrays.asList(

                ));



        // Add items to GUI
        gui.setItem(10, human);
        gui.setItem(12, demon);
        gui.setItem(14, elf);
        gui.setItem(16, dwarf);
        gui.setItem(28, drowned);
        gui.setItem(30, feline);
        gui.setItem(32, angel);
        gui.setItem(34, tbc);

        // Fill empty slots with glass panes
        ItemStack filler = new ItemStack(Material.BLACK_STAINED_GLASS_PANE);
        ItemMeta fillerMeta = filler.getItemMeta();
        // A single-space name gives the filler panes a blank tooltip instead of the default item
        // name.
        fillerMeta.setDisplayName(" ");
        filler.setItemMeta(fillerMeta);

        // Runs after the race items are placed, so only slots that are still empty get the filler.
        for (int i = 0; i < gui.getSize(); i++) {
            if (gui.getItem(i) == null) {
                gui.setItem(i, filler);
            }
        }

        player.openInventory(gui);
    }

    private ItemStack createRaceItem(Material material, String name, List<String> lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public static void applyRaceEffects(Player player, String race) {

        // A player with no recorded race gives null here, so nothing is stashed the first time a
        // race is applied.
        String currentRace = playerRaces.get(player.getUniqueId());
        // The names are compared ignoring case. Reapplying the same race stores nothing.
        if (currentRace != null && !currentRace.equalsIgnoreCase(race)) {
            // Has to run before playerRaces is updated below, because storeDisabledItems reads the
            // race still on record. It stashes the restricted items that the previous race could
            // not use.
            storeDisabledItems(player);
        }
        // Reset to defaults
        player.getActivePotionEffects().forEach(effect ->
                player.removePotionEffect(effect.getType()));
        // These are the vanilla player defaults: 20 max health, 1.0 attack damage and 0.1 movement
        // speed. Races that change nothing fall back to them.
        player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(20.0);
        player.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(1.0);
        player.getAttribute(Attribute.MOVEMENT_SPEED).setBaseValue(0.1);


        // Apply race-specific effects
        switch (race.toLowerCase()) {
            case "human":
                player.setHealth(20.0);
                player.sendTitle(ChatColor.GREEN + "Human Selected", "A balanced race", 10, 70, 20);
                break;

            case "demon":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(16.0);
                // 3.0 against the default 1.0 triples base attack damage.
                player.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(3.0);
                // A duration of Integer.MAX_VALUE ticks keeps the effect for good, and amplifier 1
                // means level II, where 0 would be level I.
                player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, Integer.MAX_VALUE, 1));
                // Health is set after the new base maximum, so the value stays within the maximum
                // that setHealth checks it against.
                player.setHealth(16.0);
                player.sendTitle(ChatColor.DARK_RED + "Demon Selected", "Strong Warrior Of Hell", 10, 70, 20);
                break;

            case "elf":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(15.0);
                // 0.75 is 25% below the default 1.0.
                player.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(0.75);
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 1));
                player.setHealth(15.0);
                player.sendTitle(ChatColor.GREEN + "Elf Selected", "Fast but fragile", 10, 70, 20);
                break;

            case "dwarf":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(22.0);
                player.setHealth(22.0);
                player.sendTitle(ChatColor.GOLD + "Dwarf Selected", "Master of axes", 10, 70, 20);
                break;

            case "drowned":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(18.0);
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, Integer.MAX_VALUE, 0));
                player.addPotionEffect(new PotionEffect(PotionEffectType.DOLPHINS_GRACE, Integer.MAX_VALUE, 0));
                player.setHealth(18.0);
                player.sendTitle(ChatColor.DARK_AQUA + "Drowned Selected", "Water-dwelling creature", 10, 70, 20);
                break;

            case "feline":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(16.0);
                // 0.80 is 20% below the default 1.0.
                player.getAttribute(Attribute.ATTACK_DAMAGE).setBaseValue(0.80);
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP_BOOST, Integer.MAX_VALUE, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, Integer.MAX_VALUE, 0));
                player.setHealth(16.0);
                player.sendTitle(ChatColor.YELLOW + "Feline Selected", "Agile and quick", 10, 70, 20);
                break;

            case "angel":
                player.getAttribute(Attribute.MAX_HEALTH).setBaseValue(40.0);
                player.setHealth(40.0);
                player.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, Integer.MAX_VALUE, 1));
                // Amplifier 2 gives Regeneration III.
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, Integer.MAX_VALUE, 2));
                player.sendTitle(ChatColor.LIGHT_PURPLE + "Angel has Selected", "Blessed Warriors Of Heaven", 10, 70, 20);
                break;


            // Nothing is applied for "tbc" or an unrecognised race, so the player keeps the
            // defaults set above.
            case "tbc":
            default:
                break;
        }

        // Store player's race, give back the kept items it can use and apply item restrictions
        playerRaces.put(player.getUniqueId(), race);
        // Runs after the new race is stored and uses that race to pick which stashed items to
        // return. The whole stash is cleared afterwards, including items the new race still can't
        // use.
        restoreDisabledItems(player, race);
        player.sendMessage(ChatColor.GOLD + "You are now a " + race + "!");
        // Runs after the restore. Returned items already pass canUseItem for this race, so only
        // other restricted items in the inventory are affected.
        disableNonRaceItems(player, race);
    }


    // Track disabled items
    private static void storeDisabledItems(Player player) {
        // The new list replaces any earlier stash for the player when it is stored at the end.
        List<ItemStack> disabledItems = new ArrayList<>();
        String currentRace = playerRaces.get(player.getUniqueId());

        // Scan inventory for race-restricted items
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && isRaceSpecificItem(item) && !canUseItem(item, currentRace)) {
                // The stash keeps a clone, so it holds its own copy of the stack that is taken out
                // of the inventory.
                disabledItems.add(item.clone());
                // Inventory.remove(ItemStack) takes out every slot holding a stack that matches
                // this one.
                player.getInventory().remove(item);
            }
        }

        playerDisabledItems.put(player.getUniqueId(), disabledItems);
    }

    private static void disableNonRaceItems(Player player, String newRace) {
        // Remove incompatible items without storing
        for (ItemStack item : player.getInventory().getContents()) {
            if (item != null && isRaceSpecificItem(item) && !canUseItem(item, newRace)) {
                // Unlike storeDisabledItems, this keeps no copy of the removed item, so the item
                // is gone.
                player.getInventory().remove(item);

                player.sendMessage(ChatColor.RED + "You can't use " + item.getItemMeta().getDisplayName() + " as a " + newRace + "!");
            }
        }
    }

    public static void restoreDisabledItems(Player player, String race) {
        // A player with nothing stashed gets an empty list, so the loop does nothing.
        List<ItemStack> disabledItems = playerDisabledItems.getOrDefault(player.getUniqueId(), new ArrayList<>());

        for (ItemStack item : disabledItems) {
            if (canUseItem(item, race)) {
                player.getInventory().addItem(item);
            }
        }

        playerDisabledItems.remove(player.getUniqueId());
    }


    public static boolean canUseItem(ItemStack item, String race) {
        // Items with no meta are never treated as restricted.
        if (item == null || !item.hasItemMeta()) return true;
        ItemMeta meta = item.getItemMeta();
        String displayName = meta.getDisplayName();
        if (displayName == null) return true;

        // Only the five races below limit items. Human, drowned, tbc and unknown races reach the
        // default and may use every item. For example, Demon Horns give false for an angel and
        // true for a human. A race case also returns false for any named item outside its list, so
        // callers pair this with isRaceSpecificItem to limit the check to the nine race items.
        switch (race.toLowerCase()) {
            case "angel":
                return displayName.equals(RecipeManager.ANGEL_CROWN_ID) ||
                        displayName.equals(RecipeManager.LAST_STAND_ID) ||
                        displayName.equals(RecipeManager.JACOBS_LADDER_ID);
            case "demon":
                return displayName.equals(RecipeManager.DEMON_HORNS_ID) ||
                        displayName.equals(RecipeManager.MOLTEN_MACE_ID);
            case "dwarf":
                return displayName.equals(RecipeManager.GILDED_AXE_ID) ||
                        displayName.equals(RecipeManager.ECHO_PICKAXE_ID);
            case "elf":
                return displayName.equals(RecipeManager.ARTEMIS_BOW_ID);

            case "feline":
                return displayName.equals(RecipeManager.PRIMAL_FORCE_ID);

            default:
                return true;
        }
    }

    /**
     * An item counts as race-specific only when its display name exactly equals one of the nine
     * RecipeManager identifiers, so a renamed or otherwise changed name no longer matches.
     */
    public static boolean isRaceSpecificItem(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        ItemMeta meta = item.getItemMeta();
        String displayName = meta.getDisplayName();
        if (displayName == null) return false;

        return displayName.equals(RecipeManager.ANGEL_CROWN_ID) ||
                displayName.equals(RecipeManager.DEMON_HORNS_ID) ||
                displayName.equals(RecipeManager.LAST_STAND_ID) ||
                displayName.equals(RecipeManager.JACOBS_LADDER_ID) ||
                displayName.equals(RecipeManager.MOLTEN_MACE_ID) ||
                displayName.equals(RecipeManager.GILDED_AXE_ID) ||
                displayName.equals(RecipeManager.ECHO_PICKAXE_ID) ||
                displayName.equals(RecipeManager.ARTEMIS_BOW_ID) ||
                displayName.equals(RecipeManager.PRIMAL_FORCE_ID);
    }

    /**
     * Returns the stored race in its original case, or "human" when none has been recorded.
     */
    public static String getPlayerRace(Player player) {
        return playerRaces.getOrDefault(player.getUniqueId(), "human");
    }
}
