/*
 * Keeps the item hidden in a suspicious litter block and a float progress, and saves and syncs
 * both for the renderer. Saving writes the item only when it is not empty, but always writes the
 * progress. Loading turns a missing item key back into the empty stack, so an empty item
 * round-trips as an absent key. The client's copy is filled from the update packet, which carries
 * the same item and progress, and the renderer reads it through the two getters.
 */
package com.daldador.foragersinsight.common.block.entity.suspiciouslitter;

import com.daldador.foragersinsight.core.registry.FIBlockEntityTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.*;

/**
 * Holds the item hidden in suspicious litter and how far it has been revealed, from 0 to 1.
 */
public class SuspiciousLitterBlockEntity extends BlockEntity {
    /**
     * These keys are repeated by hand in the test's drawn helper, so renaming one here breaks that
     * test.
     */
    private static final String ITEM_TAG = "item";
    private static final String PROGRESS_TAG = "progress";

    private ItemStack revealedItem = ItemStack.f_41583_;
    private float progress;

    public SuspiciousLitterBlockEntity(@NotNull final BlockPos pos, @NotNull final BlockState state) {
        super(FIBlockEntityTypes.SUSPICIOUS_LITTER.get(), pos, state);
    }

    public @NotNull ItemStack getRevealedItem() {
        return this.revealedItem;
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void m_142466_(@NotNull final CompoundTag tag) {
        super.m_142466_(tag);
        // An absent key gives the empty stack rather than reading a missing compound, matching the
        // save side, which skips empty items.
        this.revealedItem = tag.m_128441_(ITEM_TAG) ? ItemStack.m_41712_(tag.m_128469_(ITEM_TAG)) : ItemStack.f_41583_;
        this.progress = tag.m_128457_(PROGRESS_TAG);
    }

    @Override
    protected void m_183515_(@NotNull final CompoundTag tag) {
        super.m_183515_(tag);
        if (!this.revealedItem.m_41619_()) {
            tag.m_128365_(ITEM_TAG, this.revealedItem.m_41739_(new CompoundTag()));
        }
        // Progress is written even with no item. The test expects nothing drawn at progress 0 or
        // with an empty item.
        tag.m_128350_(PROGRESS_TAG, this.progress);
    }

    // The renderer only sees what reaches the client.
    @Override
    public @NotNull CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        // The packet is built from this block entity, so the client receives the same item and
        // progress that the update tag carries.
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
