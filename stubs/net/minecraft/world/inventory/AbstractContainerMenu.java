// Stand-in.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;

public abstract class AbstractContainerMenu {
	public final int containerId;
	protected AbstractContainerMenu(int containerId) { this.containerId = containerId; }
	protected static void m_38869_(Container container, int size) {
		if (container.m_6643_() < size) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + size);
	}
}
