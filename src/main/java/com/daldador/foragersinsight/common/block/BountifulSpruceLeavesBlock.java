/*
 * Leaves block that places spruce tips into the cell below it, either by chance during m_213898_
 * or through the bonemeal methods. Both paths write the same state with flag 2: the tips block's
 * default state with AGE already set to MAX_AGE. The validity check passes only while the cell
 * below is open and not already spruce tips, and the success check always passes.
 */
package com.daldador.foragersinsight.common.block;

import com.daldador.foragersinsight.core.registry.FIBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * Leaves that grow fully aged spruce tips into the empty block below them,
 * either on random ticks or when bonemealed.
 */
public class BountifulSpruceLeavesBlock extends LeavesBlock implements BonemealableBlock {

    public BountifulSpruceLeavesBlock(final BlockBehaviour.Properties props) {
        super(props);
    }

    @Override
    public boolean m_6724_(@NotNull final BlockState state) {
        return true;
    }

    @Override
    public void m_213898_(@NotNull final BlockState state, @NotNull final ServerLevel level, @NotNull final BlockPos pos, @NotNull final RandomSource rand) {
        // The inherited leaves behaviour runs first. Growth then happens only when m_188503_(8)
        // returns 0, roughly one call in eight, and only into a cell that passes m_46859_, so a
        // block already below is never replaced.
        super.m_213898_(state, level, pos, rand);

        if (rand.m_188503_(8) == 0) {
            final BlockPos below = pos.m_7495_();
            if (level.m_46859_(below)) {
                level.m_7731_(below, this.tippedState(), 2);
            }
        }
    }

    @Override
    public boolean m_7370_(@NotNull final LevelReader level, @NotNull final BlockPos pos,
                                         @NotNull final BlockState state, final boolean isClient) {
        // Looks only at the cell directly below: it must pass m_60795_ and must not already be the
        // spruce tips block.
        final BlockPos below = pos.m_7495_();
        final BlockState belowState = level.m_8055_(below);
        return belowState.m_60795_() && !belowState.m_60713_(FIBlocks.BOUNTIFUL_SPRUCE_TIPS.get());
    }

    @Override
    public boolean m_214167_(@NotNull final Level level, @NotNull final RandomSource random,
                                     @NotNull final BlockPos pos, @NotNull final BlockState state) {
        // Always true, so once m_7370_ approves the cell, growth is never refused by chance.
        return true;
    }

    @Override
    public void m_214148_(@NotNull final ServerLevel level, @NotNull final RandomSource random,
                                @NotNull final BlockPos pos, @NotNull final BlockState state) {
        // No check here; whatever is below is replaced, so this depends on m_7370_ having approved
        // the cell first.
        final BlockPos below = pos.m_7495_();
        level.m_7731_(below, this.tippedState(), 2);
    }

    private BlockState tippedState() {
        // Tips are placed at SpruceTipBlock.MAX_AGE, skipping the younger ages; this lookup runs
        // on each call rather than being cached.
        return FIBlocks.BOUNTIFUL_SPRUCE_TIPS.get().m_49966_()
                .m_61124_(SpruceTipBlock.AGE, SpruceTipBlock.MAX_AGE);
    }
}
