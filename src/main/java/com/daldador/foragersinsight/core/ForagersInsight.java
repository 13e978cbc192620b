package com.daldador.foragersinsight.core;

import com.daldador.foragersinsight.client.FIClientEvents;
import com.daldador.foragersinsight.core.registry.*;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

/**
 * The mod's start: hands its registries to the mod bus and registers its advancement criterion.
 */
@Mod(ForagersInsight.MOD_ID)
public class ForagersInsight {
    public static final String MOD_ID = "foragersinsight";

    public ForagersInsight() {
        // Each DeferredRegister must join the mod bus during construction, or its entries are
        // never registered.
        final IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        FIBlocks.BLOCKS.register(bus);
        FIItems.ITEMS.register(bus);
        FIBlockEntityTypes.BLOCK_ENTITY_TYPES.register(bus);
        FIParticleTypes.PARTICLE_TYPES.register(bus);
        FIAdvancementCriteria.register();
        // Renderers and particle providers exist only on the client.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            // Registering the class itself subscribes only its static @SubscribeEvent methods.
            bus.register(FIClientEvents.class);
        }
    }
}
