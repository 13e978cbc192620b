// Stand-in: a tag is the set of its members, as the game's tag data would give it.
package net.minecraft.tags;

import java.util.Set;
import net.minecraft.world.level.material.*;

public final class FluidTags {
	public static final Set<FluidState> f_13131_ = Set.of(Fluids.f_76193_);
}
