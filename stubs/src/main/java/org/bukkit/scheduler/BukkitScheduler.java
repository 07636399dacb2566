// Stand-in of Paper 1.20's org.bukkit.scheduler.BukkitScheduler: runs tasks on the next tick, delayed and repeating tasks, as the console's ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

    private final List<BukkitTask> tasks = new ArrayList<>();
    private long currentTick;

    public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
        return schedule(new BukkitTask(plugin, task, currentTick + delay, 0));
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        return schedule(new BukkitTask(plugin, task, currentTick + 1, 0));
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(new BukkitTask(plugin, task, currentTick + delay, period));
    }

    private BukkitTask schedule(BukkitTask task) {
        tasks.add(task);
        return task;
    }

    public void cancelTasks(Plugin plugin) {
        tasks.removeIf(task -> task.owner == plugin);
    }

    public void tick() {
        currentTick++;
        for (BukkitTask task : new ArrayList<>(tasks)) {
            if (task.nextTick <= currentTick && tasks.contains(task)) {
                if (task.period > 0) {
                    task.nextTick += task.period;
                } else {
                    tasks.remove(task);
                }
                try {
                    task.task.run();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
