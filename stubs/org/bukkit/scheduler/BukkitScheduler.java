// Stand-in for the Bukkit API: runs tasks as the stand-in server ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
    private final List<BukkitRunnable> tasks = new ArrayList<>();
    private long currentTick;

    /** A delay under one tick runs at the next tick; a period under one runs the task once. */
    public void runTaskTimer(Plugin plugin, BukkitRunnable task, long delay, long period) {
        task.nextRun = currentTick + Math.max(1, delay);
        task.period = period;
        tasks.add(task);
    }

    public void runTaskLater(Plugin plugin, BukkitRunnable task, long delay) {
        runTaskTimer(plugin, task, delay, 0);
    }

    public long getCurrentTick() {
        return currentTick;
    }

    /** Advances one tick and runs the tasks due; tasks scheduled meanwhile wait for a later tick. */
    public void tick() {
        currentTick++;
        for (BukkitRunnable task : new ArrayList<>(tasks)) {
            if (!task.isCancelled() && task.nextRun <= currentTick) {
                task.run();
                if (task.period > 0) task.nextRun += task.period;
                else task.cancel();
            }
        }
        tasks.removeIf(BukkitRunnable::isCancelled);
    }
}
