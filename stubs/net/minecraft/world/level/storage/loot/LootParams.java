// Stand-in: only the builder's parameters, as there are no loot tables here.
package net.minecraft.world.level.storage.loot;

import java.util.*;
import java.util.function.Supplier;

public class LootParams {
	public static class Builder {
		private final Map<Supplier<?>, Object> params = new HashMap<>();

		public <T> Builder withParameter(Supplier<T> param, T value) { params.put(param, value); return this; }
		/**
		 * A missing parameter gives null here, unlike Minecraft, which throws.
		 */
		@SuppressWarnings("unchecked")
		public <T> T m_287159_(Supplier<T> param) { return (T) params.get(param); }
	}
}
