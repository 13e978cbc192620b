// Stand-in.
package net.minecraft.advancements.critereon;

import java.util.function.Predicate;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends AbstractCriterionTriggerInstance> {
	public abstract ResourceLocation m_7295_();
	protected abstract T m_7214_(JsonObject json, ContextAwarePredicate player, DeserializationContext context);
	/** Advancements listen only to registered triggers; the instance is the one a criterion with no conditions makes. */
	protected void m_66234_(ServerPlayer player, Predicate<T> predicate) {
		if (CriteriaTriggers.CRITERIA.get(m_7295_()) == this
				&& predicate.test(m_7214_(new JsonObject(), ContextAwarePredicate.ANY, new DeserializationContext()))) {
			player.triggered.add(m_7295_());
		}
	}
}
