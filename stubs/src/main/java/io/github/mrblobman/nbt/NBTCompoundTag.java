// Stand-in for the NBT library: a compound tag, named values printed as the game prints them.
package io.github.mrblobman.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class NBTCompoundTag {

	private final Map<String, Object> values = new LinkedHashMap<>();

	NBTCompoundTag(NBTCompoundTag copied) {
		if (copied != null) {
			copied.values.forEach((key, value) -> values.put(key, value instanceof NBTListTag ? new NBTListTag((NBTListTag) value) : value));
		}
	}

	public boolean hasKey(String key) {
		return values.containsKey(key);
	}

	public void remove(String key) {
		values.remove(key);
	}

	public int getInt(String key) {
		return (Integer) values.get(key);
	}

	public void putInt(String key, int value) {
		values.put(key, value);
	}

	public String getString(String key) {
		return ((NBTStringTag) values.get(key)).value;
	}

	public void putString(String key, String value) {
		values.put(key, new NBTStringTag(value));
	}

	public NBTListTag getList(String key) {
		return (NBTListTag) values.get(key);
	}

	public void putList(String key, NBTListTag list) {
		values.put(key, list);
	}

	@Override
	public String toString() {
		return values.entrySet().stream().map(entry -> entry.getKey() + ":" + entry.getValue()).collect(Collectors.joining(",", "{", "}"));
	}
}
