package org.weldatia.starter.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import org.bukkit.ChatColor;
import org.bukkit.Particle;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;
import org.weldatia.starter.RacesPlugin;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.crafting.RecipeManager;

/**
 * Gives the right-click uses that the lore of the special items names, beside the Angel and Demon
 * items that EquipListener handles. Items are recognised only by their display name.
 */
public class ItemAbilityListener implements Listener {
    // The lore leaves these open: "near" is within 8 blocks, and an effect it gives no length
    // lasts 100 ticks, which is 5 seconds.
    private static final double RADIUS = 8;
    private static final int EFFECT_TICKS = 100;

    private final RacesPlugin plugin;
    private final Map<UUID, BukkitRunnable> natureAuras = new HashMap<>();
    private final Map<UUID, Player> lastDaggerHit = new HashMap<>();
    private final Map<UUID, Player> leashedPlayers = new HashMap<>();
    private final Set<UUID> frozenPlayers = new HashSet<>();
    private final Set<UUID> areaMining = new HashSet<>();
    /** When each cooldown ends, in milliseconds, keyed by item name and player. */
    private final Map<String, Long> cooldownEnds = new HashMap<>();

    public ItemAbilityListener(RacesPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        // The off hand fires its own event, so only the main hand's is taken.
        if (event.getHand() != EquipmentSlot.HAND) return;
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) return;

        Player player = event.getPlayer();
        ItemStack item = event.getItem();
        if (item == null || !item.hasItemMeta()) return;
        // This listener runs before EquipListener, which refuses another race's items with its
        // message, so those are left to it.
        if (RacesCommand.isRaceSpecificItem(item) && !RacesCommand.canUseItem(item, RacesCommand.getPlayerRace(player))) {
            return;
        }

