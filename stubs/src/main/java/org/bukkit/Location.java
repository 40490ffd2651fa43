// Stand-in for the Bukkit API: a place in a world; the stand-in server has one player standing in one place.
package org.bukkit;

public class Location {
}
