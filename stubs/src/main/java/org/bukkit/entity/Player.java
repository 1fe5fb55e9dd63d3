// Stand-in for the Bukkit API: a player on the stand-in server.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
    private final PlayerInventory inventory = new PlayerInventory();
    private final boolean op;
    private boolean online = true;

    public Player(String name, Location location, boolean op) {
        super(name, location);
        this.op = op;
    }

    // As on a server in offline mode, the id follows from the name, so it is the same at every join.
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8)); }

    public boolean isOp() { return op; }

    public boolean isOnline() { return online; }

    public void setOnline(boolean online) { this.online = online; }

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) { Bukkit.getServer().tell(getName(), message); }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        Bukkit.getServer().print("[sound to " + getName() + "] " + sound + " pitch " + pitch);
    }
}
