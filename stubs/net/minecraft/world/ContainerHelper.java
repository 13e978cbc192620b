// Stand-in: slots are saved under their numbers.
package net.minecraft.world;

import java.util.List;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
	public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
		CompoundTag slots = new CompoundTag();
		for (int i = 0; i < items.size(); i++) if (!items.get(i).m_41619_()) slots.m_128365_("" + i, items.get(i).m_41739_(new CompoundTag()));
		tag.m_128365_("Items", slots);
		return tag;
	}

	public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
		CompoundTag slots = tag.m_128469_("Items");
		for (int i = 0; i < items.size(); i++) if (slots.m_128441_("" + i)) items.set(i, ItemStack.m_41712_(slots.m_128469_("" + i)));
	}

	/**
	 * Unlike the game, bad slots, empty stacks and amounts below one are not turned into an empty
	 * result.
	 */
	public static ItemStack m_18969_(List<ItemStack> items, int slot, int amount) {
		ItemStack part = items.get(slot).m_41777_();
		part.m_41764_(Math.min(amount, part.m_41613_()));
		items.get(slot).m_41774_(part.m_41613_());
		return part;
	}

	public static ItemStack m_18966_(List<ItemStack> items, int slot) { return items.set(slot, ItemStack.f_41583_); }
}
