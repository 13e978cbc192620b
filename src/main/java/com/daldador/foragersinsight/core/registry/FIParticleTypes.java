/*
 * Registers one simple particle type per diffuser scent. The client pairs each with the end rod's
 * provider, and the test expects a lit diffuser to give off the type matching its scent.
 */
package com.daldador.foragersinsight.core.registry;

import com.daldador.foragersinsight.core.ForagersInsight;

import net.minecraft.core.particles.*;
import net.minecraftforge.registries.*;

public final class FIParticleTypes {
    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES =
            DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, ForagersInsight.MOD_ID);

    public static final RegistryObject<SimpleParticleType> ROSE_SCENT = scent("rose_scent");
    public static final RegistryObject<SimpleParticleType> CONIFEROUS_SCENT = scent("coniferous_scent");
    public static final RegistryObject<SimpleParticleType> FLORAL_SCENT = scent("floral_scent");
    public static final RegistryObject<SimpleParticleType> FLORAL_II_SCENT = scent("floral_ii_scent");
    public static final RegistryObject<SimpleParticleType> FOUL_SCENT = scent("foul_scent");

    private static RegistryObject<SimpleParticleType> scent(final String name) {
        // False leaves these particles under the client's usual particle limits.
        return PARTICLE_TYPES.register(name, () -> new SimpleParticleType(false));
    }
}
