package org.weldatia.starter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Bukkit;
import org.bukkit.inventory.ShapedRecipe;
import org.junit.jupiter.api.Test;

class PluginTest extends StandInTest {
    @Test
    void enablingRegistersCommandsRecipesAndListeners() {
        assertNotNull(Bukkit.getServer().getPluginCommand("races"));
        assertNotNull(Bukkit.getServer().getPluginCommand("recipes"));
        assertEquals(30, Bukkit.getServer().getRecipes().size());
        // The race menu click is taken by RacesListener, registered in onEnable.
        assertTrue(run("join Alice", "Alice /races", "Alice click 14").contains("You are now a elf!"));
    }

    @Test
    void recipesMenuPrintsTheClickedRecipe() {
        String menu = run("join Alice", "Alice /recipes");
        assertTrue(menu.contains("opens menu \"Special Item Recipes\" (27 slots, 11: Angel Crown, 13: Demonic Horns, 15: Removal Charm)"), menu);
        String recipe = run("Alice click 15");
        assertTrue(recipe.contains("=== Removal Charm Recipe ===") && recipe.contains("click on slot 15 cancelled"), recipe);
        // Every symbol of the pattern is named with the count the registered recipe takes.
        ShapedRecipe charm = (ShapedRecipe) Bukkit.getServer().getRecipes().stream()
                .filter(r -> ((ShapedRecipe) r).getKey().getKey().equals("removal_charm")).findFirst().orElseThrow();
        String pattern = String.join("", charm.getShape());
        for (char symbol : charm.getIngredientMap().keySet()) {
            long count = pattern.chars().filter(c -> c == symbol).count();
            assertTrue(recipe.matches("(?s).*- " + count + " [A-Za-z ]+ \\(" + symbol + "\\).*"), symbol + " in " + recipe);
        }
    }

    @Test
    void consoleIsRefusedBothMenus() {
        String printed = run("console /recipes", "console /races");
        assertEquals(2, printed.split("\\[console] Only players can use this command!").length - 1, printed);
    }
}
