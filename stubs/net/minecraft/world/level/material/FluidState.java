// Stand-in: a fluid here is its one state, a still source.
package net.minecraft.world.level.material;

import java.util.Set;
import net.minecraft.world.level.LevelReader;

public record FluidState(int tickDelay) {
	public boolean m_205070_(Set<FluidState> tag) { return tag.contains(this); }
	public int m_6718_(LevelReader level) { return tickDelay; }
	public FluidState m_76068_(boolean falling) { return this; }
}
