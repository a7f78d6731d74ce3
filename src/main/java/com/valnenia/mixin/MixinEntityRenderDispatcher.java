package com.valnenia.mixin;

import com.valnenia.ClickGuiScreen;

import net.minecraft.class_1297;
import net.minecraft.class_238;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_898;
import net.minecraft.class_9974;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_898.class)
public class MixinEntityRenderDispatcher {

    // Force hitbox rendering on while the hitboxes option is enabled
    @Inject(method = "method_3958", at = @At("HEAD"), cancellable = true)
    private void toggleHitboxes(CallbackInfoReturnable<Boolean> cir) {
        if (ClickGuiScreen.hitboxes) {
            // Setting a return value at HEAD also skips the original method's body.
            cir.setReturnValue(true);
        }
    }

    // Intercept hitbox renders to draw them in the configured color
    @Inject(method = "method_3956", at = @At("HEAD"), cancellable = true)
    private static void onRenderHitbox(
            class_4587 matrices, class_4588 vertices, class_1297 entity, float tickDelta,
            float red, float green, float blue, CallbackInfo ci
    ) {
        if (ClickGuiScreen.hitboxes) {
            ci.cancel(); // Skip the default hitbox drawing

            // The bounding box is shifted by minus the entity's position so it is drawn relative
            // to the entity instead of at world coordinates.
            class_238 box = entity.method_5829().method_989(-entity.method_23317(), -entity.method_23318(), -entity.method_23321());
            // The configured channels are on a 0–255 scale and the draw call takes 0.0–1.0, so 255
            // becomes 1.0 and 128 becomes about 0.502.
            float r = ClickGuiScreen.r / 255.0f;
            float g = ClickGuiScreen.g / 255.0f;
            float b = ClickGuiScreen.b / 255.0f;

            // Draw the entity's bounding box outline with the configured color
            class_9974.method_62295(matrices, vertices, box, r, g, b, 1.0f);
        }
    }
}
