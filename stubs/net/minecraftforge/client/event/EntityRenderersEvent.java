// Stand-in: block entity renderers only, kept as the game keeps their providers.
package net.minecraftforge.client.event;

import java.util.*;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.entity.*;

public class EntityRenderersEvent {
	public static class RegisterRenderers extends EntityRenderersEvent {
		private static final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> PROVIDERS = new HashMap<>();

		public <T extends BlockEntity> void registerBlockEntityRenderer(BlockEntityType<? extends T> type, BlockEntityRendererProvider<T> provider) {
			PROVIDERS.put(type, provider);
		}

		/** The renderer for a type, made as the client makes it when it loads its resources. */
		@SuppressWarnings("unchecked")
		public static <T extends BlockEntity> BlockEntityRenderer<T> create(BlockEntityType<T> type, BlockEntityRendererProvider.Context context) {
			return ((BlockEntityRendererProvider<T>) PROVIDERS.get(type)).create(context);
		}
	}
}
