/*
 * Tests the mod end to end against an in-memory ServerLevel and ServerPlayer. It covers growing
 * and harvesting hanging leaves, placing, lighting, timing and dropping the diffuser, the scent
 * particles on the client, and rendering the litter. The random source returns the roll field for
 * every bounded draw, so a test picks which way a chance goes by setting roll. JUnit builds a new
 * instance per test, so each test gets a fresh level and player, while the mod is loaded once for
 * the class.
 */
package com.daldador.foragersinsight;

import static net.minecraft.world.InteractionResult.*;
import static net.minecraft.world.item.Items.*;
import static net.minecraft.world.level.block.Blocks.*;
import static org.junit.jupiter.api.Assertions.*;

import com.daldador.foragersinsight.common.block.*;
import com.daldador.foragersinsight.common.block.entity.DiffuserBlockEntity;
import com.daldador.foragersinsight.common.block.entity.suspiciouslitter.SuspiciousLitterBlockEntity;
import com.daldador.foragersinsight.core.ForagersInsight;
import com.daldador.foragersinsight.core.registry.*;
import com.mojang.blaze3d.vertex.PoseStack;
import java.util.*;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.*;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.inventory.HopperMenu;
import net.minecraft.world.item.*;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.*;
import net.minecraftforge.fml.javafmlmod.FMLModContainer;
import org.junit.jupiter.api.*;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.*;

class ForagersInsightTest {
	/**
	 * BELOW, one block under AT, is both the hanging spot under leaves and the support under a
	 * diffuser.
	 */
	private static final BlockPos AT = new BlockPos(0, 5, 0), BELOW = AT.m_7495_();
	private int roll;
	// The test sets the rolls, to pick the branch a chance takes.
	private final RandomSource rolls = new RandomSource(0) {
		@Override
		public int m_188503_(final int bound) {
			// The bound is ignored; the tests only use 0 for a hit and 1 for a miss.
			return roll;
		}
	};
	private final ServerLevel level = new ServerLevel(rolls);
	private final ServerPlayer player = new ServerPlayer();

	@BeforeAll
	static void load() {
		// Loaded once for every test, so the registry objects can be read.
		FMLModContainer.load(ForagersInsight.class);
	}

	private void set(final BlockPos pos, final BlockState state) {
		level.m_7731_(pos, state, 3);
	}

