/*
 * Injected at the head of ClientWorld.Properties.getTimeOfDay, this returns 1000 while
 * ClickGuiScreen.alwaysDay is true, and setting the return value on the cancellable callback skips
 * the original method body; with the flag off the stored time comes back.
 */
package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.client.world.ClientWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ClientWorld.Properties.class)
public class MixinClientWorldProperties {

    // Always Day: the client sees the time that the time command calls day
    @Inject(method = "getTimeOfDay", at = @At("HEAD"), cancellable = true)
    private void onTimeOfDay(CallbackInfoReturnable<Long> callbackInfo) {
        if (ClickGuiScreen.alwaysDay) {
            callbackInfo.setReturnValue(1000L);
        }
    }
}
