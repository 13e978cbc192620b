// Stand-in.
package net.minecraft.advancements.critereon;

import net.minecraft.resources.ResourceLocation;

public abstract class AbstractCriterionTriggerInstance {
	/**
	 * Ignores both arguments, which the game's class keeps.
	 */
	protected AbstractCriterionTriggerInstance(ResourceLocation criterion, ContextAwarePredicate player) {}
}
