// Stand-in.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
	private final Block block;
	public BlockItem(Block block, Properties properties) { super(properties); this.block = block; }
	public InteractionResult place(BlockPlaceContext context) {
		if (!context.level.m_8055_(context.pos).m_60734_().replaceable) return InteractionResult.FAIL;
		BlockState state = block.m_5573_(context);
		if (state == null || !block.m_7898_(state, context.level, context.pos)) return InteractionResult.FAIL;
		context.level.m_7731_(context.pos, state, 11);
		block.m_6402_(context.level, context.pos, state, context.player, context.stack);
		// Always takes one item; the game spares creative-mode players.
		context.stack.m_41774_(1);
		return InteractionResult.m_19078_(context.level.f_46443_);
	}
}
