// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;

public class HopperMenu extends AbstractContainerMenu {
	public final Container hopper;
	/**
	 * Unlike the game, adds no slots.
	 */
	public HopperMenu(int containerId, Inventory inventory, Container container) {
		super(containerId);
		m_38869_(container, 5);
		hopper = container;
	}
}
