/*
 * Registers the mod's items: two plain ingredient items and block items for four of the six
 * blocks. Block items go through blockItem, which reads its block only when the item is built.
 * This relies on blocks being registered before items.
 */
package com.daldador.foragersinsight.core.registry;

import com.daldador.foragersinsight.core.ForagersInsight;

import java.util.function.Supplier;

import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

public final class FIItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, ForagersInsight.MOD_ID);

    /**
     * Lilac bloom is the floral scents' ingredient, and it is what a grown hanging lilac drops in
     * the test.
     */
    public static final RegistryObject<Item> LILAC_BLOOM = ITEMS.register("lilac_bloom", () -> new Item(new Item.Properties()));
    /**
     * Spruce tips make the coniferous scent and drop from grown hanging spruce tips.
     */
    public static final RegistryObject<Item> SPRUCE_TIPS = ITEMS.register("spruce_tips", () -> new Item(new Item.Properties()));

    // Only the blocks a player places get an item; the hanging blooms and tips grow from their leaves.
    public static final RegistryObject<BlockItem> BLOSSOMING_LILAC_LEAVES = blockItem("blossoming_lilac_leaves", FIBlocks.BLOSSOMING_LILAC_LEAVES);
    public static final RegistryObject<BlockItem> BOUNTIFUL_SPRUCE_LEAVES = blockItem("bountiful_spruce_leaves", FIBlocks.BOUNTIFUL_SPRUCE_LEAVES);
    public static final RegistryObject<BlockItem> DIFFUSER = blockItem("diffuser", FIBlocks.DIFFUSER);
    public static final RegistryObject<BlockItem> SUSPICIOUS_LITTER = blockItem("suspicious_litter", FIBlocks.SUSPICIOUS_LITTER);

    /**
     * The block supplier is read only inside the lambda; reading it here, before blocks are
     * registered, would fail.
     */
    private static RegistryObject<BlockItem> blockItem(final String name, final Supplier<? extends Block> block) {
        return ITEMS.register(name, () -> new BlockItem(block.get(), new Item.Properties()));
    }
}
