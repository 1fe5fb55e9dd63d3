// Stand-in for the Bukkit API: a player's items and the one in the main hand (null when empty).
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

public class PlayerInventory {
    private final List<ItemStack> items = new ArrayList<>();
    private ItemStack itemInMainHand;

    public ItemStack getItemInMainHand() { return itemInMainHand; }

    public void setItemInMainHand(ItemStack item) { itemInMainHand = item; }

    public void addItem(ItemStack item) { items.add(item); }

    @Override
    public String toString() { return "hand: " + itemInMainHand + "\nitems: " + items; }
}
