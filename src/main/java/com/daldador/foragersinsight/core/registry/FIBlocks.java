/*
 * Declares the mod's six blocks in one deferred register, which ForagersInsight hands to the mod
 * bus. Each block is built by its supplier only at registration, so calling get on these objects
 * earlier fails. Every block gets a new properties object from the same factory, with nothing
 * further set here.
 */
package com.daldador.foragersinsight.core.registry;

import com.daldador.foragersinsight.common.block.*;
import com.daldador.foragersinsight.core.ForagersInsight;

import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.*;

import static net.minecraft.world.level.block.state.BlockBehaviour.Properties.m_284310_;

public final class FIBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, ForagersInsight.MOD_ID);

    /**
     * Saved worlds and data files refer to the string ids. Renaming a string therefore loses
     * existing blocks, while renaming a constant does not.
     */
    public static final RegistryObject<BlossomingLilacLeavesBlock> BLOSSOMING_LILAC_LEAVES = BLOCKS.register(
            "blossoming_lilac_leaves", () -> new BlossomingLilacLeavesBlock(m_284310_()));
    public static final RegistryObject<HangingLilacLeavesBlock> HANGING_LILAC_LEAVES = BLOCKS.register(
            "hanging_lilac_leaves", () -> new HangingLilacLeavesBlock(m_284310_()));
    public static final RegistryObject<BountifulSpruceLeavesBlock> BOUNTIFUL_SPRUCE_LEAVES = BLOCKS.register(
            "bountiful_spruce_leaves", () -> new BountifulSpruceLeavesBlock(m_284310_()));
    public static final RegistryObject<SpruceTipBlock> BOUNTIFUL_SPRUCE_TIPS = BLOCKS.register(
            "bountiful_spruce_tips", () -> new SpruceTipBlock(m_284310_()));
    /**
     * The diffuser's block entity type and its block item both resolve this object lazily.
     */
    public static final RegistryObject<DiffuserBlock> DIFFUSER = BLOCKS.register(
            "diffuser", () -> new DiffuserBlock(m_284310_()));
    public static final RegistryObject<SuspiciousLitterBlock> SUSPICIOUS_LITTER = BLOCKS.register(
            "suspicious_litter", () -> new SuspiciousLitterBlock(m_284310_()));
}
