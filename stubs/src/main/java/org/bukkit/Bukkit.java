// Stand-in for the Bukkit API: the static entry point, served by the stand-in server.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import standin.StandInServer;

public final class Bukkit {
    private static StandInServer server;

    public static void setServer(StandInServer newServer) { server = newServer; }

    public static StandInServer getServer() { return server; }

    public static PluginManager getPluginManager() { return server.pluginManager; }

    public static BukkitScheduler getScheduler() { return server.scheduler; }

    public static Player getPlayerExact(String name) {
        return server.world.getPlayers().stream().filter(p -> p.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public static boolean addRecipe(ShapedRecipe recipe) { return server.recipes.add(recipe); }
}
