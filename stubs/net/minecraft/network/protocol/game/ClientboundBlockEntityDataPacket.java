// Stand-in.
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public record ClientboundBlockEntityDataPacket(BlockPos pos, CompoundTag tag) implements Packet<ClientGamePacketListener> {
	public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity e) {
		return new ClientboundBlockEntityDataPacket(e.m_58899_(), e.m_5995_());
	}
	/**
	 * Loads into any entity there; the game also matches type.
	 */
	public void handle(Level clientLevel) {
		BlockEntity entity = clientLevel.m_7702_(pos);
		if (entity != null) entity.m_142466_(tag);
	}
}
