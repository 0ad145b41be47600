package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.weldatia.starter.comands.RacesCommand;
import org.weldatia.starter.crafting.RecipeManager;

class RacesTest extends StandInTest {
    @BeforeEach
    void alice() {
        run("join Alice");
    }

    @Test
    void racesMenuHoldsTheSevenRacesAndTheFiller() {
        // The 54 slots form six rows of nine, and the entries sit on every other slot of rows two
        // and four (10 to 16, 28 to 34).
        assertTrue(run("Alice /races").contains("opens menu \"Select Your Race\" (54 slots, 10: Human, 12: Demon, 14: Elf, "
                + "16: Dwarf, 28: Drowned, 30: Feline, 32: Angel, 34: To be continued)"));
        Inventory menu = player("Alice").getOpenInventory().getTopInventory();
        assertEquals(Material.BLACK_STAINED_GLASS_PANE, menu.getItem(0).getType());
        // The filler pane takes every slot without an entry, so no slot of the menu is empty.
        assertTrue(Arrays.stream(menu.getContents()).allMatch(item -> item != null));
    }

    /**
     * Columns are slot, race, max health, base attack, effects as sorted "TYPE level" pairs (''
     * for none) and title.
     */
    @ParameterizedTest
    @CsvSource({
            "10, human, 20, 1.0, '', Human Selected",
            "12, demon, 16, 3.0, STRENGTH 2, Demon Selected",
            "14, elf, 15, 0.75, SPEED 2, Elf Selected",
            "16, dwarf, 22, 1.0, '', Dwarf Selected",
            "28, drowned, 18, 1.0, DOLPHINS_GRACE 1 WATER_BREATHING 1, Drowned Selected",
            "30, feline, 16, 0.8, JUMP_BOOST 2 SPEED 1, Feline Selected",
            "32, angel, 40, 1.0, REGENERATION 3 RESISTANCE 2, Angel has Selected"})
    void clickOnARaceAppliesIt(int slot, String race, double maxHealth, double attack, String effects, String title) {
        Player alice = player("Alice");
        // No expected effect list contains WITHER, so picking any race must clear effects the
        // player had before.
        alice.addPotionEffect(new org.bukkit.potion.PotionEffect(org.bukkit.potion.PotionEffectType.WITHER, 100, 0));
        run("Alice /races");
        String printed = run("Alice click " + slot);
        assertTrue(printed.contains("title: " + title) && printed.contains("You are now a " + race + "!")
                && printed.contains("menu closed") && printed.contains("cancelled"), printed);
        assertEquals(maxHealth, alice.getAttribute(Attribute.MAX_HEALTH).getBaseValue());
        // For races under 20 the health cap alone would pass this check, but dwarf (22) and angel
        // (40) prove health is raised to the new maximum.
        assertEquals(maxHealth, alice.getHealth());
        assertEquals(attack, alice.getAttribute(Attribute.ATTACK_DAMAGE).getBaseValue());
        // The level is amplifier plus one, so feline's JUMP_BOOST at amplifier 1 prints as
        // "JUMP_BOOST 2", sorted before "SPEED 1".
        assertEquals(effects, alice.getActivePotionEffects().stream()
                .map(effect -> effect.getType() + " " + (effect.getAmplifier() + 1)).sorted().collect(Collectors.joining(" ")));
        assertEquals(race, RacesCommand.getPlayerRace(alice));
    }

    @Test
    void fillerAndToBeContinuedApplyNoRace() {
        run("Alice /races");
        String filler = run("Alice click 0");
        run("Alice /races");
        String toBeContinued = run("Alice click 34");
        for (String printed : new String[] {filler, toBeContinued}) {
            assertFalse(printed.contains("You are now"), printed);
            assertTrue(printed.contains("cancelled") && printed.contains("menu closed"), printed);
        }
        // Neither click set a race, so Alice keeps the race a player who never picked one has.
        assertEquals("human", RacesCommand.getPlayerRace(player("Alice")));
    }

    @Test
    void anotherRacesItemCanNeitherBeMovedNorUsed() {
        RacesCommand.applyRaceEffects(player("Alice"), "elf");
        // With the hand empty, the axe lands in slot 0, the held slot, which the click below
        // targets in Alice's own inventory.
        give("Alice", RecipeManager.createGildedAxe(null));
        String clicked = run("Alice click 0");
        assertTrue(clicked.contains("You can't use this item as a elf!") && clicked.contains("cancelled"), clicked);
        // Using the held item must give a cancelled event for an elf.
        assertTrue(server.use(player("Alice"), false).isCancelled());
        assertTrue(run("Alice use").contains("Only Dwarves can use this item!"));
    }

    @Test
    void aPlayerNeverGivenARaceIsHumanAndMayUseEveryItem() {
        assertEquals("human", RacesCommand.getPlayerRace(player("Alice")));
        give("Alice", RecipeManager.createArtemisBow(null));
        assertTrue(run("Alice click 0").contains("click on slot 0 allowed"));
    }

    @Test
    void raceChangeTakesTheItemsTheNewRaceCannotUse() {
        RacesCommand.applyRaceEffects(player("Alice"), "angel");
        give("Alice", RecipeManager.createLastStand(null));
        give("Alice", new ItemStack(Material.STICK));
        // Angel to elf through the menu, slot 14, takes Last Stand away.
        assertTrue(run("Alice /races", "Alice click 14").contains("You can't use Last Stand as a elf!"));
        // Only the plain stick, which no race is barred from, is left.
        assertEquals("[1 STICK]", Arrays.stream(player("Alice").getInventory().getContents())
                .filter(item -> item != null).map(ItemStack::toString).collect(Collectors.toList()).toString());
    }

    @Test
    void raceChangeGivesBackTheKeptItemsTheNewRaceCanUse() {
        RacesCommand.applyRaceEffects(player("Alice"), "angel");
        give("Alice", RecipeManager.createAngelCrown(null));
        give("Alice", RecipeManager.createDemonicHorns(null));
        run("Alice /races", "Alice click 12");
        ItemStack[] contents = player("Alice").getInventory().getContents();
        assertTrue(Arrays.stream(contents).anyMatch(item -> item != null
                && item.getItemMeta().getDisplayName().equals(RecipeManager.DEMON_HORNS_ID)));
        assertTrue(Arrays.stream(contents).noneMatch(item -> item != null
                && item.getItemMeta().getDisplayName().equals(RecipeManager.ANGEL_CROWN_ID)));
        // The crown is neither in the inventory nor worn.
        assertNull(player("Alice").getInventory().getHelmet());
    }
}
