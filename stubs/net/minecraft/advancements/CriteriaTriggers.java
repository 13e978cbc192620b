// Stand-in.
package net.minecraft.advancements;

import java.util.*;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.resources.ResourceLocation;

public final class CriteriaTriggers {
	public static final Map<ResourceLocation, SimpleCriterionTrigger<?>> CRITERIA = new HashMap<>();
	public static <T extends SimpleCriterionTrigger<?>> T m_10595_(T trigger) {
		// Duplicate ids overwrite here; the game throws.
		CRITERIA.put(trigger.m_7295_(), trigger);
		return trigger;
	}
}
