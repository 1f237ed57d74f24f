/*
 * Stops the blur step for ComboPositionPickerScreen and ComboSettingsScreen by cancelling
 * applyBlur at its start, while every other screen blurs as before.
 */
package com.welvavia.mixin;

import com.welvavia.ComboPositionPickerScreen;
import com.welvavia.ComboSettingsScreen;

import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_437.class)
public class ScreenMixin {

    // Lai pozīciju picker un settings ekrāns neaizmiglo apakšā esošo ekrānu.
    @Inject(method = "applyBlur()V", at = @At("HEAD"), cancellable = true)
    private void cancelBlur(CallbackInfo ci) {
        // Casting to Object lets instanceof test the runtime screen, because the mixin class
        // itself is unrelated to those types.
        if ((Object) this instanceof ComboPositionPickerScreen ||
            (Object) this instanceof ComboSettingsScreen) {
            ci.cancel();
        }
    }
}
