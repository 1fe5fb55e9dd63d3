// Stand-in for the Bukkit API: a creature or player in the world.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Entity {
    private final String name;
    private final Location location;

    public Entity(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }

    public Location getLocation() { return location.clone(); }

    public World getWorld() { return location.getWorld(); }

    @Override
    public String toString() { return name + " at " + location; }
}
