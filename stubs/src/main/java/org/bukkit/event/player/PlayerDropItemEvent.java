// Stand-in for the Bukkit API: a player drops a stack.
package org.bukkit.event.player;

import org.bukkit.entity.Item;

public class PlayerDropItemEvent {

	private final Item drop;

	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
