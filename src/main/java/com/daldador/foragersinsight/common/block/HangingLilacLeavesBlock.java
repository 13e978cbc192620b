/*
 * Models a harvestable bloom hanging beneath a BlossomingLilacLeavesBlock, whose AGE runs from 0
 * to MAX_AGE. Age advances one step on a one-in-five roll in m_213898_ or on each m_214148_ call,
 * and it selects both the collision slice and whether a click harvests. Both click entry points
 * share tryHarvest, which at MAX_AGE drops one LILAC_BLOOM and sets AGE back to 0. m_7417_,
 * m_6807_ and m_6861_ each recheck m_7898_ and remove the block once the block above is no longer
 * a lilac branch.
 */
package com.daldador.foragersinsight.common.block;

import com.daldador.foragersinsight.core.registry.FIItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * Growable lilac bloom that hangs directly from {@link BlossomingLilacLeavesBlock}
 * branches. Rises through 4 age stages before a single right-click
 * yields one {@link FIItems#LILAC_BLOOM} and resets the block.
 */
public class HangingLilacLeavesBlock extends BushBlock implements BonemealableBlock {
    /**
     * Maximum age index.
     */
    public static final int MAX_AGE = 3;

    /**
     * AGE takes four values, 0 to MAX_AGE inclusive, matching the four entries of SHAPE_BY_AGE, so
     * indexing that array by age never goes out of bounds.
     */
    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, MAX_AGE);

    /**
     * Per-age hanging vertical slice. Index mirrors the age value so swapping the
     * blockstate is the only thing that changes the shape.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = {
            Block.m_49796_(0.0, 13.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 7.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 2.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 1.0, 0.0, 16.0, 16.0, 16.0) // age 3 pods hang lower
    };

    public HangingLilacLeavesBlock(final BlockBehaviour.@NotNull Properties props) {
        super(props);
        // The state handed to m_49959_ has AGE at MAX_AGE, not 0, so unless another age is set the
        // block is already ripe and a first click harvests it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, MAX_AGE));
    }

    @Override
    public boolean m_6724_(final @NotNull BlockState state) {
        return state.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public void m_213898_(final @NotNull BlockState state, final @NotNull ServerLevel level,
                          final @NotNull BlockPos pos, final @NotNull RandomSource rand) {
        // Both tests must pass: m_188503_(5) must return 0 and the age must be below MAX_AGE. On
        // average about 5 calls pass per stage and about 15 carry age 0 to 3; at age 3 nothing is
        // written.
        if (rand.m_188503_(5) == 0 && state.m_61143_(AGE) < MAX_AGE) {
            level.m_7731_(pos, state.m_61124_(AGE, state.m_61143_(AGE) + 1), 3);
        }
    }

    /**
     * Tests the block of the given state rather than reading the level, so subclasses of
     * BlossomingLilacLeavesBlock are accepted too.
     */
    @Override
    protected boolean m_6266_(final @NotNull BlockState state, final @NotNull BlockGetter level,
                              final @NotNull BlockPos pos) {
        // Hang only off our own branch.
        return state.m_60734_() instanceof BlossomingLilacLeavesBlock;
    }

    @Override
    public boolean m_7898_(final @NotNull BlockState state, final @NotNull LevelReader level,
                           final @NotNull BlockPos pos) {
        // Survival depends only on the block at pos.m_7494_(); every other neighbour, including
        // the one below, is ignored.
        final BlockState up = level.m_8055_(pos.m_7494_());
        return up.m_60734_() instanceof BlossomingLilacLeavesBlock;
    }

    @Override
    public @NotNull BlockState m_7417_(final @NotNull BlockState state, final @NotNull Direction direction,
                                       final @NotNull BlockState neighborState,
                                       final @NotNull LevelAccessor level,
                                       final @NotNull BlockPos pos,
                                       final @NotNull BlockPos neighborPos) {
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
            // m_46961_ runs only on a Level whose f_46443_ is false, but the default state of
            // Blocks.f_50016_ is returned in every case, so the caller replaces this block either
            // way.
            if (level instanceof Level realLevel && !realLevel.f_46443_) {
                realLevel.m_46961_(pos, false);
            }
            return Blocks.f_50016_.m_49966_();
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    public void m_6807_(final @NotNull BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final @NotNull BlockState oldState,
                        final boolean isMoving) {
        super.m_6807_(state, level, pos, oldState, isMoving);
        // Rechecking after super covers a block that arrives at pos with no branch above, where no
        // UP update would reach m_7417_.
        if (!level.f_46443_ && !m_7898_(state, level, pos)) {
            level.m_46961_(pos, false);
        }
    }

    @Override
    public void m_6861_(final @NotNull BlockState state, final @NotNull Level level,
                        final @NotNull BlockPos pos, final @NotNull Block block,
                        final @NotNull BlockPos fromPos, final boolean isMoving) {
        super.m_6861_(state, level, pos, block, fromPos, isMoving);
        if (!level.f_46443_ && !m_7898_(state, level, pos)) {
            level.m_46961_(pos, false);
        }
    }

    /**
     * Right-click at full age: pop a single bloom and reset age to 0.
     */
    @Override
    public @NotNull InteractionResult m_6227_(final @NotNull BlockState state,
                                              final @NotNull Level level,
                                              final @NotNull BlockPos pos,
                                              final @NotNull Player player,
                                              final @NotNull InteractionHand hand,
                                              final @NotNull BlockHitResult hit) {
        return tryHarvest(state, level, pos);
    }

    /**
     * Same delegation as m_6227_, so both click paths harvest identically; harvest changes belong
     * in tryHarvest.
     */
    public @NotNull InteractionResult useWithoutItem(final @NotNull BlockState state,
                                                     final @NotNull Level level,
                                                     final @NotNull BlockPos pos,
                                                     final @NotNull Player player,
                                                     final @NotNull BlockHitResult hit) {
        return tryHarvest(state, level, pos);
    }

    private @NotNull InteractionResult tryHarvest(final @NotNull BlockState state,
                                                  final @NotNull Level level,
                                                  final @NotNull BlockPos pos) {
        // Below MAX_AGE this returns PASS with no side effects: nothing drops and the age is kept.
        final int age = state.m_61143_(AGE);
        if (age < MAX_AGE) {
            return InteractionResult.PASS;
        }
        // The drop and the reset both run whatever f_46443_ is. Writing AGE 0 means a second click
        // right away gets PASS until growth brings the age back to 3.
        Block.m_49840_(level, pos, new ItemStack(FIItems.LILAC_BLOOM.get()));
        level.m_7731_(pos, state.m_61124_(AGE, 0), 3);
        level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 1.0F);
        // Only the returned result depends on f_46443_, so each side reports its own outcome for
        // the same harvest.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public boolean m_7370_(final @NotNull LevelReader level, final @NotNull BlockPos pos,
                           final @NotNull BlockState state, final boolean isClient) {
        return state.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public boolean m_214167_(final @NotNull Level level, final @NotNull RandomSource random,
                             final @NotNull BlockPos pos, final @NotNull BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(final @NotNull ServerLevel level, final @NotNull RandomSource random,
                          final @NotNull BlockPos pos, final @NotNull BlockState state) {
        final int age = state.m_61143_(AGE);
        // Adds exactly one stage, clamped by Math.min: age 1 becomes 2, while age 3 stays 3 and
        // the same state is written again.
        level.m_7731_(pos, state.m_61124_(AGE, Math.min(MAX_AGE, age + 1)), 3);
    }

    @Override
    protected void m_7926_(final StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        // AGE must be registered here, or every m_61143_ and m_61124_ call on it in this class
        // would fail.
        builder.m_61104_(AGE);
    }

    @Override
    public @NotNull VoxelShape m_5940_(final @NotNull BlockState state, final @NotNull BlockGetter level,
                                       final @NotNull BlockPos pos, final @NotNull CollisionContext context) {
        // After a harvest resets the age to 0, this returns the 3-unit slice again.
        return SHAPE_BY_AGE[state.m_61143_(AGE)];
    }
}
