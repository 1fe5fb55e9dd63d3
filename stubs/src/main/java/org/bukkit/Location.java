// Stand-in for the Bukkit API: a point in a world.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
    private final World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() { return world; }

    public Block getBlock() { return world.getBlockAt((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public Location add(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
        return this;
    }

    public double distanceSquared(Location o) { return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z); }

    boolean isWithin(Location centre, double dx, double dy, double dz) {
        return Math.abs(x - centre.x) <= dx && Math.abs(y - centre.y) <= dy && Math.abs(z - centre.z) <= dz;
    }

    @Override
    public Location clone() { return new Location(world, x, y, z); }

    @Override
    public String toString() { return x + " " + y + " " + z; }
}
