// Stand-in for the Bukkit API: a player's 36 slots, slot 0 held in the main hand.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Iterator;

public class PlayerInventory implements Iterable<ItemStack> {

	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack getItemInMainHand() {
		return slots[0];
	}

	public void setItemInMainHand(ItemStack item) {
		slots[0] = item;
	}

	@Override
	public Iterator<ItemStack> iterator() {
		return Arrays.asList(slots).iterator();
	}
}
