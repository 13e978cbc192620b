/*
 * Draws a block entity's revealed item inside its block, lifted higher as the entity's progress
 * grows. Nothing is drawn until the entity has a level, a non-empty item and a progress above
 * zero. The item renderer is taken once from the provider context and reused on every call.
 */
package com.daldador.foragersinsight.client.render.blockentity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.daldador.foragersinsight.common.block.entity.suspiciouslitter.SuspiciousLitterBlockEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

/**
 * Renders the revealed item above the suspicious litter, raised further
 * the higher the progress is.
 */
public class SuspiciousLitterRenderer implements BlockEntityRenderer<SuspiciousLitterBlockEntity> {

    private final ItemRenderer itemRenderer;

    public SuspiciousLitterRenderer(BlockEntityRendererProvider.Context context) {
        this.itemRenderer = context.m_234447_();
    }

    @Override
    public void m_6922_(SuspiciousLitterBlockEntity blockEntity, float partialTicks,
                       PoseStack poseStack, MultiBufferSource bufferSource,
                       int packedLight, int packedOverlay) {
        // An entity with no level yet is skipped; the same level is passed to the item renderer
        // below.
        if (blockEntity.m_58904_() == null) {
            return;
        }

        ItemStack item = blockEntity.getRevealedItem();
        if (item.m_41619_()) {
            return;
        }

        // Zero or negative progress draws nothing, so an entity that already holds a revealed item
        // still stays invisible until progress starts.
        float progress = blockEntity.getProgress();
        if (progress <= 0f) {
            return;
        }

        // Pushed here and popped at the end so the translate and scale below stay local to this
        // item and don't carry over to later drawing with the same stack.
        poseStack.m_85836_();
        // Centres the item at 0.5 on both horizontal axes and lifts it with progress: progress 0.5
        // gives a height of 0.25 + 0.175 = 0.425, and progress 1 gives 0.6.
        poseStack.m_85837_(0.5d, 0.25d + progress * 0.35d, 0.5d);
        poseStack.m_85841_(0.8f, 0.8f, 0.8f);

        // Uses the ground display context, the incoming light, the fixed OverlayTexture.f_118083_
        // in place of packedOverlay, and a seed of 0.
        itemRenderer.m_269128_(item, ItemDisplayContext.GROUND, packedLight,
                OverlayTexture.f_118083_, poseStack, bufferSource, blockEntity.m_58904_(), 0);

        poseStack.m_85849_();
    }
}
