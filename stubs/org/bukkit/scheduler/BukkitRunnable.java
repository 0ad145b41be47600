// Stand-in for the Bukkit API: a task that schedules and cancels itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    long nextRun;
    long period;
    private boolean cancelled;

    /**
     * Returns nothing and skips Bukkit's check against scheduling the task twice.
     */
    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().getScheduler().runTaskTimer(plugin, this, delay, period);
    }

    public void runTaskLater(Plugin plugin, long delay) {
        Bukkit.getServer().getScheduler().runTaskLater(plugin, this, delay);
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
