/*
 * Models a harvestable spruce tip hanging beneath a BountifulSpruceLeavesBlock, whose AGE runs
 * from 0 to MAX_AGE. Age advances one step on a one-in-five roll in m_213898_ or on each m_214148_
 * call, and it selects the collision slice and whether m_6227_ harvests. A harvest drops one
 * SPRUCE_TIPS item and writes AGE 0. m_7417_, m_6807_ and m_6861_ each recheck m_7898_ and remove
 * the block once the block above is no longer a spruce leaves block of that type.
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
 * Growable spruce tip attached to the underside of a {@link BountifulSpruceLeavesBlock}.
 * Each right-click at full age yields one spruce tip item and resets the
 * block to age 0. {@link BonemealableBlock} so bone meal advances it like a crop.
 */
public class SpruceTipBlock extends BushBlock implements BonemealableBlock {
    public static final int MAX_AGE = 3;

    public static final IntegerProperty AGE = IntegerProperty.m_61631_("age", 0, MAX_AGE);

    /**
     * Four entries, one per AGE value, so indexing by age stays in bounds. The lower vertical
     * bound drops one unit per stage, giving slices 2, 3, 4 and 5 units tall for ages 0 to 3.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = {
            Block.m_49796_(0.0, 14.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 13.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 12.0, 0.0, 16.0, 16.0, 16.0),
            Block.m_49796_(0.0, 11.0, 0.0, 16.0, 16.0, 16.0)
    };

    public SpruceTipBlock(final BlockBehaviour.@NotNull Properties props) {
        super(props);
        // AGE is set to MAX_AGE here, so unless another age is set the tip is ripe and the first
        // click harvests it.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AGE, MAX_AGE));
    }

    @Override
    public boolean m_6724_(final @NotNull BlockState state) {
        return state.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public void m_213898_(final @NotNull BlockState state, final @NotNull ServerLevel level,
                          final @NotNull BlockPos pos, final @NotNull RandomSource rand) {
        // One in five chance per random tick to grow a stage.
        if (rand.m_188503_(5) == 0 && state.m_61143_(AGE) < MAX_AGE) {
            // Ages rise one at a time, so going from 0 to 3 takes three successful rolls, about 15
            // calls on average. The age guard leaves a ripe tip unchanged.
            level.m_7731_(pos, state.m_61124_(AGE, state.m_61143_(AGE) + 1), 3);
        }
    }

    /**
     * Checks the block of the passed state, not the level, so subclasses of
     * BountifulSpruceLeavesBlock also pass.
     */
    @Override
    protected boolean m_6266_(final @NotNull BlockState state, final @NotNull BlockGetter level,
                              final @NotNull BlockPos pos) {
        // Hang off the bottom of our own leaves block only.
        return state.m_60734_() instanceof BountifulSpruceLeavesBlock;
    }

    @Override
    public boolean m_7898_(final @NotNull BlockState state, final @NotNull LevelReader level,
                           final @NotNull BlockPos pos) {
        // Only the block at pos.m_7494_() decides survival; all other neighbours are ignored.
        final BlockState up = level.m_8055_(pos.m_7494_());
        return up.m_60734_() instanceof BountifulSpruceLeavesBlock;
    }

    @Override
    public @NotNull BlockState m_7417_(final @NotNull BlockState state, final @NotNull Direction direction,
                                       final @NotNull BlockState neighborState,
                                       final @NotNull LevelAccessor level,
                                       final @NotNull BlockPos pos,
                                       final @NotNull BlockPos neighborPos) {
        // Only an UP-side update runs the check, because that is the one neighbour m_7898_ reads.
        // The default state of Blocks.f_50016_ is returned even where m_46961_ is skipped because
        // f_46443_ is true.
        if (direction == Direction.UP && !m_7898_(state, level, pos)) {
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
        // Covers a tip that arrives at pos with no leaves above, which no UP update would catch.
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
     * Right-click at full age harvests the tip.
     */
    @Override
    public @NotNull InteractionResult m_6227_(final @NotNull BlockState state,
                                              final @NotNull Level level,
                                              final @NotNull BlockPos pos,
                                              final @NotNull Player player,
                                              final @NotNull InteractionHand hand,
                                              final @NotNull BlockHitResult hit) {
        // Player, hand and hit are unused; the age alone decides, and below MAX_AGE PASS is
        // returned with nothing changed.
        final int age = state.m_61143_(AGE);
        if (age < MAX_AGE) {
            return InteractionResult.PASS;
        }
        // Drop a single spruce tip, reset age.
        Block.m_49840_(level, pos, new ItemStack(FIItems.SPRUCE_TIPS.get()));
        // After this reset, three more growth steps, from the roll or from m_214148_, are needed
        // before the next harvest.
        level.m_7731_(pos, state.m_61124_(AGE, 0), 3);
        level.m_5594_(null, pos, SoundEvents.f_12457_, SoundSource.BLOCKS, 1.0F, 1.0F);
        // The drop and the reset run whatever f_46443_ is; only this result differs between the
        // two sides.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public boolean m_7370_(final @NotNull LevelReader level, final @NotNull BlockPos pos,
                           final @NotNull BlockState state, final boolean isClient) {
        // False once ripe, matching m_6724_, so no step is offered at MAX_AGE.
        return state.m_61143_(AGE) < MAX_AGE;
    }

    @Override
    public boolean m_214167_(final @NotNull Level level, final @NotNull RandomSource random,
                             final @NotNull BlockPos pos, final @NotNull BlockState state) {
        // Unconditionally true; unlike m_213898_, no random roll applies.
        return true;
    }

    @Override
    public void m_214148_(final @NotNull ServerLevel level, final @NotNull RandomSource random,
                          final @NotNull BlockPos pos, final @NotNull BlockState state) {
        final int age = state.m_61143_(AGE);
        // Math.min clamps the step: age 2 becomes 3, while age 3 stays 3 and the same state is
        // written again.
        level.m_7731_(pos, state.m_61124_(AGE, Math.min(MAX_AGE, age + 1)), 3);
    }

    @Override
    protected void m_7926_(final StateDefinition.@NotNull Builder<Block, BlockState> builder) {
        // Without this registration, every m_61143_ and m_61124_ call on AGE in this class would
        // fail.
        builder.m_61104_(AGE);
    }

    @Override
    public @NotNull VoxelShape m_5940_(final @NotNull BlockState state, final @NotNull BlockGetter level,
                                       final @NotNull BlockPos pos, final @NotNull CollisionContext context) {
        // A harvest shrinks the shape back to the 2-unit slice because the index returns to 0.
        return SHAPE_BY_AGE[state.m_61143_(AGE)];
    }
}
