// Stand-in for the Bukkit API: runs tasks after a number of ticks, as the server lets ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final List<BukkitTask> tasks = new ArrayList<>();

	private long tick;

	private int lastTaskId;

	public BukkitTask runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		BukkitTask task = new BukkitTask(++lastTaskId, runnable, tick + delay);
		tasks.add(task);
		return task;
	}

	public void cancelTask(int taskId) {
		tasks.removeIf(task -> task.getTaskId() == taskId);
	}

	public void passTicks(int ticks) {
		for (int i = 0; i < ticks; i++) {
			tick++;
			for (BukkitTask task : new ArrayList<>(tasks)) {
				if (task.dueTick <= tick && tasks.remove(task)) {
					task.runnable.run();
				}
			}
		}
	}
}
