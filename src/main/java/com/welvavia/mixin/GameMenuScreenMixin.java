/*
 * Adds a "Combo Settings" button after the target screen's method_25426 completes, so it is added
 * after the screen's own widgets; pressing it opens ComboSettingsScreen with the current screen as
 * its parent.
 */
package com.welvavia.mixin;

import com.welvavia.ComboSettingsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_433;
import net.minecraft.class_437;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_433.class)
public abstract class GameMenuScreenMixin extends class_437 {

    protected GameMenuScreenMixin(class_2561 title) {
        super(title);
    }

    // Pievienojam savu pogu pauzes izvēlnē (ESC), apakšējā labajā stūrī.
    @Inject(method = "method_25426()V", at = @At("TAIL"))
    private void addComboSettingsButton(CallbackInfo ci) {
        int w = 120;
        int h = 20;
        // The button is anchored 4 pixels in from the right and bottom edges: with sizes 320 by
        // 240 it sits at x 196, y 216.
        this.method_37063(class_4185.method_46430(
                class_2561.method_43470("Combo Settings"),
                btn -> this.field_22787.method_1507(new ComboSettingsScreen(this))
        ).method_46434(this.field_22789 - w - 4, this.field_22790 - h - 4, w, h).method_46431());
    }
}
