// Stand-in.
package net.minecraft.world;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
	int m_6643_();
	boolean m_7983_();
	ItemStack m_8020_(int slot);
	ItemStack m_7407_(int slot, int amount);
	ItemStack m_8016_(int slot);
	void m_6836_(int slot, ItemStack stack);
	void m_6596_();
	boolean m_6542_(Player player);
	void m_6211_();
	/** With no player positions here, the block entity need only still stand in its level. */
	static boolean m_272074_(BlockEntity e, Player player) {
		return e.m_58904_() != null && e.m_58904_().m_7702_(e.m_58899_()) == e;
	}
}
