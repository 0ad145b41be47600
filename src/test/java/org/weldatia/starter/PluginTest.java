/*
 * Checks what enabling the plugin sets up and how its recipes behave: the two commands, 30 shaped
 * recipes, the race and recipe menus, the console refusal, crafting on a grid, and the recipe
 * groups. Crafting is done through text such as "Alice craft NNN NSN NNN N=NETHERITE_INGOT", three
 * rows with "_" for an empty slot and letters mapped to materials. Several tests cast every
 * registered recipe to ShapedRecipe, so they expect only shaped ones.
 */
package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.attribute.Attribute;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.weldatia.starter.crafting.RecipeManager;

class PluginTest extends StandInTest {
    @Test
    void enablingRegistersCommandsRecipesAndListeners() {
        assertNotNull(Bukkit.getServer().getPluginCommand("races"));
        assertNotNull(Bukkit.getServer().getPluginCommand("recipes"));
        // All 30 plugin recipes must be registered.
        assertEquals(30, Bukkit.getServer().getRecipes().size());
        // The race menu click is taken by RacesListener, registered in onEnable.
        assertTrue(run("join Alice", "Alice /races", "Alice click 14").contains("You are now a elf!"));
    }

    @Test
    void recipesMenuPrintsTheClickedRecipe() {
        String menu = run("join Alice", "Alice /recipes");
        // The slots 11, 13 and 15 are the ones RecipeCommand fills.
        assertTrue(menu.contains("opens menu \"Special Item Recipes\" (27 slots, 11: Angel Crown, 13: Demonic Horns, 15: Removal Charm)"), menu);
        String recipe = run("Alice click 15");
        assertTrue(recipe.contains("=== Removal Charm Recipe ===") && recipe.contains("click on slot 15 cancelled"), recipe);
        // Every symbol of the pattern is named with the count the registered recipe takes.
        ShapedRecipe charm = (ShapedRecipe) Bukkit.getServer().getRecipes().stream()
                .filter(r -> ((ShapedRecipe) r).getKey().getKey().equals("removal_charm")).findFirst().orElseThrow();
        String pattern = String.join("", charm.getShape());
        for (char symbol : charm.getIngredientMap().keySet()) {
            long count = pattern.chars().filter(c -> c == symbol).count();
            // (?s) lets .* span lines; a symbol used 3 times must print as "- 3 <name>
            // (<symbol>)".
            assertTrue(recipe.matches("(?s).*- " + count + " [A-Za-z ]+ \\(" + symbol + "\\).*"), symbol + " in " + recipe);
        }
    }

    @Test
    void consoleIsRefusedBothMenus() {
        String printed = run("console /recipes", "console /races");
        // Both commands print the refusal once each, so the text splits into three pieces: 3 - 1 =
        // 2.
        assertEquals(2, printed.split("\\[console] Only players can use this command!").length - 1, printed);
    }

    @Test
    void aGridLaidAsARecipesPatternCraftsItsItem() {
        run("join Alice", "Alice craft NNN NSN NNN N=NETHERITE_INGOT S=NETHER_STAR");
        ItemMeta crown = player("Alice").getInventory().getItem(0).getItemMeta();
        assertEquals(RecipeManager.ANGEL_CROWN_ID, crown.getDisplayName());
        assertEquals(4, crown.getLore().size());
        assertEquals(Map.of(Enchantment.PROTECTION, 4), crown.getEnchants());
        assertTrue(crown.isUnbreakable());
        // One netherite short, the pattern matches nothing.
        assertTrue(run("Alice craft NNN NSN NN_ N=NETHERITE_INGOT S=NETHER_STAR").contains("no recipe matches"));
        // The game's own diamond pickaxe and iron sword grids stay the game's.
        assertTrue(run("Alice craft DDD _S_ _S_ D=DIAMOND S=STICK").contains("no recipe matches"));
        assertTrue(run("Alice craft _I_ _I_ _S_ I=IRON_INGOT S=STICK").contains("no recipe matches"));
        // The World Cutting Slash takes its three cores, not plain netherite ingots.
        assertTrue(run("Alice craft NNN _N_ _N_ N=NETHERITE_INGOT").contains("no recipe matches"));
        ItemStack plate = server.craft(player("Alice"), new String[] {"OOO", "OEO", "OOO"}, new String[] {"O=OBSIDIAN", "E=EMERALD"});
        // The plate carries a movement speed modifier below zero, so it slows its wearer.
        assertTrue(plate.getItemMeta().getAttributeModifiers(Attribute.MOVEMENT_SPEED).get(0).getAmount() < 0);
        // Every recipe's own pattern crafts its own item, not one of another recipe laid the same way.
        for (Recipe recipe : Bukkit.getServer().getRecipes()) {
            ShapedRecipe shaped = (ShapedRecipe) recipe;
            String[] rows = new String[3];
            for (int row = 0; row < 3; row++) {
                // Pads each row to three with "_" and fills missing rows: a shape of "I", "I", "S"
                // becomes "I__", "I__", "S__".
                rows[row] = String.format("%-3s", row < shaped.getShape().length ? shaped.getShape()[row] : "").replace(' ', '_');
            }
            // The recipe's own ingredient map supplies the letters, so the craft lays exactly its
            // pattern.
            ItemStack crafted = server.craft(player("Alice"), rows, shaped.getIngredientMap());
            assertEquals(shaped.getResult().getItemMeta().getDisplayName(), crafted.getItemMeta().getDisplayName(),
                    shaped.getKey().getKey());
        }
    }

    @Test
    void raceRecipesAreInTheirRaceGroupAndTheRestInNone() {
        // Only recipes with a non-empty group are gathered, keyed by recipe key.
        Map<String, String> groups = Bukkit.getServer().getRecipes().stream().map(recipe -> (ShapedRecipe) recipe)
                .filter(recipe -> !recipe.getGroup().isEmpty())
                .collect(Collectors.toMap(recipe -> recipe.getKey().getKey(), ShapedRecipe::getGroup));
        // Exact equality means these nine recipes, and no others, have a group.
        assertEquals(Map.of("angel_crown", "races.angel", "last_stand", "races.angel", "jacobs_ladder", "races.angel",
                "demonic_horns", "races.demon", "molten_mace", "races.demon", "gilded_axe", "races.dwarf",
                "echo_pickaxe", "races.dwarf", "artemis_bow", "races.elf", "primal_force", "races.feline"), groups);
    }
}
