// Stand-in.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class IForgeRegistry<V> {
	private final Map<ResourceLocation, V> values = new HashMap<>();
	private final Map<V, ResourceLocation> keys = new HashMap<>();
	/**
	 * A repeated id replaces its value here, while Forge throws unless the registry allows
	 * overrides.
	 */
	public V register(ResourceLocation id, V value) {
		values.put(id, value);
		keys.put(value, id);
		return value;
	}
	public V getValue(ResourceLocation id) { return values.get(id); }
	public ResourceLocation getKey(V value) { return keys.get(value); }
}
