/*
 * Enforces race rules on special items and runs their effects, keyed on each item's display name
 * compared against RecipeManager IDs. Inventory clicks block taking the crown or horns out of the
 * helmet slot, and block moving race-specific items for players whose race RacesCommand rejects.
 * Interactions pass a general race gate, then a chain of name checks that each end in a return, so
 * at most one item branch runs per event. Right-click alone triggers an effect, while the race
 * checks apply to any action. Movement events draw particles over players wearing the crown or
 * horns.
 */
package org.weldatia.starter.events;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.crafting.RecipeManager;

public class EquipListener implements Listener {
    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Raw slot 39 in a player inventory is the helmet slot, so only the head piece is locked
        // here; the other armour slots fall through to the race check below.
        if (event.getSlotType() == InventoryType.SlotType.ARMOR && event.getSlot() == 39) {
            ItemStack clicked = event.getCurrentItem();
            if (clicked != null && clicked.hasItemMeta()) {
                ItemMeta meta = clicked.getItemMeta();
                if (meta.getDisplayName().equals(RecipeManager.ANGEL_CROWN_ID) || meta.getDisplayName().equals(RecipeManager.DEMON_HORNS_ID)) {
                    // Cancelling keeps the crown or horns in place; the Removal Charm branch in
                    // onPlayerInteract is the path that clears that slot.
                    event.setCancelled(true);
                    ((Player) event.getWhoClicked()).sendMessage(ChatColor.RED + "You can't remove this item directly! Use a Removal Charm.");
                }
            }
        }
        // Runs for every click, not just armour slots, so a race-locked item can't be picked up or
        // moved anywhere in an inventory view by a player of the wrong race.
        if (event.getCurrentItem() != null && event.getCurrentItem().hasItemMeta()) {
            Player player = (Player) event.getWhoClicked();
            ItemStack item = event.getCurrentItem();

            if (RacesCommand.isRaceSpecificItem(item)) {
                if (!RacesCommand.canUseItem(item, RacesCommand.getPlayerRace(player))) {
                    event.setCancelled(true);
                    player.sendMessage(ChatColor.RED + "You can't use this item as a " + RacesCommand.getPlayerRace(player) + "!");
                }
            }
        }
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // Items with no meta have no display name to match, so they are left to vanilla handling.
        if (item == null || !item.hasItemMeta()) return;

        String itemName = item.getItemMeta().getDisplayName();

        // This general gate runs before the per-item branches, so a failing player gets the plural
        // race name from getRequiredRace and none of the later messages.
        if (RacesCommand.isRaceSpecificItem(item)) {
            if (!RacesCommand.canUseItem(item, RacesCommand.getPlayerRace(player))) {
                player.sendMessage(ChatColor.RED + "Only " + getRequiredRace(item) + " can use this item!");
                event.setCancelled(true);
                return;
            }
        }
        // Only a right-click uses an item below; a left-click or a pressure plate underfoot does not.
        boolean rightClick = event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK;

