// Stand-in for the Bukkit API: a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    /**
     * Scheduling the same runnable twice is allowed here, unlike Bukkit, which throws
     * IllegalStateException.
     */
    public void runTaskLater(JavaPlugin plugin, long delay) { Bukkit.getScheduler().runTaskLater(plugin, this, delay); }
}
