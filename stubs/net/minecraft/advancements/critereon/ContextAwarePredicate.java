// Stand-in.
package net.minecraft.advancements.critereon;

public final class ContextAwarePredicate {
	public static final ContextAwarePredicate ANY = new ContextAwarePredicate();
}
