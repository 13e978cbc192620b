package com.daldador.foragersinsight.common.block.entity;

import com.daldador.foragersinsight.common.block.DiffuserBlock;
import com.daldador.foragersinsight.core.registry.*;
import com.daldador.foragersinsight.data.server.recipes.FIDiffusingRecipes;

import java.util.Optional;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BaseContainerBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.*;

/**
 * A diffuser's five ingredient slots, shown in the game's hopper menu, and the scent it diffuses.
 */
public class DiffuserBlockEntity extends BaseContainerBlockEntity {
    // Two minutes, in ticks.
    public static final int DIFFUSION_TIME = 2400;
    /**
     * Keys shared by the world save and the dropped item's tag, so an item's data loads back
     * through applyItemData.
     */
    private static final String SCENT_TAG = "Scent";
    private static final String TIME_TAG = "DiffusionTime";

    /**
     * Five slots, the size HopperMenu requires; an empty slot holds the empty stack, never null.
     */
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(5, ItemStack.f_41583_);
    @Nullable
    private FIDiffusingRecipes scent;
    private int diffusionTime;

    public DiffuserBlockEntity(@NotNull final BlockPos pos, @NotNull final BlockState state) {
        super(FIBlockEntityTypes.DIFFUSER.get(), pos, state);
    }

    /**
     * Lights the diffuser: a scent it still holds resumes with its time left; otherwise the slots must hold exactly
     * one scent's ingredients, which are used up. False, with nothing changed, when neither holds or it is lit.
     */
    public boolean tryStartDiffusion() {
        // A lit diffuser is left alone, so a second click neither restarts the time nor uses
        // items.
        if (this.m_58900_().m_61143_(DiffuserBlock.LIT)) {
            return false;
        }
        // A held scent skips matching, so it resumes with no ingredients and the slots stay
        // untouched.
        if (this.scent == null) {
            final Optional<FIDiffusingRecipes> match = FIDiffusingRecipes.findMatch(this);
            if (match.isEmpty()) {
                return false;
            }
            // The match is exact, so using the ingredients up empties every slot.
            this.m_6211_();
            this.scent = match.get();
            this.diffusionTime = DIFFUSION_TIME;
        }
        // Flag 3 notifies neighbours and sends the new state to clients.
        this.f_58857_.m_7731_(this.f_58858_, this.m_58900_().m_61124_(DiffuserBlock.LIT, true), 3);
        this.m_6596_();
        return true;
    }

    /**
     * Example: lit with 2400 ticks, the 2400th tick after lighting brings the time to 0 and puts
     * it out.
     */
    public static void serverTick(@NotNull final Level level, @NotNull final BlockPos pos, @NotNull final BlockState state,
                                  @NotNull final DiffuserBlockEntity diffuser) {
        // The scent ends with its time, so a scent held is always one with time left.
        if (state.m_61143_(DiffuserBlock.LIT) && --diffuser.diffusionTime <= 0) {
            diffuser.scent = null;
            level.m_7731_(pos, state.m_61124_(DiffuserBlock.LIT, false), 3);
        }
        diffuser.m_6596_();
    }

    public @NotNull Optional<FIDiffusingRecipes> getActiveScent() {
        return Optional.ofNullable(this.scent);
    }

    /**
     * The dropped item carries the scent and its time left, not the slots: the block drops those itself.
     */
    public @NotNull ItemStack getDiffuserStack() {
        final ItemStack stack = new ItemStack(FIItems.DIFFUSER.get());
        if (this.scent != null) {
            this.saveScent(stack.m_41784_());
        }
        return stack;
    }

    /**
     * False for a null tag or an unknown scent name; the latter still clears any scent held.
     */
    public boolean applyItemData(@Nullable final CompoundTag tag) {
        return tag != null && this.loadScent(tag);
    }

    private void saveScent(@NotNull final CompoundTag tag) {
        if (this.scent != null) {
            // Saved by constant name, so renaming a scent loses it in saved worlds and items.
            tag.m_128359_(SCENT_TAG, this.scent.name());
            tag.m_128405_(TIME_TAG, this.diffusionTime);
        }
    }

    private boolean loadScent(@NotNull final CompoundTag tag) {
        this.scent = FIDiffusingRecipes.byName(tag.m_128461_(SCENT_TAG)).orElse(null);
        this.diffusionTime = tag.m_128451_(TIME_TAG);
        return this.scent != null;
    }

    @Override
    public void m_142466_(@NotNull final CompoundTag tag) {
        super.m_142466_(tag);
        // Cleared first so slots missing from the tag end up empty rather than kept.
        this.items.clear();
        ContainerHelper.m_18980_(tag, this.items);
        // A tag without a scent clears the held one, so loading replaces rather than merges.
        this.loadScent(tag);
    }

    @Override
    protected void m_183515_(@NotNull final CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.items);
        this.saveScent(tag);
    }

    // The client's animateTick reads the scent, so it goes with each update.
    @Override
    public @NotNull CompoundTag m_5995_() {
        return this.m_187482_();
    }

    @Override
    public @Nullable Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }

    @Override
    protected @NotNull Component m_6820_() {
        return Component.m_237115_("container.foragersinsight.diffuser");
    }

    @Override
    protected @NotNull AbstractContainerMenu m_6555_(final int containerId, @NotNull final Inventory inventory) {
        return new HopperMenu(containerId, inventory, this);
    }

    @Override
    public int m_6643_() {
        return this.items.size();
    }

    @Override
    public boolean m_7983_() {
        return this.items.stream().allMatch(ItemStack::m_41619_);
    }

    @Override
    public @NotNull ItemStack m_8020_(final int slot) {
        return this.items.get(slot);
    }

    @Override
    public @NotNull ItemStack m_7407_(final int slot, final int amount) {
        return ContainerHelper.m_18969_(this.items, slot, amount);
    }

    @Override
    public @NotNull ItemStack m_8016_(final int slot) {
        return ContainerHelper.m_18966_(this.items, slot);
    }

    @Override
    public void m_6836_(final int slot, @NotNull final ItemStack stack) {
        this.items.set(slot, stack);
    }

    @Override
    public boolean m_6542_(@NotNull final Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        // Only the slots: the scent and its time survive, which lighting relies on.
        this.items.clear();
    }
}
