// Stand-in.
package net.minecraft.world.level.block.state.properties;

/**
 * Only two of the game's properties are here.
 */
public final class BlockStateProperties {
	public static final BooleanProperty f_61443_ = new BooleanProperty("lit");
	public static final BooleanProperty f_61362_ = new BooleanProperty("waterlogged");
}
