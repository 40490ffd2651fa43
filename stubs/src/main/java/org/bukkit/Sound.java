// Stand-in for the Bukkit API: the sounds the plug-in plays.
package org.bukkit;

public enum Sound {
	BLOCK_LEVER_CLICK, ENTITY_EXPERIENCE_ORB_PICKUP, BLOCK_ANVIL_PLACE;
}
