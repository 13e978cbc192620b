// Stand-in.
package net.minecraft.world;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public final class Containers {
	public static void m_19002_(Level level, BlockPos pos, Container container) {
		for (int slot = 0; slot < container.m_6643_(); slot++) {
			Block.m_49840_(level, pos, container.m_8020_(slot).m_41777_());
			container.m_8020_(slot).m_41764_(0);
		}
	}
}
