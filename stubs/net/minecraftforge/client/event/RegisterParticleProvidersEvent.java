// Stand-in: the providers are kept as the game's particle engine keeps them.
package net.minecraftforge.client.event;

import java.util.*;
import java.util.function.Function;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent {
	public static final Map<ParticleType<?>, Object> providers = new HashMap<>();

	/** The provider is handed the particle's texture list, assets/NAMESPACE/particles/PATH.json. */
	public void registerSpriteSet(ParticleType<?> type, Function<String, ?> registration) {
		ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
		providers.put(type, registration.apply("/assets/" + id.namespace() + "/particles/" + id.path() + ".json"));
	}
}
