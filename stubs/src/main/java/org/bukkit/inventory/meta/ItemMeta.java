// Stand-in for the Bukkit API: an item's name, lore and data tags.
package org.bukkit.inventory.meta;

import java.util.List;
import org.bukkit.persistence.PersistentDataContainer;

public class ItemMeta {
    private final PersistentDataContainer data = new PersistentDataContainer();
    private String displayName;
    private List<String> lore;

    public void setDisplayName(String name) { displayName = name; }

    public void setLore(List<String> lore) { this.lore = lore; }

    public PersistentDataContainer getPersistentDataContainer() { return data; }

    @Override
    public String toString() { return "'" + displayName + "' lore " + lore + " tags " + data; }
}
