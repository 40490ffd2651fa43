// Stand-in for the NBT library: a string tag, printed in double quotes.
package io.github.mrblobman.nbt;

public class NBTStringTag {

	final String value;

	NBTStringTag(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "\"" + value + "\"";
	}
}
