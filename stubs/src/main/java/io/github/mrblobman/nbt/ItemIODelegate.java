// Stand-in for the NBT library: reads and writes the compound tag of an item stack.
package io.github.mrblobman.nbt;

import java.util.Map;
import java.util.WeakHashMap;

import org.bukkit.inventory.ItemStack;

public class ItemIODelegate {

	private final Map<ItemStack, NBTCompoundTag> tags = new WeakHashMap<>();

	public NBTCompoundTag read(ItemStack item) {
		return new NBTCompoundTag(tags.get(item));
	}

	public void write(ItemStack item, NBTCompoundTag tag) {
		tags.put(item, new NBTCompoundTag(tag));
	}
}
