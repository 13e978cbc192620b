// Stand-in.
package net.minecraft.client.renderer.entity;

import java.util.*;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;

public class ItemRenderer {
	public record Drawn(ItemStack stack, double[] pose) {}
	public final List<Drawn> drawn = new ArrayList<>();
	public void m_269128_(ItemStack stack, ItemDisplayContext context, int light, int overlay, PoseStack poseStack,
			MultiBufferSource buffers, Level level, int seed) {
		// Records stack and pose; the game's renderer draws instead.
		drawn.add(new Drawn(stack, poseStack.pose()));
	}
}
