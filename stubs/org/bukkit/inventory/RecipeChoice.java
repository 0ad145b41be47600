// Stand-in for the Bukkit API: what one cell of a recipe takes.
package org.bukkit.inventory;

import java.util.function.Predicate;

import org.bukkit.Material;

public interface RecipeChoice extends Predicate<ItemStack> {
    /** An item the cell takes, as a recipe book would show it. */
    ItemStack getItemStack();

    /** Any stack of the material, named or not. */
    class MaterialChoice implements RecipeChoice {
        private final Material material;

        public MaterialChoice(Material material) {
            this.material = material;
        }

        @Override
        public ItemStack getItemStack() {
            return new ItemStack(material);
        }

        @Override
        public boolean test(ItemStack item) {
            return item != null && item.getType() == material;
        }
    }

    /** Only a stack like the given one, its name and lore included; the amount doesn't count. */
    class ExactChoice implements RecipeChoice {
        private final ItemStack item;

        public ExactChoice(ItemStack item) {
            this.item = item.clone();
        }

        @Override
        public ItemStack getItemStack() {
            return item.clone();
        }

        @Override
        public boolean test(ItemStack other) {
            return item.isSimilar(other);
        }
    }
}