        // Returns whether or not anything was removed; a left-click, or a helmet that is not the
        // crown or horns, leaves the charm unused and the event uncancelled.
        if (itemName.equals(RecipeManager.REMOVAL_CHARM_ID)) {
            ItemStack helmet = player.getInventory().getHelmet();
            if (rightClick && helmet != null && helmet.hasItemMeta()) {
                String helmetName = helmet.getItemMeta().getDisplayName();
                if (helmetName.equals(RecipeManager.ANGEL_CROWN_ID) || helmetName.equals(RecipeManager.DEMON_HORNS_ID)) {
                    // The helmet is cleared, not moved to the inventory, so the crown or horns is
                    // gone once the charm is spent.
                    player.getInventory().setHelmet(null);
                    // One charm is used per removal; a single held charm drops to zero and leaves
                    // the hand.
                    item.setAmount(item.getAmount() - 1);
                    player.sendMessage(ChatColor.GREEN + "Helmet removed!");
                    player.playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_LEATHER, 1, 1);
                    event.setCancelled(true);
                }
            }
            return;
        }

        if (itemName.equals(RecipeManager.ANGEL_CROWN_ID)) {
            // Checked before rightClick, so a non-Angel is refused and the event cancelled on any
            // interaction, left-clicks included.
            if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("angel")) {
                player.sendMessage(ChatColor.RED + "Only Angels can wear this crown!");
                event.setCancelled(true);
                return;
            }
            if (!rightClick) return;
            // Only an empty head slot is filled; any worn helmet, even a plain one, blocks
            // equipping and the item stays in hand.
            if (player.getInventory().getHelmet() == null) {
                wearOne(player, item);
                player.sendMessage(ChatColor.LIGHT_PURPLE + "The Angel Crown attaches itself to you!");
                player.playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_NETHERITE, 1, 1.5f);
                // Cancelling stops the vanilla use of the held item on the same click after it has
                // been worn.
                event.setCancelled(true);
            } else {
                player.sendMessage(ChatColor.RED + "You're already wearing a helmet!");
            }
            return;
        }

        if (itemName.equals(RecipeManager.DEMON_HORNS_ID)) {
            // Same gate and flow as the crown, with demon as the race and a lower equip-sound
            // pitch.
            if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("demon")) {
                player.sendMessage(ChatColor.RED + "Only Demons can wear these horns!");
                event.setCancelled(true);
                return;
            }
            if (!rightClick) return;
            if (player.getInventory().getHelmet() == null) {
                wearOne(player, item);
                player.sendMessage(ChatColor.DARK_RED + "The Demonic Horns fuse to your head!");
                player.playSound(player.getLocation(), Sound.ITEM_ARMOR_EQUIP_NETHERITE, 1, 0.5f);
                event.setCancelled(true);
            } else {
                player.sendMessage(ChatColor.RED + "You're already wearing a helmet!");
            }
            return;
        }

        if (itemName.equals(RecipeManager.LAST_STAND_ID)) {
            if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("angel")) {
                player.sendMessage(ChatColor.RED + "Only Angels can use this item!");
                event.setCancelled(true);
                return;
            }
            if (!rightClick) return;
            // Amplifier 9 is level 10, and 200 ticks is 10 seconds at 20 ticks per second; all
            // three effects share that span.
            player.addPotionEffect(new PotionEffect(PotionEffectType.RESISTANCE, 200, 9));
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 200, 9));
            player.addPotionEffect(new PotionEffect(PotionEffectType.STRENGTH, 200, 9));
            // Health is set to 2.0, one heart, whatever it was before, even if it was higher.
            player.setHealth(2.0);
            // strikeLightningEffect shows the bolt without dealing damage, unlike the
            // strikeLightning calls used for Jacob's Ladder.
            player.getWorld().strikeLightningEffect(player.getLocation());
            player.sendMessage(ChatColor.GOLD + "You've activated your Last Stand!");
            event.setCancelled(true);
            return;
        }

        if (itemName.equals(RecipeManager.JACOBS_LADDER_ID)) {
            if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("angel")) {
                player.sendMessage(ChatColor.RED + "Only Angels can use this item!");
                event.setCancelled(true);
                return;
            }
            if (!rightClick) return;
            // Targets the closest other player in the same world at any distance; when no one else
            // is there nothing is struck, but the click is still cancelled.
            Player target = getNearestPlayer(player);
            if (target != null) {
                player.sendMessage(ChatColor.LIGHT_PURPLE + "You've struck " + target.getName() + " with Jacob's Ladder!");
                target.sendMessage(ChatColor.RED + "You've been struck by Jacob's Ladder!");
                // The anonymous runnable holds its own count, so each use gets an independent
                // series of strikes.
                new BukkitRunnable() {
                    int count = 0;

                    @Override
                    public void run() {
                        // With delay 0 and period 20 ticks this gives one real lightning strike
                        // per second, the first at once, up to 10 in all, stopping early if the
                        // target dies; it follows the captured target's current location.
                        if (count < 10 && !target.isDead()) {
                            target.getWorld().strikeLightning(target.getLocation());
                            count++;
                        } else {
                            cancel();
                        }
                    }
                }.runTaskTimer(JavaPlugin.getProvidingPlugin(EquipListener.class), 0L, 20L);
            }
            event.setCancelled(true);
            return;
        }

        if (itemName.equals(RecipeManager.MOLTEN_MACE_ID)) {
            if (!RacesCommand.getPlayerRace(player).equalsIgnoreCase("demon")) {
                player.sendMessage(ChatColor.RED + "Only Demons can use this item!");
                // A wrong-race user is also set on fire for 100 ticks, about 5 seconds.
                player.setFireTicks(100);
                event.setCancelled(true);
                return;
            }
            if (rightClick) {
                Fireball fireball = player.launchProjectile(Fireball.class);
                fireball.setIsIncendiary(true);
                fireball.setYield(2.0F); // Larger explosion radius
                player.sendMessage(ChatColor.DARK_RED + "You've launched a fireball!");
            }
            // Cancelled for any action a Demon takes, so only right-click launches a fireball and
            // the vanilla use of the item never runs.
            event.setCancelled(true);
            return;

        }
    }

    /**
     * Only one of the stack is worn. Wearing the whole stack while the hand keeps the rest would
     * copy items.
     */
    private void wearOne(Player player, ItemStack item) {
        // The clone carries the same meta and display name, so the worn copy still matches the
        // crown or horns ID in the click lock, charm and particle checks.
        ItemStack worn = item.clone();
        worn.setAmount(1);
        player.getInventory().setHelmet(worn);
        // A single-item stack drops to zero here and empties the hand.
        item.setAmount(item.getAmount() - 1);
    }

    /**
     * Strict less-than means that on equal distances the first player from getPlayers wins, and
     * starting at Double.MAX_VALUE lets the first other player always be taken. Example: others at
     * 8 and 3 blocks return the one at 3; a world holding only the caller returns null.
     */
    static Player getNearestPlayer(Player player) {
        Player nearest = null;
        double nearestDistance = Double.MAX_VALUE;

        for (Player target : player.getWorld().getPlayers()) {
            // Reference comparison skips the caller itself.
            if (target != player) {
                double distance = player.getLocation().distance(target.getLocation());
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    nearest = target;
                }
            }
        }
        return nearest;
    }

    /**
     * Maps a display name to the plural race shown in the refusal message from onPlayerInteract.
     */
    private String getRequiredRace(ItemStack item) {
        String displayName = item.getItemMeta().getDisplayName();
        if (displayName.equals(RecipeManager.ANGEL_CROWN_ID) ||
                displayName.equals(RecipeManager.LAST_STAND_ID) ||
                displayName.equals(RecipeManager.JACOBS_LADDER_ID)) {
            return "Angels";

        }
        if (displayName.equals(RecipeManager.DEMON_HORNS_ID) ||
                displayName.equals(RecipeManager.MOLTEN_MACE_ID)) {
            return "Demons";
        }
        if (displayName.equals(RecipeManager.GILDED_AXE_ID) ||
                displayName.equals(RecipeManager.ECHO_PICKAXE_ID)) {
            return "Dwarves";
        }
        if (displayName.equals(RecipeManager.ARTEMIS_BOW_ID)) {
            return "Elves";
        }
        if (displayName.equals(RecipeManager.PRIMAL_FORCE_ID)) {
            return "Felines";
        }
        return "";
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        Player player = event.getPlayer();
        ItemStack helmet = player.getInventory().getHelmet();
        if (helmet == null || !helmet.hasItemMeta()) return;

        String displayName = helmet.getItemMeta().getDisplayName();
        // 1.8 blocks above the feet puts the particles at about head height.
        Location loc = player.getLocation().add(0, 1.8, 0);

        if (displayName.equals(RecipeManager.ANGEL_CROWN_ID)) {
            // Five enchant particles spread 0.3 blocks on each axis with speed 0.1; the horns use
            // ten red dust particles of size 1.0 instead.
            player.getWorld().spawnParticle(Particle.ENCHANT, loc, 5, 0.3, 0.3, 0.3, 0.1);
        } else if (displayName.equals(RecipeManager.DEMON_HORNS_ID)) {
            player.getWorld().spawnParticle(Particle.DUST, loc, 10, 0.3, 0.3, 0.3,
                    new Particle.DustOptions(Color.RED, 1.0f));
        }
    }
}
