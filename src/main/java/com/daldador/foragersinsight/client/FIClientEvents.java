/*
 * Sets up client-side drawing for the mod's blocks and particles. Suspicious litter's block entity
 * gets a renderer, and each of the five scent particle types gets a sprite-set provider. Both
 * methods answer mod-bus events, and ForagersInsight registers this class there only on the
 * client.
 */
package com.daldador.foragersinsight.client;

import com.daldador.foragersinsight.client.render.blockentity.SuspiciousLitterRenderer;
import com.daldador.foragersinsight.core.registry.*;

import java.util.stream.Stream;

import net.minecraft.client.particle.EndRodParticle;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import org.jetbrains.annotations.NotNull;

/**
 * Client-only registrations, on the mod bus.
 */
public final class FIClientEvents {
    @SubscribeEvent
    public static void registerRenderers(@NotNull final EntityRenderersEvent.RegisterRenderers event) {
        // The litter block draws its own model, and this renderer only adds the hidden item.
        event.registerBlockEntityRenderer(FIBlockEntityTypes.SUSPICIOUS_LITTER.get(), SuspiciousLitterRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticleProviders(@NotNull final RegisterParticleProvidersEvent event) {
        // The end rod's provider keeps the drift speed the diffuser gives each scent particle.
        Stream.of(FIParticleTypes.ROSE_SCENT, FIParticleTypes.CONIFEROUS_SCENT, FIParticleTypes.FLORAL_SCENT,
                        FIParticleTypes.FLORAL_II_SCENT, FIParticleTypes.FOUL_SCENT)
                .forEach(scent -> event.registerSpriteSet(scent.get(), EndRodParticle.Provider::new));
    }
}
