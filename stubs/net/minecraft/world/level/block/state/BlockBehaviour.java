// Stand-in.
package net.minecraft.world.level.block.state;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
	public final boolean hasCollision, replaceable;
	protected BlockBehaviour(Properties properties) { hasCollision = properties.hasCollision; replaceable = properties.replaceable; }
	public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
	public BlockState m_7417_(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
	public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) { return true; }
	public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
	public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83144_(); }
	public RenderShape m_7514_(BlockState state) { return RenderShape.MODEL; }
	public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {}
	public void m_6861_(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean isMoving) {}
	/** There are no loot tables here: a block drops only what its own code gives. */
	public List<ItemStack> m_49635_(BlockState state, LootParams.Builder params) { return List.of(); }
	public FluidState m_5888_(BlockState state) { return Fluids.f_76191_; }
	public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
		// The game first checks that the old state has a block entity, while here removal is asked
		// for whenever the block changes.
		if (!state.m_60713_(newState.m_60734_())) level.removeBlockEntity(pos);
	}
	public static class Properties {
		boolean hasCollision = true, replaceable;
		public static Properties m_284310_() { return new Properties(); }
		/**
		 * The game's version also turns off occlusion.
		 */
		public Properties m_60910_() { hasCollision = false; return this; }
		/** Placing a block may take this one's place, as with air and water. */
		public Properties replaceable() { replaceable = true; return this; }
	}
}
