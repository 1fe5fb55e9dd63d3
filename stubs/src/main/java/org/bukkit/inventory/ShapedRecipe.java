// Stand-in for the Bukkit API: a crafting recipe laid out on the 3x3 grid.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe {
    private final ItemStack result;
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String[] rows;

    public ShapedRecipe(NamespacedKey key, ItemStack result) {
        this.result = result;
    }

    public ShapedRecipe shape(String... rows) {
        this.rows = rows;
        return this;
    }

    public ShapedRecipe setIngredient(char symbol, Material material) {
        ingredients.put(symbol, material);
        return this;
    }

    public ItemStack getResult() { return result; }

    /** Whether the grid, nine cells row by row with null for an empty one, holds this shape. */
    public boolean matches(List<Material> grid) {
        for (int i = 0; i < 9; i++) {
            if (ingredients.get(rows[i / 3].charAt(i % 3)) != grid.get(i)) return false;
        }
        return true;
    }
}
