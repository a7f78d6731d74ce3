/*
 * At the head of the static renderFireOverlay, while ClickGuiScreen.lowFire is true, this moves
 * the caller's matrix stack 0.3 down on y before the original draws the fire overlay.
 */
package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.client.MinecraftClient;
import net.minecraft.client.gui.hud.InGameOverlayRenderer;
import net.minecraft.client.util.math.MatrixStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(InGameOverlayRenderer.class)
public class MixinInGameOverlayRenderer {

    // Low Fire: the first-person fire overlay is drawn lower
    @Inject(method = "renderFireOverlay", at = @At("HEAD"))
    private static void onFire(MinecraftClient client, MatrixStack matrices, CallbackInfo callbackInfo) {
        if (ClickGuiScreen.lowFire) {
            // The injection does not cancel, so the original method draws with this offset
            // applied.
            matrices.translate(0.0, -0.3, 0.0);
        }
    }
}
