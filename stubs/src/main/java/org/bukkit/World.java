// Stand-in for the Bukkit API: the stand-in server's one world, with its entities, blocks and weather.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class World {
    private final List<Entity> entities = new ArrayList<>();
    private final Map<String, BlockData> blocks = new TreeMap<>();
    private boolean storm;
    private int weatherDuration;

    public List<Entity> getEntities() { return entities; }

    public List<Player> getPlayers() {
        return entities.stream().filter(e -> e instanceof Player).map(e -> (Player) e).toList();
    }

    public Collection<Entity> getNearbyEntities(Location centre, double dx, double dy, double dz) {
        return entities.stream().filter(e -> e.getLocation().isWithin(centre, dx, dy, dz)).toList();
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + " " + y + " " + z;
        return new Block(() -> blocks.getOrDefault(key, new BlockData(Material.AIR)), data -> blocks.put(key, data));
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("[sound] " + sound + " pitch " + pitch + " at " + location);
    }

    public void spawnParticle(Particle particle, Location location, int count) {
        spawnParticle(particle, location, count, 0, 0, 0, 0);
    }

    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz) {
        spawnParticle(particle, location, count, dx, dy, dz, 0);
    }

    public void spawnParticle(Particle particle, Location location, int count, double dx, double dy, double dz, double extra) {
        Bukkit.getServer().print("[particle] " + particle + " x" + count + " at " + location);
    }

    public void setStorm(boolean storm) { this.storm = storm; }

    public void setWeatherDuration(int ticks) { weatherDuration = ticks; }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("weather " + (storm ? "storm " : "clear ") + weatherDuration);
        entities.forEach(e -> text.append('\n').append(e));
        blocks.forEach((at, data) -> text.append("\nblock ").append(at).append(' ').append(data));
        return text.toString();
    }
}
