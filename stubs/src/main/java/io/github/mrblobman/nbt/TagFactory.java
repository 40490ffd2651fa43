// Stand-in for the NBT library, which reads and writes item tags only inside a real server.
package io.github.mrblobman.nbt;

public class TagFactory {

	private static final TagFactory INSTANCE = new TagFactory();

	private final ItemIODelegate itemIODelegate = new ItemIODelegate();

	public static TagFactory get() {
		return INSTANCE;
	}

	public ItemIODelegate getItemIODelegate() {
		return itemIODelegate;
	}

	public NBTStringTag newStringTag(String value) {
		return new NBTStringTag(value);
	}

	public NBTListTag newListTag() {
		return new NBTListTag();
	}
}
