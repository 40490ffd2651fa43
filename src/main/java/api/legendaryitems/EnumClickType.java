/*
 * Two click kinds, whose names are stored as strings in item NBT.
 */
package api.legendaryitems;

public enum EnumClickType {
	LEFT_CLICK, RIGHT_CLICK;
}
