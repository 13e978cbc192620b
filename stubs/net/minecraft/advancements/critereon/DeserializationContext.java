// Stand-in.
package net.minecraft.advancements.critereon;

public final class DeserializationContext {}