        String itemName = item.getItemMeta().getDisplayName();
        if (itemName.equals(RecipeManager.NATURE_STAFF_ID)) {
            toggleNatureAura(player);
        } else if (itemName.equals(RecipeManager.MOONLIGHT_DAGGER_ID)) {
            blindLastHit(player);
        } else if (itemName.equals(RecipeManager.ABYSSAL_TRIDENT_ID)) {
            pushNearby(player, -1.0);
            player.sendMessage(ChatColor.DARK_BLUE + "A whirlpool pulls everything around you in!");
        } else if (itemName.equals(RecipeManager.STORM_CALLER_ID)) {
            for (LivingEntity entity : nearbyLiving(player)) {
                player.getWorld().strikeLightning(entity.getLocation());
            }
            player.sendMessage(ChatColor.BLUE + "You've summoned a lightning storm!");
        } else if (itemName.equals(RecipeManager.NECROTIC_SCYTHE_ID)) {
            for (LivingEntity entity : nearbyLiving(player)) {
                entity.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, EFFECT_TICKS, 0));
            }
            player.sendMessage(ChatColor.DARK_PURPLE + "Your withering slash cuts through everything around you!");
        } else if (itemName.equals(RecipeManager.WIND_DANCER_ID)) {
            if (!isCoolingDown(player, itemName, 10)) {
                pushNearby(player, 1.5);
                player.sendMessage(ChatColor.WHITE + "A gust of wind pushes your enemies away!");
            }
        } else if (itemName.equals(RecipeManager.TIME_KEEPER_ID)) {
            stopClosestPlayer(player, itemName);
        } else if (itemName.equals(RecipeManager.CHAOS_ORB_ID)) {
            boolean strength = ThreadLocalRandom.current().nextBoolean();
            // Amplifier 0 to 5 is level I to VI.
            int amplifier = ThreadLocalRandom.current().nextInt(6);
            player.addPotionEffect(new PotionEffect(strength ? PotionEffectType.STRENGTH : PotionEffectType.WEAKNESS,
                    EFFECT_TICKS, amplifier));
            player.sendMessage(ChatColor.DARK_PURPLE + "The Chaos Orb gives you " + (strength ? "Strength " : "Weakness ")
                    + (amplifier + 1) + "!");
        } else if (itemName.equals(RecipeManager.ROPE_ID)) {
            useRope(player);
        } else if (itemName.equals(RecipeManager.WORLD_CUTTING_SLASH_ID)) {
            for (LivingEntity entity : nearbyLiving(player)) {
                entity.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, EFFECT_TICKS, 0));
                player.getWorld().strikeLightning(entity.getLocation());
                // Slowness X all but stops a target: the stun.
                entity.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, EFFECT_TICKS, 9));
                // 20 damage is ten hearts.
                entity.damage(20.0, player);
            }
            player.sendMessage(ChatColor.DARK_RED + "You unleash a devastating slash!");
        } else if (itemName.equals(RecipeManager.PRIMAL_FORCE_ID)) {
            if (!isCoolingDown(player, itemName, 600)) {
                // 6000 ticks is 5 minutes. Haste speeds up attacks as well as mining.
                player.addPotionEffect(new PotionEffect(PotionEffectType.HEALTH_BOOST, 6000, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.HASTE, 6000, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 6000, 1));
                player.sendMessage(ChatColor.GOLD + "Primal Force surges through you!");
            }
        } else if (itemName.equals(RecipeManager.GILDED_AXE_ID)) {
            // The projectile carries the axe's look; the axe itself stays in the hand, since
            // nothing would give a thrown one back.
            Snowball thrown = player.launchProjectile(Snowball.class);
            thrown.setItem(item.clone());
            player.sendMessage(ChatColor.GOLD + "You throw the Gilded Axe!");
        } else if (itemName.equals(RecipeManager.ECHO_PICKAXE_ID)) {
            if (areaMining.remove(player.getUniqueId())) {
                player.sendMessage(ChatColor.GRAY + "Echo Pickaxe: single block mode.");
            } else {
                areaMining.add(player.getUniqueId());
                player.sendMessage(ChatColor.GRAY + "Echo Pickaxe: area mode.");
            }
        } else {
            return;
        }
        event.setCancelled(true);
    }

    private void toggleNatureAura(Player player) {
        BukkitRunnable aura = natureAuras.remove(player.getUniqueId());
        if (aura != null) {
            aura.cancel();
            player.sendMessage(ChatColor.GREEN + "Your regeneration aura fades.");
            return;
        }
        aura = new BukkitRunnable() {
            @Override
            public void run() {
                // Renewed every second for two, so Regeneration ends soon after the aura does.
                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 40, 0));
                // A ring of eight points, 1.5 blocks out.
                for (int i = 0; i < 8; i++) {
                    double angle = Math.PI * i / 4;
                    player.getWorld().spawnParticle(Particle.HAPPY_VILLAGER,
                            player.getLocation().add(Math.cos(angle) * 1.5, 0.5, Math.sin(angle) * 1.5), 1, 0, 0, 0, 0);
                }
            }
        };
        aura.runTaskTimer(plugin, 0L, 20L);
        natureAuras.put(player.getUniqueId(), aura);
        player.sendMessage(ChatColor.GREEN + "A regeneration aura surrounds you.");
    }

    private void blindLastHit(Player player) {
        Player target = lastDaggerHit.get(player.getUniqueId());
        if (target == null) {
            player.sendMessage(ChatColor.RED + "You haven't hit a player with this dagger yet!");
            return;
        }
        target.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, EFFECT_TICKS, 0));
        player.sendMessage(ChatColor.AQUA + "You've blinded " + target.getName() + "!");
        target.sendMessage(ChatColor.RED + "You've been blinded by a Moonlight Dagger!");
    }

    private void stopClosestPlayer(Player player, String itemName) {
        Player target = EquipListener.getNearestPlayer(player);
        if (target == null) {
            player.sendMessage(ChatColor.RED + "There is no player to stop!");
            return;
        }
        if (isCoolingDown(player, itemName, 30)) return;
        UUID targetId = target.getUniqueId();
        frozenPlayers.add(targetId);
        new BukkitRunnable() {
            @Override
            public void run() {
                frozenPlayers.remove(targetId);
            }
        }.runTaskLater(plugin, EFFECT_TICKS);
        player.sendMessage(ChatColor.LIGHT_PURPLE + "You've stopped time for " + target.getName() + "!");
        target.sendMessage(ChatColor.RED + "Time stands still for you!");
    }

    private void useRope(Player player) {
        // The second right-click pulls the leashed player to the holder and lets go.
        Player target = leashedPlayers.remove(player.getUniqueId());
        if (target != null) {
            target.teleport(player.getLocation());
            target.removePotionEffect(PotionEffectType.SLOWNESS);
            player.sendMessage(ChatColor.GRAY + "You pull " + target.getName() + " to you and let go.");
            return;
        }
        target = EquipListener.getNearestPlayer(player);
        if (target == null) {
            player.sendMessage(ChatColor.RED + "There is no player to leash!");
            return;
        }
        leashedPlayers.put(player.getUniqueId(), target);
        // Lasts until the pull takes it off.
        target.addPotionEffect(new PotionEffect(PotionEffectType.SLOWNESS, Integer.MAX_VALUE, 1));
        player.sendMessage(ChatColor.GRAY + "You've leashed " + target.getName() + "!");
        target.sendMessage(ChatColor.RED + "You've been leashed by " + player.getName() + "!");
    }

    private List<LivingEntity> nearbyLiving(Player player) {
        List<LivingEntity> living = new ArrayList<>();
        for (Entity entity : player.getNearbyEntities(RADIUS, RADIUS, RADIUS)) {
            if (entity instanceof LivingEntity) living.add((LivingEntity) entity);
        }
        return living;
    }

    /** A positive strength pushes the living entities near the player away, a negative one pulls them in. */
    private void pushNearby(Player player, double strength) {
        for (LivingEntity entity : nearbyLiving(player)) {
            // One standing on the player's own spot has no direction to go.
            if (entity.getLocation().distance(player.getLocation()) == 0) continue;
            Vector away = entity.getLocation().toVector().subtract(player.getLocation().toVector());
            entity.setVelocity(away.normalize().multiply(strength));
        }
    }

    /** Refuses with the seconds left while the cooldown runs; otherwise starts it and lets the use go on. */
    private boolean isCoolingDown(Player player, String itemName, int seconds) {
        String key = itemName + player.getUniqueId();
        long now = System.currentTimeMillis();
        Long end = cooldownEnds.get(key);
        if (end != null && end > now) {
            player.sendMessage(ChatColor.RED + "This item is on cooldown for " + ((end - now + 999) / 1000) + " more seconds!");
            return true;
        }
        cooldownEnds.put(key, now + seconds * 1000L);
        return false;
    }

    private boolean isHolding(Player player, String itemName) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        return hand.hasItemMeta() && hand.getItemMeta().getDisplayName().equals(itemName);
    }

    @EventHandler(ignoreCancelled = true)
    public void onEntityDamageByEntity(EntityDamageByEntityEvent event) {
        // Remembered for the dagger's right-click.
        if (event.getDamager() instanceof Player && event.getEntity() instanceof Player
                && isHolding((Player) event.getDamager(), RecipeManager.MOONLIGHT_DAGGER_ID)) {
            lastDaggerHit.put(event.getDamager().getUniqueId(), (Player) event.getEntity());
        }
    }

    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event) {
        // A player stopped by the Time Keeper stays where they are.
        if (frozenPlayers.contains(event.getPlayer().getUniqueId())) {
            event.setCancelled(true);
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void onBlockBreak(BlockBreakEvent event) {
        Player player = event.getPlayer();
        if (!areaMining.contains(player.getUniqueId()) || !isHolding(player, RecipeManager.ECHO_PICKAXE_ID)) return;
        // The square lies flat around the broken block: 9x9 for a dwarf, 3x3 for anyone else.
        int reach = RacesCommand.getPlayerRace(player).equalsIgnoreCase("dwarf") ? 4 : 1;
        for (int dx = -reach; dx <= reach; dx++) {
            for (int dz = -reach; dz <= reach; dz++) {
                if (dx != 0 || dz != 0) event.getBlock().getRelative(dx, 0, dz).breakNaturally();
            }
        }
    }
}
