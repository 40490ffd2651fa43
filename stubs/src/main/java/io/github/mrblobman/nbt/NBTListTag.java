// Stand-in for the NBT library: a list tag.
package io.github.mrblobman.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class NBTListTag {

	private final List<Object> values = new ArrayList<>();

	NBTListTag() {
	}

	NBTListTag(NBTListTag copied) {
		values.addAll(copied.values);
	}

	public void add(Object tag) {
		values.add(tag);
	}

	public int size() {
		return values.size();
	}

	public Object get(int index) {
		return values.get(index);
	}

	@Override
	public String toString() {
		return values.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
	}
}
