/*
 * Checks the Angel and Demon items that EquipListener handles, plus a dwarf's axe damage, by
 * running text commands such as "Alice use" on a server and reading what it prints. Each test sets
 * races, hands out items, then checks printed lines or the state left behind: worn helmets, stack
 * sizes, health, potion effects, fireballs and damage. Both players join before every test, and
 * the helpers below read a player's state by name.
 */
package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.crafting.RecipeManager;

/** Alice at 0 64 0, Bob 3 blocks east. */
class EquipTest extends StandInTest {
    @BeforeEach
    void players() {
        // Every test starts from these two players, so Bob standing 3 blocks east holds
        // throughout.
        run("join Alice", "join Bob 3 64 0");
    }

    /**
     * Applies the race's effects, then returns the player so calls can chain on it, as in the
     * helmet tests.
     */
    private Player race(String name, String race) {
        RacesCommand.applyRaceEffects(player(name), race);
        return player(name);
    }

    private String helmetName(String name) {
        ItemStack helmet = player(name).getInventory().getHelmet();
        // Null means an empty head; the meta is read only when a helmet is there.
        return helmet == null ? null : helmet.getItemMeta().getDisplayName();
    }

    private List<Fireball> fireballs() {
        // Scans every entity in Alice's world, so fireballs launched by any player in that world
        // are counted.
        return player("Alice").getWorld().getEntities().stream()
                .filter(entity -> entity instanceof Fireball).map(entity -> (Fireball) entity).toList();
    }

    @Test
    void crownIsWornOnlyByAnAngelAndOnlyOnAnEmptyHead() {
        // Alice has no race yet, so this first try must be refused and leave her head empty.
        give("Alice", RecipeManager.createAngelCrown(null));
        assertTrue(run("Alice use").contains("Only Angels can wear this crown!"));
        assertNull(helmetName("Alice"));
        race("Alice", "angel");
        // The refused crown stayed in her hand, so this second one makes a stack of two: one goes
        // on the head and one stays, 2 - 1 = 1.
        give("Alice", RecipeManager.createAngelCrown(null));
        assertTrue(run("Alice use").contains("The Angel Crown attaches itself to you!"));
        assertEquals(RecipeManager.ANGEL_CROWN_ID, helmetName("Alice"));
        // The stack worn came out of the hand, leaving the other crown for the next try.
        assertEquals(1, player("Alice").getInventory().getHelmet().getAmount());
        assertEquals(RecipeManager.ANGEL_CROWN_ID, player("Alice").getInventory().getItemInMainHand().getItemMeta().getDisplayName());
        assertEquals(1, player("Alice").getInventory().getItemInMainHand().getAmount());
        String again = run("Alice use");
        // The printed output is the failure message, so a mismatch shows what was said instead.
        assertTrue(again.contains("You're already wearing a helmet!"), again);
    }

    @Test
    void hornsAreWornOnlyByADemon() {
        give("Bob", RecipeManager.createDemonicHorns(null));
        assertTrue(run("Bob use").contains("Only Demons can wear these horns!"));
        race("Bob", "demon");
        give("Bob", RecipeManager.createDemonicHorns(null));
        assertTrue(run("Bob use").contains("The Demonic Horns fuse to your head!"));
        assertEquals(RecipeManager.DEMON_HORNS_ID, helmetName("Bob"));
    }

    @Test
    void wornCrownCannotBeClickedOffAndSparklesAsTheWearerMoves() {
        // Helmets are set directly, without the equip step, so only the handling of worn items is
        // tested.
        race("Alice", "angel").getInventory().setHelmet(RecipeManager.createAngelCrown(null));
        race("Bob", "demon").getInventory().setHelmet(RecipeManager.createDemonicHorns(null));
        // Index 39 of a player inventory is the helmet slot; the click must be refused and its
        // event cancelled.
        String clicked = run("Alice click 39");
        assertTrue(clicked.contains("You can't remove this item directly! Use a Removal Charm.") && clicked.contains("cancelled"), clicked);
        // The trail appears at the spot the move starts from, 1.8 above the feet: 64 + 1.8 = 65.8.
        // The crown gives 5 ENCHANT particles, the horns 10 DUST.
        assertTrue(run("Alice move 1 64 0").contains("5 ENCHANT particles at (0.0, 65.8, 0.0)"));
        assertTrue(run("Bob move 4 64 0").contains("10 DUST particles at (3.0, 65.8, 0.0)"));
    }

    @Test
    void removalCharmTakesOffTheCrownAndIsUsedUp() {
        race("Alice", "angel").getInventory().setHelmet(RecipeManager.createAngelCrown(null));
        ItemStack charms = RecipeManager.createRemovalCharm(null);
        charms.setAmount(2);
        // A stack of two, so each use can be seen to take exactly one.
        give("Alice", charms);
        // A left-click is no use of the charm: the crown stays on.
        run("Alice use left");
        assertEquals(RecipeManager.ANGEL_CROWN_ID, helmetName("Alice"));
        // A right-click takes the crown off and uses one charm: 2 - 1 = 1.
        assertTrue(run("Alice use").contains("Helmet removed!"));
        assertNull(player("Alice").getInventory().getHelmet());
        assertEquals(1, player("Alice").getInventory().getItemInMainHand().getAmount());
        // With no crown or horns worn, nothing is used.
        run("Alice use");
        assertEquals(1, player("Alice").getInventory().getItemInMainHand().getAmount());
    }

