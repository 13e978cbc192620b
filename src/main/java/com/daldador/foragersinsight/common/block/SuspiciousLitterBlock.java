package com.daldador.foragersinsight.common.block;

import com.daldador.foragersinsight.common.block.entity.suspiciouslitter.SuspiciousLitterBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.*;

import org.jetbrains.annotations.*;

/**
 * Litter with an item hidden in it; its block entity holds the item for the renderer.
 */
public class SuspiciousLitterBlock extends BaseEntityBlock {
    public SuspiciousLitterBlock(final BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull final BlockPos pos, @NotNull final BlockState state) {
        // Every litter block gets one, so the renderer always has an item and a progress to read.
        return new SuspiciousLitterBlockEntity(pos, state);
    }

    /**
     * BaseEntityBlock defaults to an invisible shape; without this override the litter block
     * itself would not show.
     */
    @Override
    @NotNull
    public RenderShape m_7514_(@NotNull final BlockState state) {
        // The block's own model is drawn; the renderer only adds the item above it.
        return RenderShape.MODEL;
    }
}
