// Stand-in.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public final class Items {
	public static final Item f_42409_ = register("flint_and_steel", new Item(new Item.Properties().m_41503_(64)));
	/**
	 * Plain Item here; the game's places a block.
	 */
	public static final Item f_42208_ = register("rose_bush", new Item(new Item.Properties()));
	public static final Item f_42583_ = register("rotten_flesh", new Item(new Item.Properties()));
	private static Item register(String name, Item item) {
		return ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
	}
}