    @Test
    void lastStandGivesTheThreeEffectsAndLeavesOneHeart() {
        give("Bob", RecipeManager.createLastStand(null));
        // Bob has no race, so the angel-only item is refused.
        assertTrue(run("Bob use").contains("Only Angels can use this item!"));
        Player alice = race("Alice", "angel");
        give("Alice", RecipeManager.createLastStand(null));
        assertFalse(run("Alice use left").contains("You've activated your Last Stand!"));
        // An angel's health here is 40, and the left-click must leave it untouched.
        assertEquals(40.0, alice.getHealth());
        // The strike is only a lightning effect at Alice's own spot.
        assertTrue(run("Alice use").contains("lightning effect at (0.0, 64.0, 0.0)"));
        for (PotionEffectType type : new PotionEffectType[] {PotionEffectType.RESISTANCE, PotionEffectType.REGENERATION, PotionEffectType.STRENGTH}) {
            // Amplifier 9 is level X of each effect.
            assertEquals(9, alice.getPotionEffect(type).getAmplifier());
        }
        // Health falls to 2.0, which is one heart.
        assertEquals(2.0, alice.getHealth());
    }

    @Test
    void jacobsLadderStrikesTheNearestPlayerTenTimesOnceASecond() {
        race("Alice", "angel");
        give("Alice", RecipeManager.createJacobsLadder(null));
        // Carol joins 50 blocks out, so Bob, at 3 blocks, is the nearest player.
        run("join Carol 50 64 0", "Alice use");
        // 200 ticks is 10 seconds at one strike per 20 ticks, so 10 strikes, all at Bob's spot.
        String strikes = run("tick 200");
        assertEquals(10, strikes.split("lightning strikes at \\(3.0, 64.0, 0.0\\)").length - 1, strikes);
        // A further 100 ticks bring no lightning: the strikes stop after ten.
        assertFalse(run("tick 100").contains("lightning"));
    }

    @Test
    void jacobsLadderWithNoOtherPlayerIsStillCancelled() throws Exception {
        // The shared server is replaced by one whose output is discarded, so Alone is its only
        // player.
        server = new standin.StandInServer(new java.io.PrintStream(java.io.OutputStream.nullOutputStream()));
        Player alone = server.join("Alone", 0, 64, 0);
        RacesCommand.applyRaceEffects(alone, "angel");
        alone.getInventory().addItem(RecipeManager.createJacobsLadder(null));
        // False gives the right-click, as in the Chaos Orb test; the use is cancelled even with no
        // one to strike.
        assertTrue(server.use(alone, false).isCancelled());
    }

    @Test
    void moltenMaceFiresOnADemonsRightClickAndBurnsOthers() {
        race("Alice", "demon");
        give("Alice", RecipeManager.createMoltenMace(null));
        // True gives a left-click, which is cancelled yet fires nothing.
        assertTrue(server.use(player("Alice"), true).isCancelled());
        assertTrue(fireballs().isEmpty());
        run("Alice use");
        assertTrue(fireballs().get(0).isIncendiary());
        assertEquals(2.0f, fireballs().get(0).getYield());
        give("Bob", RecipeManager.createMoltenMace(null));
        // Bob has no race; using the mace sets him alight for 100 ticks, 5 seconds.
        run("Bob use");
        assertEquals(100, player("Bob").getFireTicks());
    }

    @Test
    void dwarvesDealOneAndAHalfTimesWithAnAxeInTheMainHand() {
        race("Alice", "dwarf");
        run("Alice give IRON_AXE");
        // 4 base damage times 1.5 gives 6 for a dwarf with an axe in the main hand.
        assertEquals(6.0, server.hit(player("Alice"), player("Bob"), 4).getDamage());
        // Holding slot 1 puts the pickaxe given second, not the axe, in the main hand, so no bonus
        // applies.
        run("Alice give DIAMOND_PICKAXE", "Alice hold 1");
        assertEquals(4.0, server.hit(player("Alice"), player("Bob"), 4).getDamage());
        run("Bob give IRON_AXE");
        // Bob is no dwarf, so the same axe gives him no bonus.
        assertEquals(4.0, server.hit(player("Bob"), player("Alice"), 4).getDamage());
        // A fireball as damager is no player, so its 4 damage stays as it is.
        EntityDamageByEntityEvent fireball = new EntityDamageByEntityEvent(new Fireball(), player("Bob"), 4);
        Bukkit.getPluginManager().callEvent(fireball);
        assertEquals(4.0, fireball.getDamage());
    }
}
