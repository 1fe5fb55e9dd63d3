// Stand-in for the Bukkit API: an item, with its meta data once set.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.BookMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material material;
    private ItemMeta meta;

    public ItemStack(Material material) { this.material = material; }

    public ItemMeta getItemMeta() {
        return meta != null ? meta : material == Material.WRITTEN_BOOK ? new BookMeta() : new ItemMeta();
    }

    public boolean hasItemMeta() { return meta != null; }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }

    @Override
    public String toString() { return material + (meta == null ? "" : " " + meta); }
}
