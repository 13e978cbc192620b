// Stand-in.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.function.Supplier;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class LootContextParams {
	/** A parameter is a typed key. */
	public static final Supplier<BlockEntity> f_81462_ = () -> null;
}
