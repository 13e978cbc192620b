// Stand-in: named values, numbers and strings kept as plain Java values.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag {
	private final HashMap<String, Object> values = new HashMap<>();
	public void m_128405_(String key, int value) { values.put(key, value); }
	public void m_128350_(String key, float value) { values.put(key, value); }
	public void m_128359_(String key, String value) { values.put(key, value); }
	public void m_128365_(String key, CompoundTag value) { values.put(key, value); }
	public boolean m_128441_(String key) { return values.containsKey(key); }
	/**
	 * Only Integer values count here; the game's getInt also converts other numeric tags.
	 */
	public int m_128451_(String key) { return values.get(key) instanceof Integer v ? v : 0; }
	public float m_128457_(String key) { return values.get(key) instanceof Float v ? v : 0; }
	public String m_128461_(String key) { return values.get(key) instanceof String v ? v : ""; }
	public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag v ? v : new CompoundTag(); }
}
