// Stand-in for the Bukkit API: runs tasks on the stand-in server's game ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private record Task(long due, Runnable work) { }

    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;

    public void runTask(JavaPlugin plugin, Runnable work) { runTaskLater(plugin, work, 0); }

    /**
     * The plugin argument is ignored, so a null or disabled plugin can still schedule here, unlike
     * Bukkit.
     */
    public void runTaskLater(JavaPlugin plugin, Runnable work, long delay) { tasks.add(new Task(currentTick + delay, work)); }

    /** Moves the game clock on, running each task that is due, in the order they were scheduled. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            List<Task> due = tasks.stream().filter(t -> t.due() <= currentTick).toList();
            tasks.removeAll(due);
            due.forEach(t -> t.work().run());
        }
    }
}
