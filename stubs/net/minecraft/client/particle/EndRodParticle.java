// Stand-in: only its provider, with the texture list it was given.
package net.minecraft.client.particle;

public class EndRodParticle {
	public record Provider(String textures) {}
}
