/*
 * While ClickGuiScreen.noWeather is true, this cancels WorldRenderer.renderWeather at its head, so
 * no rain or snow geometry is submitted for that frame; with the flag off the original method runs
 * unchanged.
 */
package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.client.render.LightmapTextureManager;
import net.minecraft.client.render.WorldRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(WorldRenderer.class)
public class MixinWorldRenderer {

    // No Weather: rain and snow are not rendered
    @Inject(method = "renderWeather", at = @At("HEAD"), cancellable = true)
    private void onWeather(LightmapTextureManager manager, float tickDelta, double cameraX, double cameraY, double cameraZ, CallbackInfo callbackInfo) {
        if (ClickGuiScreen.noWeather) {
            callbackInfo.cancel();
        }
    }
}
