// Stand-in.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.phys.shapes.VoxelShape;

public class Block extends BlockBehaviour {
	protected final StateDefinition<Block, BlockState> f_49792_;
	private BlockState defaultState;
	public Block(Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		m_7926_(builder);
		f_49792_ = builder.create();
		defaultState = f_49792_.m_61090_();
	}
	protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {}
	protected final void m_49959_(BlockState state) { defaultState = state; }
	public final BlockState m_49966_() { return defaultState; }
	/**
	 * Always false here; the game's follows the random-ticks property.
	 */
	public boolean m_6724_(BlockState state) { return false; }
	public BlockState m_5573_(BlockPlaceContext context) { return defaultState; }
	public void m_6402_(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {}
	public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {}
	public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
		return new VoxelShape(List.of(new double[]{x1 / 16, y1 / 16, z1 / 16, x2 / 16, y2 / 16, z2 / 16}));
	}
	/**
	 * Only a single box spanning the whole face counts here; the game also accepts a face that
	 * several boxes fill together.
	 */
	public static boolean m_49918_(VoxelShape shape, Direction side) {
		int a = side.axis, u = (a + 1) % 3, v = (a + 2) % 3;
		return shape.boxes().stream().anyMatch(b -> (side.sign > 0 ? b[a + 3] == 1 : b[a] == 0)
				&& b[u] == 0 && b[u + 3] == 1 && b[v] == 0 && b[v + 3] == 1);
	}
	public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
		if (!level.f_46443_ && !stack.m_41619_()) level.popped.add(stack);
	}
}
