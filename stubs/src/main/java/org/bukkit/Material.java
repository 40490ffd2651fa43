// Stand-in for the Bukkit API: item materials, a few common ones.
package org.bukkit;

public enum Material {
	AIR, STONE, STICK, BOW, IRON_SWORD, DIAMOND_SWORD, DIAMOND_AXE;
}
