// Stand-in.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;

public final class Blocks {
	public static final Block f_50016_ = new Block(Properties.m_284310_().m_60910_().replaceable());
	public static final Block STONE = new Block(Properties.m_284310_()), DIRT = new Block(Properties.m_284310_());
	public static final Block WATER = new Block(Properties.m_284310_().m_60910_().replaceable()) {
		public FluidState m_5888_(BlockState state) { return Fluids.f_76193_; }
	};
}
