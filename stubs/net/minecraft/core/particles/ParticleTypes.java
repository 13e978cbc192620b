// Stand-in.
package net.minecraft.core.particles;

public final class ParticleTypes {
	public static final SimpleParticleType f_123777_ = new SimpleParticleType(true); // campfire cosy smoke
	public static final SimpleParticleType f_123795_ = new SimpleParticleType(false); // bubble
}
