package com.daldador.foragersinsight.data.server.recipes;

import com.daldador.foragersinsight.core.registry.FIItems;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.world.Container;
import net.minecraft.world.item.*;

import org.jetbrains.annotations.NotNull;

/**
 * The diffuser's scents, each made from an exact set of ingredients. Each supplies itself, so scents compare by
 * identity.
 */
public enum FIDiffusingRecipes implements Supplier<FIDiffusingRecipes> {
    /**
     * A count is a total over all slots, so 3 may be one stack of 3 or three of 1.
     */
    ROSEY(() -> Map.of(Items.f_42208_, 3)),
    CONIFEROUS(() -> Map.of(FIItems.SPRUCE_TIPS.get(), 3)),
    FLORAL(() -> Map.of(FIItems.LILAC_BLOOM.get(), 3)),
    /**
     * Holding both items, neither single-item map equals what is held, so this never collides with
     * them.
     */
    FLORAL_II(() -> Map.of(FIItems.LILAC_BLOOM.get(), 3, Items.f_42208_, 3)),
    FOUL(() -> Map.of(Items.f_42583_, 3));

    // Asked for late, as the mod's own items exist only once registered.
    private final Supplier<Map<Item, Integer>> ingredients;

    FIDiffusingRecipes(final Supplier<Map<Item, Integer>> ingredients) {
        this.ingredients = ingredients;
    }

    @Override
    public @NotNull FIDiffusingRecipes get() {
        return this;
    }

    public static @NotNull Optional<FIDiffusingRecipes> byName(@NotNull final String name) {
        return Arrays.stream(values()).filter(scent -> scent.name().equals(name)).findFirst();
    }

    /**
     * The scent whose ingredients the container holds exactly: those items in those counts, and nothing else.
     */
    public static @NotNull Optional<FIDiffusingRecipes> findMatch(@NotNull final Container container) {
        final Map<Item, Integer> held = new HashMap<>();
        for (int slot = 0; slot < container.m_6643_(); slot++) {
            final ItemStack stack = container.m_8020_(slot);
            if (!stack.m_41619_()) {
                // Split stacks of one item add up; empty slots never count.
                held.merge(stack.m_41720_(), stack.m_41613_(), Integer::sum);
            }
        }
        // Map equality, so an extra item or a wrong count fails.
        return Arrays.stream(values()).filter(scent -> held.equals(scent.ingredients.get())).findFirst();
    }
}
