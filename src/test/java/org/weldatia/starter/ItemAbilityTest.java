/*
 * Exercises each right-click ability of ItemAbilityListener through text commands and printed
 * output, with Bob inside its 8-block radius and Carol far outside it. Tests give Alice an item,
 * use it, then check potion effects, velocities, cancelled moves, strikes or broken blocks on the
 * nearby and distant players. Ticking the server runs the scheduled aura and the timed release, so
 * lengths such as the Time Keeper's 100 ticks are checked by advancing time. The last two tests
 * show the race check: a dwarf or a raceless player gets the pickaxe's area mode, an elf is
 * refused.
 */
package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.entity.Snowball;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.crafting.RecipeManager;

/** Alice uses the items; Bob stands 3 blocks east of her and Carol 100 blocks away. */
class ItemAbilityTest extends StandInTest {
    @BeforeEach
    void players() {
        // Bob at 3 blocks is inside the 8-block radius and Carol at 100 is outside it.
        run("join Alice", "join Bob 3 64 0", "join Carol 100 64 0");
    }

    /**
     * The -1 limit keeps trailing empty pieces, so a match at the very end still counts: "aXbX"
     * split on "X" gives three pieces, 3 - 1 = 2. Quoting makes parentheses in the text literal.
     */
    private static int count(String text, String part) {
        return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
    }

    @Test
    void natureStaffTogglesARegeneratingAura() {
        give("Alice", RecipeManager.createNatureStaff(null));
        assertTrue(run("Alice use").contains("A regeneration aura surrounds you."));
        // One run of the aura draws its ring of eight points, so 8 particles per second.
        assertEquals(8, count(run("tick 20"), "HAPPY_VILLAGER"));
        assertNotNull(player("Alice").getPotionEffect(PotionEffectType.REGENERATION));
        run("Alice use");
        // The second use cancels the timer, so two more seconds draw nothing.
        assertEquals(0, count(run("tick 40"), "HAPPY_VILLAGER"));
    }

    @Test
    void moonlightDaggerBlindsTheLastPlayerItHit() {
        give("Alice", RecipeManager.createMoonlightDagger(null));
        assertTrue(run("Alice use").contains("You haven't hit a player with this dagger yet!"));
        // The hit is made while holding the dagger, so it is remembered for the next use.
        run("Alice hit Bob 1", "Alice use");
        assertNotNull(player("Bob").getPotionEffect(PotionEffectType.BLINDNESS));
        assertNull(player("Carol").getPotionEffect(PotionEffectType.BLINDNESS));
    }

    @Test
    void abyssalTridentPullsNearbyEntitiesIn() {
        give("Alice", RecipeManager.createAbyssalTrident(null));
        run("Alice use");
        // Bob's offset (3, 0, 0) normalises to (1, 0, 0); times -1.0 pulls him at x -1.0, with a
        // tolerance for rounding in the normalisation.
        assertEquals(-1.0, player("Bob").getVelocity().getX(), 1e-9);
        assertEquals(0.0, player("Carol").getVelocity().getX());
    }

    @Test
    void stormCallerStrikesEachNearbyEntity() {
        give("Alice", RecipeManager.createStormCaller(null));
        String printed = run("Alice use");
        // Only Bob is struck: Alice is not among her own nearby entities and Carol lies outside
        // the radius.
        assertEquals(1, count(printed, "lightning strikes"), printed);
        assertTrue(printed.contains("lightning strikes at (3.0, 64.0, 0.0)"));
    }

    @Test
    void necroticScytheWithersNearbyEntities() {
        give("Alice", RecipeManager.createNecroticScythe(null));
        run("Alice use");
        assertNotNull(player("Bob").getPotionEffect(PotionEffectType.WITHER));
        assertNull(player("Carol").getPotionEffect(PotionEffectType.WITHER));
        // The user is never among the targets.
        assertNull(player("Alice").getPotionEffect(PotionEffectType.WITHER));
    }

    @Test
    void windDancerPushesAwayThenRefusesDuringItsCooldown() {
        give("Alice", RecipeManager.createWindDancer(null));
        run("Alice use");
        assertEquals(1.5, player("Bob").getVelocity().getX(), 1e-9);
        // Bob's velocity is reset so the refused second use can be seen not to push him.
        player("Bob").setVelocity(new org.bukkit.util.Vector());
        // The cooldown end is 10000 ms ahead, so just after the first use (end - now + 999) / 1000
        // = (9995 + 999) / 1000 = 10.
        assertTrue(run("Alice use").contains("This item is on cooldown for 10 more seconds!"));
        assertEquals(0.0, player("Bob").getVelocity().getX());
    }

