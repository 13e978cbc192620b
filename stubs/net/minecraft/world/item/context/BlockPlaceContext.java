// Stand-in.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class BlockPlaceContext {
	public final Level level;
	public final Player player;
	public final ItemStack stack;
	public final BlockPos pos;
	public BlockPlaceContext(Level level, Player player, ItemStack stack, BlockPos pos) {
		this.level = level; this.player = player; this.stack = stack; this.pos = pos;
	}
	public Level m_43725_() { return level; }
	public BlockPos m_8083_() { return pos; }
}
