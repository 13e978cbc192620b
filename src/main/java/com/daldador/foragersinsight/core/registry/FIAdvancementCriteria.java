/*
 * Defines the mod's only advancement trigger, scentsational, and registers it with the game's
 * trigger list. Its instances have no conditions beyond the player predicate every criterion
 * carries. ForagersInsight calls register once from its constructor, and the game rejects a second
 * registration of the same id.
 */
package com.daldador.foragersinsight.core.registry;

import com.daldador.foragersinsight.core.ForagersInsight;
import com.google.gson.JsonObject;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.advancements.critereon.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

import org.jetbrains.annotations.NotNull;

public final class FIAdvancementCriteria {
    public static final ScentsationalTrigger SCENTSATIONAL = new ScentsationalTrigger();

    // Advancements only listen to registered triggers.
    public static void register() {
        CriteriaTriggers.m_10595_(SCENTSATIONAL);
    }

    // Fires when a player lights a diffuser; it has no conditions of its own.
    public static class ScentsationalTrigger extends SimpleCriterionTrigger<AbstractCriterionTriggerInstance> {
        /**
         * Advancement JSON names the trigger by this id, foragersinsight:scentsational, and the
         * diffuser test checks that string.
         */
        private static final ResourceLocation ID = new ResourceLocation(ForagersInsight.MOD_ID, "scentsational");

        @Override
        public @NotNull ResourceLocation m_7295_() {
            return ID;
        }

        @Override
        protected @NotNull AbstractCriterionTriggerInstance m_7214_(@NotNull final JsonObject json,
                                                                    @NotNull final ContextAwarePredicate player,
                                                                    @NotNull final DeserializationContext context) {
            // An empty anonymous subclass, since the base class is abstract; it keeps only the id
            // and the player predicate.
            return new AbstractCriterionTriggerInstance(ID, player) {
            };
        }

        public void trigger(@NotNull final ServerPlayer player) {
            // The always-true test means every listening instance whose player predicate passes is
            // granted.
            this.m_66234_(player, instance -> true);
        }
    }
}
