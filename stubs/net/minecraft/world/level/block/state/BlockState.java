// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.*;

public final class BlockState {
	private final Block block;
	private final Map<Property<?>, Comparable<?>> values;
	private final Map<Map<Property<?>, Comparable<?>>, BlockState> table;
	BlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
		this.block = block; this.values = values; this.table = table;
	}
	public Block m_60734_() { return block; }
	public boolean m_60713_(Block other) { return block == other; }
	/**
	 * Only this one block counts as air here, while in the game cave air and void air do too.
	 */
	public boolean m_60795_() { return block == Blocks.f_50016_; }
	public FluidState m_60819_() { return block.m_5888_(this); }
	@SuppressWarnings("unchecked")
	public <T extends Comparable<T>> T m_61143_(Property<T> property) {
		if (!values.containsKey(property)) throw new IllegalArgumentException(property.name + " is not on " + block);
		return (T) values.get(property);
	}
	public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
		if (!values.containsKey(property) || !property.values.contains(value)) throw new IllegalArgumentException(property.name + "=" + value + " is not on " + block);
		Map<Property<?>, Comparable<?>> changed = new HashMap<>(values);
		changed.put(property, value);
		// States are made when first asked for and shared through the table, while the game builds
		// every combination up front.
		return table.computeIfAbsent(changed, key -> new BlockState(block, key, table));
	}
	public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
		return block.hasCollision ? block.m_5940_(this, level, pos, CollisionContext.EMPTY) : Shapes.m_83040_();
	}
	public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
		return Block.m_49918_(m_60812_(level, pos), direction);
	}
}
