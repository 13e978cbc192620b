// Stand-in: saved by the item's registry name; a copy shares the tag.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack(null, 0);
	private final Item item;
	private int count, damage;
	private CompoundTag tag;
	public ItemStack(Item item) { this(item, 1); }
	public ItemStack(Item item, int count) { this.item = item; this.count = count; }
	public boolean m_41619_() { return item == null || count <= 0; }
	public boolean m_150930_(Item other) { return !m_41619_() && item == other; }
	public Item m_41720_() { return item; }
	public int m_41613_() { return count; }
	public void m_41764_(int count) { this.count = count; }
	public void m_41774_(int amount) { count -= amount; }
	public int getDamageValue() { return damage; }
	public boolean m_41782_() { return tag != null; }
	public CompoundTag m_41783_() { return tag; }
	public CompoundTag m_41784_() { return tag == null ? tag = new CompoundTag() : tag; }
	/**
	 * Unlike the game, no client-side, creative-mode or Unbreaking checks apply here, so damage
	 * always accrues.
	 */
	public <T extends LivingEntity> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
		if (item == null || item.maxDamage <= 0 || (damage += amount) < item.maxDamage) return;
		onBroken.accept(entity);
		count--;
		damage = 0;
	}
	public ItemStack m_41777_() { return m_41712_(m_41739_(new CompoundTag())); }
	public CompoundTag m_41739_(CompoundTag out) {
		out.m_128359_("id", "" + ForgeRegistries.ITEMS.getKey(item));
		out.m_128405_("Count", count);
		if (tag != null) out.m_128365_("tag", tag);
		return out;
	}
	public static ItemStack m_41712_(CompoundTag in) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(in.m_128461_("id")));
		if (item == null) return f_41583_;
		ItemStack stack = new ItemStack(item, in.m_128451_("Count"));
		stack.tag = in.m_128441_("tag") ? in.m_128469_("tag") : null;
		return stack;
	}
}
