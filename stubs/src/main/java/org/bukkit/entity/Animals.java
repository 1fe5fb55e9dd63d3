// Stand-in for the Bukkit API: an animal that can be put in love mode.
package org.bukkit.entity;

import org.bukkit.Location;

public class Animals extends Entity {
    private int loveModeTicks;

    public Animals(String name, Location location) { super(name, location); }

    public void setLoveModeTicks(int ticks) { loveModeTicks = ticks; }

    @Override
    public String toString() { return super.toString() + " love " + loveModeTicks; }
}
