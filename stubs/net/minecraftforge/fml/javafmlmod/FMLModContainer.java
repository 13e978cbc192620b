// Stand-in: loads one mod as Forge does on a client, once per JVM.
package net.minecraftforge.fml.javafmlmod;

import java.util.stream.Stream;
import net.minecraft.world.item.Items;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.ForgeRegistries;

public final class FMLModContainer {
	private static boolean loaded;

	public static synchronized void load(Class<?> modClass) {
		if (loaded) return;
		loaded = true;
		try {
			Class.forName(Items.class.getName()); // the game's own items come first
			FMLEnvironment.dist = Dist.CLIENT;
			IEventBus bus = new IEventBus();
			FMLJavaModLoadingContext.current = new FMLJavaModLoadingContext(bus);
			modClass.getConstructor().newInstance();
			// Each registry's RegisterEvent, then the client's events.
			Stream.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES, ForgeRegistries.PARTICLE_TYPES,
					new EntityRenderersEvent.RegisterRenderers(), new RegisterParticleProvidersEvent()).forEach(bus::post);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
