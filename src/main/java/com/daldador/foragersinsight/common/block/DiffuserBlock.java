/*
 * Scent diffuser block backed by a DiffuserBlockEntity. On the server, using it with flint and
 * steel asks the entity to start diffusing, and any other use opens the entity's screen; a
 * server-only ticker drives the entity. The state carries LIT and WATERLOGGED: LIT gates every
 * client particle and sound, and being waterlogged or near water swaps smoke for bubbles.
 * Placement copies the item's tag into the entity, and removal spills the entity's inventory. When
 * the entity is present, drops are replaced by the entity's own diffuser stack.
 */
package com.daldador.foragersinsight.common.block;

import com.daldador.foragersinsight.common.block.entity.DiffuserBlockEntity;
import com.daldador.foragersinsight.core.registry.FIAdvancementCriteria;
import com.daldador.foragersinsight.core.registry.FIBlockEntityTypes;
import com.daldador.foragersinsight.core.registry.FIParticleTypes;
import com.daldador.foragersinsight.data.server.recipes.FIDiffusingRecipes;

import java.util.Collections;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.network.NetworkHooks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DiffuserBlock extends BaseEntityBlock implements SimpleWaterloggedBlock {
    public static final BooleanProperty LIT = BlockStateProperties.f_61443_;
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.f_61362_;

    /**
     * Union of five boxes in sixteenths of a block: an 8-wide, 12-tall body spanning 4 to 12,
     * topped by a 2-high rim of four thin walls around x and z 6 to 10. The rim leaves a 2x2 gap
     * at 7 to 9 in the middle.
     */
    private static final VoxelShape SHAPE = Shapes.m_83124_(
            Block.m_49796_(4d, 0d, 4d, 12d, 12d, 12d),
            Block.m_49796_(9d, 12d, 6d, 10d, 14d, 10d),
            Block.m_49796_(6d, 12d, 6d, 7d, 14d, 10d),
            Block.m_49796_(7d, 12d, 6d, 9d, 14d, 7d),
            Block.m_49796_(7d, 12d, 9d, 9d, 14d, 10d)
    );

    public DiffuserBlock(final BlockBehaviour.Properties properties) {
        super(properties);
        // Both properties start false, so the default state is unlit and dry; m_5573_ later sets
        // WATERLOGGED from the fluid at the placement spot.
        this.m_49959_(this.f_49792_.m_61090_()
                .m_61124_(LIT, false)
                .m_61124_(WATERLOGGED, false));
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(@NotNull final BlockPos pos, @NotNull final BlockState state) {
        return new DiffuserBlockEntity(pos, state);
    }

    @Override
    @NotNull
    public InteractionResult m_6227_(@NotNull final BlockState state, @NotNull final Level level,
                                 @NotNull final BlockPos pos, @NotNull final Player player,
                                 @NotNull final InteractionHand hand, @NotNull final BlockHitResult hit) {
        final ItemStack held = player.m_21120_(hand);
        final boolean flintAndSteel = held.m_150930_(Items.f_42409_);

        final BlockEntity entity = level.m_7702_(pos);
        if (entity instanceof DiffuserBlockEntity diffuser) {
            if (!level.f_46443_) {
                // Flint and steel is tested first, so tryStartDiffusion is only called when that
                // item is held. If starting fails, control falls through to opening the screen,
                // just as with any other item.
                if (flintAndSteel && diffuser.tryStartDiffusion()) {
                    // Takes 1 durability from the held stack; the lambda passes the hand that was
                    // used to m_21190_.
                    held.m_41622_(1, player, user -> user.m_21190_(hand));
                    // Pitch is m_188501_() * 0.4 + 0.8, so a roll of 0.5 gives 1.0.
                    level.m_5594_(null, pos, SoundEvents.f_11942_, SoundSource.BLOCKS, 1f,
                            level.f_46441_.m_188501_() * 0.4f + 0.8f);
                    if (player instanceof ServerPlayer serverPlayer) {
                        FIAdvancementCriteria.SCENTSATIONAL.trigger(serverPlayer);
                    }
                    // Returning here means a successful light never also opens the screen.
                    return InteractionResult.CONSUME;
                }
                // Only a ServerPlayer gets the screen; the client does nothing here, and both
                // sides return the m_19078_ result for the client flag.
                if (player instanceof ServerPlayer serverPlayer) {
                    NetworkHooks.openScreen(serverPlayer, diffuser, pos);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }

        // Reached when the position holds no DiffuserBlockEntity; nothing happens, but the result
        // still depends on the side.
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Override
    public void m_6402_(@NotNull final Level level, @NotNull final BlockPos pos, @NotNull final BlockState state,
                            @Nullable final LivingEntity placer, @NotNull final ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);

        // Item data is applied only on the server, after the inherited placement logic has run.
        if (level.f_46443_) {
            return;
        }

        final BlockEntity entity = level.m_7702_(pos);
        // All three conditions must hold: a matching entity, a stack with a tag, and applyItemData
        // returning true. Only then is the unchanged state re-sent with flag 3.
        if (entity instanceof DiffuserBlockEntity diffuser && stack.m_41782_() && diffuser.applyItemData(stack.m_41783_())) {
            level.m_7260_(pos, state, state, 3);
        }
    }

    @Override
    @NotNull
    public VoxelShape m_5940_(@NotNull final BlockState state, @NotNull final BlockGetter level,
                               @NotNull final BlockPos pos, @NotNull final CollisionContext context) {
        // One fixed shape for every state, lit or waterlogged.
        return SHAPE;
    }

    @Override
    public boolean m_7898_(@NotNull final BlockState state, @NotNull final LevelReader level, @NotNull final BlockPos pos) {
        final BlockPos belowPos = pos.m_7495_();
        final BlockState belowState = level.m_8055_(belowPos);
        // Supported when the block below passes m_60783_ on its upward side. Failing that, it is
        // also supported when the upward face of that block's m_60812_ shape counts as full under
        // Block.m_49918_.
        return belowState.m_60783_(level, belowPos, Direction.UP)
                || Block.m_49918_(belowState.m_60812_(level, belowPos), Direction.UP);
    }

    @Override
    @NotNull
    public BlockState m_7417_(@NotNull final BlockState state, @NotNull final Direction direction,
                                  @NotNull final BlockState neighborState, @NotNull final LevelAccessor level,
                                  @NotNull final BlockPos currentPos, @NotNull final BlockPos neighborPos) {
        // Only a change from below can remove support, so the survival check runs just for DOWN.
        // An unsupported diffuser becomes the default state of Blocks.f_50016_, and the method
        // returns before any fluid is scheduled.
        if (direction == Direction.DOWN && !this.m_7898_(state, level, currentPos)) {
            return Blocks.f_50016_.m_49966_();
        }
        // A waterlogged diffuser schedules a fluid tick, using the fluid's own m_6718_ delay, on
        // every neighbour update that keeps it in place.
        if (state.m_61143_(WATERLOGGED)) {
            level.m_186469_(currentPos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, currentPos, neighborPos);
    }

    @Override
    @NotNull
    public RenderShape m_7514_(@NotNull final BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    @Nullable
    public BlockState m_5573_(@NotNull final BlockPlaceContext context) {
        // WATERLOGGED follows whether the fluid in the target cell carries the water tag. LIT
        // keeps its false default, so placement is always unlit.
        final FluidState fluidState = context.m_43725_().m_6425_(context.m_8083_());
        return this.m_49966_()
                .m_61124_(WATERLOGGED, fluidState.m_205070_(FluidTags.f_13131_));
    }

    @Override
    public void m_6810_(@NotNull final BlockState state, @NotNull final Level level, @NotNull final BlockPos pos,
                         @NotNull final BlockState newState, final boolean isMoving) {
        // Skipped when the new state is the same block, as when LIT flips, so a mere state change
        // never spills the inventory. On real removal the contents drop through
        // Containers.m_19002_ and neighbours are notified through m_46717_.
        if (!state.m_60713_(newState.m_60734_())) {
            final BlockEntity entity = level.m_7702_(pos);
            if (entity instanceof DiffuserBlockEntity diffuser) {
                Containers.m_19002_(level, pos, diffuser);
                level.m_46717_(pos, this);
            }
        }
        super.m_6810_(state, level, pos, newState, isMoving);
    }

    @Override
    @NotNull
    public List<ItemStack> m_49635_(@NotNull final BlockState state, @NotNull final LootParams.Builder params) {
        // When the loot context carries a diffuser entity, the only drop is that entity's diffuser
        // stack and the inherited loot is not used. Without the entity, the inherited drops apply.
        final BlockEntity entity = params.m_287159_(LootContextParams.f_81462_);
        if (entity instanceof DiffuserBlockEntity diffuser) {
            return Collections.singletonList(diffuser.getDiffuserStack());
        }
        return super.m_49635_(state, params);
    }

    @Override
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(@NotNull final Level level, @NotNull final BlockState state,
                                                                  @NotNull final BlockEntityType<T> type) {
        // No ticker on the client. On the server, m_152132_ hands out the serverTick lambda only
        // when the requested type is the registered diffuser type.
        if (level.f_46443_) {
            return null;
        }
        return m_152132_(type, FIBlockEntityTypes.DIFFUSER.get(),
                (tickLevel, tickPos, tickState, tickEntity) -> DiffuserBlockEntity.serverTick(tickLevel, tickPos, tickState, tickEntity));
    }

    @Override
    public void m_214162_(@NotNull final BlockState state, @NotNull final Level level,
                            @NotNull final BlockPos pos, @NotNull final RandomSource random) {
        // Every particle and sound below requires LIT.
        if (!state.m_61143_(LIT)) {
            return;
        }

        // Effects are placed around the top centre of the block. Each horizontal offset is (roll -
        // 0.5) * 0.1, so a roll of 0.8 gives 0.03.
        final double x = pos.m_123341_() + 0.5d;
        final double y = pos.m_123342_() + 1.0d;
        final double z = pos.m_123343_() + 0.5d;

        final double offsetX = (random.m_188500_() - 0.5d) * 0.1d;
        final double offsetZ = (random.m_188500_() - 0.5d) * 0.1d;

        // Smoke rises when dry, bubbles rise when submerged.
        final boolean submerged = isSubmergedInWater(level, pos, state);
        // Dry diffusers emit smoke one time in four, moving with 0.6 of the horizontal offset and
        // rising at 0.07.
        if (!submerged && random.m_188503_(4) == 0) {
            level.m_7106_(ParticleTypes.f_123777_, x, y, z, offsetX * 0.6d, 0.07d, offsetZ * 0.6d);
        } else if (submerged && random.m_188503_(4) == 0) {
            // Bubbles get a wider ±0.15 horizontal jitter, start up to 0.2 above the top, and rise
            // at 0.05 plus up to 0.02.
            final double bubbleX = x + ((random.m_188500_() - 0.5d) * 0.3d);
            final double bubbleY = y + random.m_188500_() * 0.2d;
            final double bubbleZ = z + ((random.m_188500_() - 0.5d) * 0.3d);
            level.m_7106_(ParticleTypes.f_123795_, bubbleX, bubbleY, bubbleZ, 0d, 0.05d + random.m_188500_() * 0.02d, 0d);
        }

        // A sound plays one time in ten. The submerged and dry cases use different sound events,
        // with pitch 0.6 under water and 0.4 in air, both at volume 0.4.
        if (random.m_188503_(10) == 0) {
            if (submerged) {
                level.m_7785_(x, y, z, SoundEvents.f_11774_, SoundSource.BLOCKS, 0.4f, 0.6f, false);
            } else {
                level.m_7785_(x, y, z, SoundEvents.f_11784_, SoundSource.BLOCKS, 0.4f, 0.4f, false);
            }
        }

        // Scent particles of the active scent drift upward while lit.
        if (random.m_188503_(5) != 0) {
            return;
        }

        // Scent needs the block entity; a position without one stops here without effect.
        final BlockEntity entity = level.m_7702_(pos);
        if (!(entity instanceof DiffuserBlockEntity diffuser)) {
            return;
        }

        // An empty result from getActiveScent spawns nothing. Otherwise the particle starts 0.2 to
        // 0.4 above the top with ±0.15 horizontal jitter.
        diffuser.getActiveScent().ifPresent(scent -> {
            final double scentX = x + ((random.m_188500_() - 0.5d) * 0.3d);
            final double scentY = y + 0.2d + random.m_188500_() * 0.2d;
            final double scentZ = z + ((random.m_188500_() - 0.5d) * 0.3d);
            spawnScentParticle(level, random, scentX, scentY, scentZ, scent);
        });
    }

    private void spawnScentParticle(final Level level, final RandomSource random, final double x, final double y,
                                    final double z, final FIDiffusingRecipes scent) {
        final SimpleParticleType particle = this.getScentParticleType(scent);
        // A scent with no mapped particle type gives null and is skipped.
        if (particle == null) {
            return;
        }

        // Drift is gentler than the smoke: ±0.04 sideways and 0.03 to 0.05 upward; a roll of 0.5
        // gives exactly 0.04 up.
        final double driftX = (random.m_188500_() - 0.5d) * 0.08d;
        final double driftY = 0.03d + random.m_188500_() * 0.02d;
        final double driftZ = (random.m_188500_() - 0.5d) * 0.08d;

        level.m_7106_(particle, x, y, z, driftX, driftY, driftZ);
    }

    @Nullable
    private SimpleParticleType getScentParticleType(final FIDiffusingRecipes scent) {
        // Compares by identity against each registered recipe entry, so only those exact instances
        // match; any other scent returns null.
        if (scent == FIDiffusingRecipes.ROSEY.get()) {
            return FIParticleTypes.ROSE_SCENT.get();
        }
        if (scent == FIDiffusingRecipes.CONIFEROUS.get()) {
            return FIParticleTypes.CONIFEROUS_SCENT.get();
        }
        if (scent == FIDiffusingRecipes.FLORAL.get()) {
            return FIParticleTypes.FLORAL_SCENT.get();
        }
        if (scent == FIDiffusingRecipes.FLORAL_II.get()) {
            return FIParticleTypes.FLORAL_II_SCENT.get();
        }
        if (scent == FIDiffusingRecipes.FOUL.get()) {
            return FIParticleTypes.FOUL_SCENT.get();
        }
        return null;
    }

    @Override
    protected void m_7926_(final StateDefinition.Builder<Block, BlockState> builder) {
        // Both properties must be registered here for the constructor's defaults and every
        // m_61124_ call on them to be valid.
        builder.m_61104_(LIT, WATERLOGGED);
    }

    /**
     * A diffuser is underwater when the waterlogged state is set, its own cell
     * holds water, or the cell above it is water.
     */
    private boolean isSubmergedInWater(final Level level, final BlockPos pos, final BlockState state) {
        if (state.m_61143_(WATERLOGGED)) {
            return true;
        }

        final FluidState currentState = level.m_6425_(pos);
        if (currentState.m_205070_(FluidTags.f_13131_)) {
            return true;
        }

        // Water directly above also counts, so a diffuser that is neither waterlogged nor holding
        // water, but has water on top, switches to bubbles and the underwater sound.
        final FluidState aboveState = level.m_6425_(pos.m_7494_());
        return aboveState.m_205070_(FluidTags.f_13131_);
    }

    @Override
    @NotNull
    public FluidState m_5888_(final BlockState state) {
        // Waterlogged states report the fluid from Fluids.f_76193_, the same fluid that m_7417_
        // schedules ticks for; other states fall back to the inherited fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
}
