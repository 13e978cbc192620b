// Stand-in.
package net.minecraftforge.network;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;

public final class NetworkHooks {
	public static void openScreen(ServerPlayer player, BaseContainerBlockEntity provider, BlockPos pos) {
		// Uses a fixed id of 1 and sends no packet, while Forge takes the player's next menu id
		// and tells the client.
		player.containerMenu = provider.m_7208_(1, player.m_150109_(), player);
	}
}
