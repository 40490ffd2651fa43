// Stand-in for the Bukkit API: a stack's display name and lore.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

public class ItemMeta implements Cloneable {

	private String displayName;

	private List<String> lore;

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public void setLore(List<String> lore) {
		// A null lore throws here, where Bukkit's setLore(null) removes the lore.
		this.lore = new ArrayList<>(lore);
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<>(lore);
	}

	public boolean hasLore() {
		return lore != null;
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException ex) {
			throw new AssertionError(ex);
		}
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\" " + lore;
	}
}
