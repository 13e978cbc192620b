// Stand-in.
package net.minecraft.world.entity;

import java.util.EnumMap;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;

public class LivingEntity {
	private final EnumMap<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
	public ItemStack m_21120_(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.f_41583_); }
	public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
	/**
	 * No swing animation here, unlike the game.
	 */
	public void m_21190_(InteractionHand hand) {}
}
