/*
 * When the lowShield option is on, shrinks the first-person shield to 80 percent and lowers it by
 * 0.2. The injection runs at the head of renderFirstPersonItem, so the transform is on the matrix
 * stack before the item is drawn.
 */
package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.client.network.AbstractClientPlayerEntity;
import net.minecraft.client.render.VertexConsumerProvider;
import net.minecraft.client.render.item.HeldItemRenderer;
import net.minecraft.client.util.math.MatrixStack;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.Hand;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HeldItemRenderer.class)
public class MixinHeldItemRenderer {

    @Inject(method = "renderFirstPersonItem", at = @At("HEAD"))
    private void onShield(AbstractClientPlayerEntity player, float tickDelta, float pitch, Hand hand, float swingProgress, ItemStack item, float equipProgress, MatrixStack matrices, VertexConsumerProvider vertexConsumers, int light, CallbackInfo callbackInfo) {
        if (item.isOf(Items.SHIELD) && ClickGuiScreen.lowShield) {
            // Translating first keeps the drop at 0.2 in unscaled units; the scale then shrinks
            // the shield about the lowered origin.
            matrices.translate(0.0, -0.2, 0.0);
            matrices.scale(0.8f, 0.8f, 0.8f);
        }
    }
}