	private InteractionResult use(final BlockPos pos, final ItemStack held) {
		player.setItemInHand(InteractionHand.MAIN_HAND, held);
		// Passes the clicked block's current state and the main hand, so the held stack is what
		// the block sees.
		return level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, new BlockHitResult());
	}

	// As the game uses bone meal: offered, then grown.
	private boolean boneMeal(final BlockPos pos) {
		final BlockState state = level.m_8055_(pos);
		final BonemealableBlock block = (BonemealableBlock) state.m_60734_();
		final boolean offered = block.m_7370_(level, pos, state, false);
		// Growth is tried only when offered. The helper reports the offer, not whether anything
		// grew.
		if (offered && block.m_214167_(level, rolls, pos, state)) {
			block.m_214148_(level, rolls, pos, state);
		}
		return offered;
	}

	@ParameterizedTest
	@ValueSource(booleans = {true, false})
	void leavesGrowHangingBlocksThatAgeGiveOneItemAtFullAgeAndFallWithoutThem(final boolean lilac) {
		final Block hanging = (lilac ? FIBlocks.HANGING_LILAC_LEAVES : FIBlocks.BOUNTIFUL_SPRUCE_TIPS).get();
		final IntegerProperty age = lilac ? HangingLilacLeavesBlock.AGE : SpruceTipBlock.AGE;
		set(AT, (lilac ? FIBlocks.BLOSSOMING_LILAC_LEAVES : FIBlocks.BOUNTIFUL_SPRUCE_LEAVES).get().m_49966_());
		set(BELOW, STONE.m_49966_());
		// Over stone a random tick must grow nothing, and bone meal must be refused.
		level.randomTick(AT);
		assertFalse(boneMeal(AT), "only over air");
		set(BELOW, f_50016_.m_49966_());
		roll = 1;
		level.randomTick(AT);
		assertTrue(level.m_46859_(BELOW), "seven rolls in eight do not grow");
		roll = 0;
		level.randomTick(AT);
		// A hanging block appears at age 3, so it can be harvested at once.
		assertSame(hanging.m_49966_().m_61124_(age, 3), level.m_8055_(BELOW));
		assertFalse(boneMeal(AT), "not over a hanging block");
		set(BELOW, hanging.m_49966_().m_61124_(age, 0));
		assertEquals(PASS, use(BELOW, ItemStack.f_41583_), "no harvest below full age");
		// After one missed tick, one hit, one bone meal and two more hits, the block must stand at
		// age 3, where bone meal is refused and a harvest succeeds.
		roll = 1;
		level.randomTick(BELOW);
		roll = 0;
		level.randomTick(BELOW);
		assertTrue(boneMeal(BELOW));
		level.randomTick(BELOW);
		level.randomTick(BELOW);
		assertFalse(boneMeal(BELOW), "refused at 3");
		assertEquals(CONSUME, use(BELOW, ItemStack.f_41583_));
		// The harvest must pop exactly one of the matching item, reset the age to 0 and play one
		// sound.
		assertTrue(level.popped.size() == 1 && level.popped.get(0).m_150930_((lilac ? FIItems.LILAC_BLOOM : FIItems.SPRUCE_TIPS).get()) && level.popped.get(0).m_41613_() == 1);
		assertSame(hanging.m_49966_().m_61124_(age, 0), level.m_8055_(BELOW));
		assertEquals(List.of(SoundEvents.f_12457_), level.sounds);
		// Breaking the leaves takes the hanging block with them. A hanging block set under stone
		// then breaks at once without a drop, so popped still holds only the harvest.
		level.m_46961_(AT, true);
		assertTrue(level.m_46859_(BELOW), "falls with its leaves");
		set(AT, STONE.m_49966_());
		set(BELOW, hanging.m_49966_());
		assertTrue(level.m_46859_(BELOW) && level.popped.size() == 1, "breaks under stone, dropping nothing");
	}

	// Placed from the item on stone.
	private DiffuserBlockEntity diffuser(final ItemStack item, final ItemStack... stacks) {
		set(BELOW, STONE.m_49966_());
		// Placing through the item means a stack carrying saved scent data, as in the resume test,
		// is applied as in play; the slots are then filled directly.
		FIItems.DIFFUSER.get().place(new BlockPlaceContext(level, player, item, AT));
		final DiffuserBlockEntity diffuser = (DiffuserBlockEntity) level.m_7702_(AT);
		for (int slot = 0; slot < stacks.length; slot++) {
			diffuser.m_6836_(slot, stacks[slot]);
		}
		return diffuser;
	}

	// Clicks with a new flint and steel, and gives how worn it is after.
	private int light() {
		// A new flint each call means its damage counts only this click: 1 when the diffuser lit,
		// 0 otherwise.
		final ItemStack flint = new ItemStack(f_42409_);
		use(AT, flint);
		return flint.getDamageValue();
	}

	private boolean lit() {
		return level.m_8055_(AT).m_61143_(DiffuserBlock.LIT);
	}

	@Test
	void theDiffuserStandsOnAFullTopFaceLightsOnOneScentsIngredientsAndElseOpensItsMenu() {
		final ItemStack stack = new ItemStack(FIItems.DIFFUSER.get(), 2);
		// Three of ROSEY's item plus one of FOUL's matches no scent, since a match needs exact
		// counts and nothing else. The stack of two leaves one diffuser for later.
		final DiffuserBlockEntity wrong = diffuser(stack, new ItemStack(f_42208_, 3), new ItemStack(f_42583_));
		// A diffuser cannot stand on top of another diffuser.
		assertEquals(FAIL, FIItems.DIFFUSER.get().place(new BlockPlaceContext(level, player, stack, AT.m_7494_())));
		assertEquals(0, light());
		// An unlit diffuser with no match opens the hopper menu on its own block entity instead.
		assertSame(wrong, assertInstanceOf(HopperMenu.class, player.containerMenu).hopper);
		assertFalse(lit() || wrong.m_7983_(), "nothing used up");
		set(BELOW, f_50016_.m_49966_());
		// The three popped stacks are counted as the diffuser's drop together with its two
		// ingredient stacks.
		assertTrue(level.m_46859_(AT) && level.popped.size() == 3, "goes with the block below, and its contents drop");
		set(AT, WATER.m_49966_());
		// Cleared so the next check proves a successful light opens no menu.
		player.containerMenu = null;
		final DiffuserBlockEntity diffuser = diffuser(stack, new ItemStack(f_42208_, 3));
		assertTrue(level.m_8055_(AT).m_61143_(DiffuserBlock.WATERLOGGED) && level.m_6425_(AT) == Fluids.f_76193_);
		// Three of ROSEY's item light it: the flint wears by one, the slots empty, a sound plays
		// and the trigger fires.
		assertEquals(1, light());
		assertTrue(lit() && diffuser.m_7983_() && level.sounds.contains(SoundEvents.f_11942_) && player.containerMenu == null);
		assertEquals("foragersinsight:scentsational", player.triggered.get(0).toString());
		// A second click on a lit diffuser neither relights it nor wears the flint, and opens the
		// menu.
		assertEquals(0, light(), "already lit");
		assertNotNull(player.containerMenu);
	}

	@Test
	void theScentRunsDownAndABrokenDiffusersItemResumesItsTimeLeft() {
		diffuser(new ItemStack(FIItems.DIFFUSER.get()), new ItemStack(f_42583_, 3));
		light();
		// Lit at 2400, the diffuser has 2300 left when broken after tick 99. The relit item must
		// resume those 2300, so the scent ends on tick 2399, not 100 ticks later.
		for (int tick = 0; tick < DiffuserBlockEntity.DIFFUSION_TIME; tick++) {
			level.tickBlockEntities();
			if (tick == 99) {
				level.m_46961_(AT, true);
				diffuser(level.popped.get(0));
				light();
			}
			// After tick t the time left is 2399 - t, so it goes out only at t = 2399.
			assertEquals(tick < DiffuserBlockEntity.DIFFUSION_TIME - 1, lit());
		}
		assertTrue(((DiffuserBlockEntity) level.m_7702_(AT)).getActiveScent().isEmpty());
	}

	// The client's level, sent the block at AT as the server sends it.
	private Level client() {
		// Copies the state, then applies the packet the server would send, so only synced data
		// reaches the client.
		final Level client = new Level(true, rolls);
		client.m_7731_(AT, level.m_8055_(AT), 3);
		level.m_7702_(AT).m_58483_().handle(client);
		return client;
	}

	@Test
	void litOnTheClientEachScentGivesOffItsOwnParticleOverSmokeOrBubbles() {
		final Item lilac = FIItems.LILAC_BLOOM.get();
		// Each scent particle is paired with its recipe's items, three of each.
		Map.of(FIParticleTypes.ROSE_SCENT, List.of(f_42208_), FIParticleTypes.CONIFEROUS_SCENT, List.of(FIItems.SPRUCE_TIPS.get()),
				FIParticleTypes.FLORAL_SCENT, List.of(lilac), FIParticleTypes.FLORAL_II_SCENT, List.of(lilac, f_42208_),
				FIParticleTypes.FOUL_SCENT, List.of(f_42583_)).forEach((scent, ingredients) -> {
			diffuser(new ItemStack(FIItems.DIFFUSER.get()), ingredients.stream().map(item -> new ItemStack(item, 3)).toArray(ItemStack[]::new));
			light();
			final Level client = client();
			// The particle expected before the scent differs between a dry and a waterlogged
			// state.
			for (final boolean wet : new boolean[]{false, true}) {
				final BlockState state = client.m_8055_(AT).m_61124_(DiffuserBlock.WATERLOGGED, wet);
				state.m_60734_().m_214162_(state, client, AT, rolls);
			}
			final SimpleParticleType particle = scent.get();
			assertEquals(List.of(ParticleTypes.f_123777_, particle, ParticleTypes.f_123795_, particle), client.particles);
			assertEquals(List.of(SoundEvents.f_11784_, SoundEvents.f_11774_), client.sounds);
			assertNotNull(RegisterParticleProvidersEvent.providers.get(particle), "the client can draw it");
			set(AT, f_50016_.m_49966_());
		});
	}

	// What the registered renderer draws for the client's litter, sent what the server's was saved with.
	private List<ItemRenderer.Drawn> drawn(final ItemStack item, final float progress) {
		// The tag is built by hand with the keys the block entity saves.
		final CompoundTag saved = new CompoundTag();
		saved.m_128365_("item", item.m_41739_(new CompoundTag()));
		saved.m_128350_("progress", progress);
		set(AT, FIBlocks.SUSPICIOUS_LITTER.get().m_49966_());
		level.m_7702_(AT).m_142466_(saved);
		final ItemRenderer items = new ItemRenderer();
		final PoseStack pose = new PoseStack();
		// The renderer comes from the registered provider, so this also checks the registration.
		EntityRenderersEvent.RegisterRenderers.create(FIBlockEntityTypes.SUSPICIOUS_LITTER.get(), new BlockEntityRendererProvider.Context(items))
				.m_6922_((SuspiciousLitterBlockEntity) client().m_7702_(AT), 0f, pose, null, 15, 0);
		// The renderer must pop every pose it pushes.
		assertArrayEquals(new double[]{0, 0, 0, 1, 1, 1}, pose.pose(), "the pose is restored");
		return items.drawn;
	}

	@Test
	void suspiciousLitterDrawsItsItemCentredAndRaisedWithProgressOnly() {
		// At progress 0.5 the item sits at the centre in x and z, 0.425 up, at 0.8 scale.
		final ItemRenderer.Drawn drawn = drawn(new ItemStack(f_42208_), 0.5f).get(0);
		assertTrue(drawn.stack().m_150930_(f_42208_));
		assertArrayEquals(new double[]{0.5, 0.425, 0.5, 0.8, 0.8, 0.8}, drawn.pose(), 1e-6);
		// Zero progress or an empty item draws nothing.
		assertTrue(drawn(new ItemStack(f_42208_), 0f).isEmpty() && drawn(ItemStack.f_41583_, 0.5f).isEmpty());
	}
}