    @Test
    void timeKeeperStopsTheClosestPlayerForFiveSeconds() {
        give("Alice", RecipeManager.createTimeKeeper(null));
        run("Alice use");
        // Bob is the closest player, so his moves are cancelled while Carol's are not.
        assertTrue(server.move(player("Bob"), 5, 64, 0).isCancelled());
        assertFalse(server.move(player("Carol"), 90, 64, 0).isCancelled());
        // After 100 ticks the release task has run and Bob moves again.
        run("tick 100");
        assertFalse(server.move(player("Bob"), 5, 64, 0).isCancelled());
    }

    @Test
    void chaosOrbGivesStrengthOrWeaknessUpToLevelSix() {
        give("Alice", RecipeManager.createChaosOrb(null));
        assertTrue(server.use(player("Alice"), false).isCancelled());
        // Relies on the orb's effect being the only active one on Alice.
        PotionEffect effect = player("Alice").getActivePotionEffects().iterator().next();
        assertTrue(effect.getType() == PotionEffectType.STRENGTH || effect.getType() == PotionEffectType.WEAKNESS);
        assertTrue(effect.getAmplifier() <= 5);
    }

    @Test
    void ropeLeashesAndSlowsThenPullsAndLetsGo() {
        give("Alice", RecipeManager.createRope(null));
        // The first use leashes the nearest player, Bob, and slows him.
        run("Alice use");
        assertNotNull(player("Bob").getPotionEffect(PotionEffectType.SLOWNESS));
        // The second use teleports Bob to Alice at x 0 and lifts the slowness.
        run("Alice use");
        assertEquals(0.0, player("Bob").getLocation().getX());
        assertNull(player("Bob").getPotionEffect(PotionEffectType.SLOWNESS));
    }

    @Test
    void worldCuttingSlashBlindsStrikesStunsAndDamages() {
        give("Alice", RecipeManager.createWorldCuttingSlash(null));
        assertTrue(run("Alice use").contains("lightning strikes at (3.0, 64.0, 0.0)"));
        assertNotNull(player("Bob").getPotionEffect(PotionEffectType.BLINDNESS));
        assertNotNull(player("Bob").getPotionEffect(PotionEffectType.SLOWNESS));
        // Bob's 20 health is all taken by the 20 damage, while Carol, out of range, keeps hers.
        assertTrue(player("Bob").isDead());
        assertEquals(20.0, player("Carol").getHealth());
    }

    @Test
    void primalForceBoostsAFelineForFiveMinutes() {
        // A feline may use the feline item, so the race check lets it through.
        RacesCommand.applyRaceEffects(player("Alice"), "feline");
        give("Alice", RecipeManager.createPrimalForce(null));
        run("Alice use");
        for (PotionEffectType type : new PotionEffectType[] {PotionEffectType.HEALTH_BOOST, PotionEffectType.HASTE, PotionEffectType.SPEED}) {
            // Durations are read at once, before any tick runs them down from 6000.
            assertEquals(6000, player("Alice").getPotionEffect(type).getDuration());
        }
    }

    @Test
    void gildedAxeIsThrownAsAProjectile() {
        RacesCommand.applyRaceEffects(player("Alice"), "dwarf");
        give("Alice", RecipeManager.createGildedAxe(null));
        run("Alice use");
        Snowball thrown = (Snowball) player("Alice").getWorld().getEntities().stream()
                .filter(entity -> entity instanceof Snowball).findFirst().orElseThrow();
        // The projectile carries a copy of the axe, name included, and Alice as its shooter.
        assertEquals(RecipeManager.GILDED_AXE_ID, thrown.getItem().getItemMeta().getDisplayName());
        assertEquals(player("Alice"), thrown.getShooter());
    }

    @Test
    void echoPickaxeAreaModeBreaksNineByNineForADwarf() {
        RacesCommand.applyRaceEffects(player("Alice"), "dwarf");
        give("Alice", RecipeManager.createEchoPickaxe(null));
        // A dwarf's reach of 4 gives a 9x9 square: 80 neighbours plus the broken block itself make
        // 81.
        assertEquals(81, count(run("Alice use", "Alice break 0 60 0"), "STONE at"));
        // The second use switches back to single mode, so only the broken block goes.
        assertEquals(1, count(run("Alice use", "Alice break 0 50 0"), "STONE at"));
        // A human may use every item, with the smaller square.
        give("Bob", RecipeManager.createEchoPickaxe(null));
        // Reach 1 gives 3x3: 8 neighbours plus the broken block make 9.
        assertEquals(9, count(run("Bob use", "Bob break 10 60 10"), "STONE at"));
    }

    @Test
    void echoPickaxeTogglesNothingForAnotherRace() {
        RacesCommand.applyRaceEffects(player("Alice"), "elf");
        give("Alice", RecipeManager.createEchoPickaxe(null));
        String printed = run("Alice use", "Alice break 0 60 0");
        // The race check leaves the refusal to EquipListener, so area mode is never set and only
        // one block breaks.
        assertTrue(printed.contains("Only Dwarves can use this item!"), printed);
        assertEquals(1, count(printed, "STONE at"));
    }
}
