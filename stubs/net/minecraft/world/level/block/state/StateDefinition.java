// Stand-in: the default state; the others are made as they are asked for.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition<O, S> {
	private S first;
	public S m_61090_() { return first; }
	public static class Builder<O, S> {
		private final O owner;
		private final Map<Property<?>, Comparable<?>> values = new HashMap<>();
		public Builder(O owner) { this.owner = owner; }
		public Builder<O, S> m_61104_(Property<?>... added) {
			// A property added twice just replaces itself here, while the game throws on a
			// duplicate name.
			for (Property<?> property : added) values.put(property, property.values.get(0));
			return this;
		}
		@SuppressWarnings("unchecked")
		public StateDefinition<O, S> create() {
			StateDefinition<O, S> definition = new StateDefinition<>();
			Map<Map<Property<?>, Comparable<?>>, BlockState> table = new HashMap<>();
			definition.first = (S) new BlockState((Block) owner, values, table);
			table.put(values, (BlockState) definition.first);
			return definition;
		}
	}
}
