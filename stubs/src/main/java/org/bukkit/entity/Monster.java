// Stand-in for the Bukkit API: a hostile creature that may target a player.
package org.bukkit.entity;

import org.bukkit.Location;

public class Monster extends Entity {
    private Entity target;

    public Monster(String name, Location location) { super(name, location); }

    public void setTarget(Entity target) { this.target = target; }

    @Override
    public String toString() { return super.toString() + " target " + (target == null ? "none" : target.getName()); }
}
