// Stand-in: a small world of block states and block entities, client or server by its flag.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class Level implements LevelAccessor {
	public final RandomSource f_46441_;
	public final boolean f_46443_;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> entities = new HashMap<>();
	/** What the game would spawn, play or draw. */
	public final List<ItemStack> popped = new ArrayList<>();
	public final List<SoundEvent> sounds = new ArrayList<>();
	public final List<ParticleType<?>> particles = new ArrayList<>();
	public Level(boolean clientSide, RandomSource random) { f_46443_ = clientSide; f_46441_ = random; }
	public BlockState m_8055_(BlockPos pos) { return states.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
	public BlockEntity m_7702_(BlockPos pos) { return entities.get(pos); }
	public FluidState m_6425_(BlockPos pos) { return m_8055_(pos).m_60819_(); }
	public void removeBlockEntity(BlockPos pos) { entities.remove(pos); }
	/** In the game's order; flag 1 tells the neighbours, flag 16 skips their shape updates. */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		BlockState old = m_8055_(pos);
		if (old == state) return false;
		Block block = state.m_60734_();
		if (!f_46443_) old.m_60734_().m_6810_(old, this, pos, state, false);
		else if (!old.m_60713_(block)) removeBlockEntity(pos);
		states.put(pos, state);
		if (!f_46443_) block.m_6807_(state, this, pos, old, false);
		if (m_8055_(pos) != state) return true;
		if (block instanceof BaseEntityBlock entityBlock) {
			BlockEntity entity = entities.containsKey(pos) ? m_7702_(pos) : entityBlock.m_142194_(pos, state);
			entity.setLevel(this);
			entity.setBlockState(state);
			entities.put(pos, entity);
		}
		// Sides are visited in enum order here; the game updates neighbours west, east, down, up,
		// north, south.
		for (Direction side : Direction.values()) {
			BlockPos next = pos.relative(side);
			BlockState n = m_8055_(next);
			if ((flags & 1) != 0 && !f_46443_) n.m_60734_().m_6861_(n, this, next, old.m_60734_(), pos, false);
		}
		// Enum order and no recursion limit here; the game shapes west, east, north, south, down,
		// up and stops after 512 nested updates.
		for (Direction side : (flags & 16) == 0 ? Direction.values() : new Direction[0]) {
			BlockPos next = pos.relative(side);
			BlockState n = m_8055_(next), shaped = n.m_60734_().m_7417_(n, side.opposite(), state, this, next, pos);
			// As updateOrDestroy: air destroys the neighbour with its drops, on the server.
			if (shaped != n && !shaped.m_60795_()) m_7731_(next, shaped, flags & ~33);
			else if (shaped != n && !f_46443_) m_46961_(next, true);
		}
		return true;
	}
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) return false;
		if (drop && this instanceof ServerLevel) state.m_60734_().m_49635_(state, new LootParams.Builder()
				.withParameter(LootContextParams.f_81462_, m_7702_(pos))).forEach(stack -> Block.m_49840_(this, pos, stack));
		// Always leaves air here; the game leaves the block's fluid in its place.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}
	/** One game tick of every block entity's ticker. */
	public void tickBlockEntities() { List.copyOf(entities.values()).forEach(this::tick); }
	@SuppressWarnings("unchecked")
	private <T extends BlockEntity> void tick(T entity) {
		BlockState state = entity.m_58900_();
		if (m_7702_(entity.m_58899_()) != entity) return;
		BlockEntityTicker<T> ticker = ((BaseEntityBlock) state.m_60734_()).m_142354_(this, state, (BlockEntityType<T>) entity.getType());
		if (ticker != null) ticker.tick(this, entity.m_58899_(), state, entity);
	}
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
	/**
	 * Records on both sides; the game plays local sounds only on the client.
	 */
	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { sounds.add(sound); }
	/**
	 * Records on both sides; the game's server level adds no particles here.
	 */
	public void m_7106_(ParticleType<?> particle, double x, double y, double z, double dx, double dy, double dz) { particles.add(particle); }
	/** Fluids do not flow here; there are no clients to send to, nor comparators. */
	public void m_186469_(BlockPos pos, FluidState fluid, int delay) {}
	public void m_7260_(BlockPos pos, BlockState old, BlockState state, int flags) {}
	public void m_46717_(BlockPos pos, Block block) {}
}
