/*
 * Registers the block entity types for the diffuser and suspicious litter, each valid on exactly
 * one block. Each supplier reads its block through FIBlocks, so it can only run once the blocks
 * are registered.
 */
package com.daldador.foragersinsight.core.registry;

import com.daldador.foragersinsight.common.block.entity.DiffuserBlockEntity;
import com.daldador.foragersinsight.common.block.entity.suspiciouslitter.SuspiciousLitterBlockEntity;
import com.daldador.foragersinsight.core.ForagersInsight;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.*;

public final class FIBlockEntityTypes {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, ForagersInsight.MOD_ID);

    /**
     * Null is passed for the data fixer type, so no data fixing is applied to this block entity
     * type.
     */
    public static final RegistryObject<BlockEntityType<DiffuserBlockEntity>> DIFFUSER = BLOCK_ENTITY_TYPES.register(
            "diffuser", () -> BlockEntityType.Builder.m_155273_(DiffuserBlockEntity::new, FIBlocks.DIFFUSER.get()).m_58966_(null));
    public static final RegistryObject<BlockEntityType<SuspiciousLitterBlockEntity>> SUSPICIOUS_LITTER = BLOCK_ENTITY_TYPES.register(
            "suspicious_litter", () -> BlockEntityType.Builder.m_155273_(SuspiciousLitterBlockEntity::new,
                    FIBlocks.SUSPICIOUS_LITTER.get()).m_58966_(null));
}
