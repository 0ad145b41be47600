// Stand-in for the Bukkit API: a crafting recipe laid out as rows of symbols, a space an empty cell.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Keyed;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe implements Recipe, Keyed {
    private final NamespacedKey key;
    private final ItemStack result;
    private String[] rows = new String[0];
    private Map<Character, RecipeChoice> ingredients = new HashMap<>();
    private String group = "";

    /**
     * This stub accepts any result, while Bukkit refuses an air result.
     */
    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result.clone();
    }

    /** One to three rows of one width; the symbols not in the new shape are dropped. */
    public ShapedRecipe shape(String... shape) {
        if (shape.length < 1 || shape.length > 3) throw new IllegalArgumentException("Crafting recipes should be 1, 2 or 3 rows");
        Map<Character, RecipeChoice> kept = new HashMap<>();
        for (String row : shape) {
            // Only equal widths are checked here, while Bukkit also refuses a row that is not 1 to
            // 3 characters wide.
            if (row.length() != shape[0].length()) throw new IllegalArgumentException("Crafting rows should be all the same width");
            for (char symbol : row.toCharArray()) {
                if (symbol != ' ') kept.put(symbol, ingredients.get(symbol));
            }
        }
        rows = shape.clone();
        ingredients = kept;
        return this;
    }

    public ShapedRecipe setIngredient(char symbol, Material material) {
        return setIngredient(symbol, new RecipeChoice.MaterialChoice(material));
    }

    public ShapedRecipe setIngredient(char symbol, RecipeChoice choice) {
        if (!ingredients.containsKey(symbol)) throw new IllegalArgumentException("Symbol does not appear in the shape: " + symbol);
        ingredients.put(symbol, choice);
        return this;
    }

    public String[] getShape() {
        return rows.clone();
    }

    public Map<Character, ItemStack> getIngredientMap() {
        Map<Character, ItemStack> map = new HashMap<>();
        ingredients.forEach((symbol, choice) -> map.put(symbol, choice == null ? null : choice.getItemStack()));
        return map;
    }

    public Map<Character, RecipeChoice> getChoiceMap() {
        return new HashMap<>(ingredients);
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    @Override
    public NamespacedKey getKey() {
        return key;
    }

    @Override
    public ItemStack getResult() {
        return result.clone();
    }
}
