/*
 * At the head of GameRenderer.tiltViewWhenHurt, this cancels the call while
 * ClickGuiScreen.noHurtCam is true, so the hurt tilt is never applied to the matrix stack; with
 * the flag off the original method runs.
 */
package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.client.render.GameRenderer;
import net.minecraft.client.util.math.MatrixStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(GameRenderer.class)
public class MixinGameRenderer {

    // No HurtCam: the view is not tilted when the player is hurt
    @Inject(method = "tiltViewWhenHurt", at = @At("HEAD"), cancellable = true)
    private void onHurtCam(MatrixStack matrices, float tickDelta, CallbackInfo callbackInfo) {
        if (ClickGuiScreen.noHurtCam) {
            callbackInfo.cancel();
        }
    }
}
