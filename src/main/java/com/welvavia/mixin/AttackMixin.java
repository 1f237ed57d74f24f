/*
 * Counts qualifying attacks by the local client's player as critical hits or combos in ComboData.
 * A hook at the start of the attack method of class_1657 exits when ConfigManager reports
 * disabled, then welvavia$handleAttack filters to the local player hitting a class_1309. It
 * computes the charged flag once and passes it to both predicates, and each predicate that passes
 * bumps its own counter.
 */
package com.welvavia.mixin;

import com.welvavia.WelvaViaClient;
import com.welvavia.ComboData;
import com.welvavia.ConfigManager;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 콤보/치명타 판별 Mixin
 */
@Mixin(class_1657.class)
public class AttackMixin {

    /**
     * HEAD injection runs this before the original method body on every call.
     */
    @Inject(method = "method_7324(Lnet/minecraft/class_1297;)V", at = @At("HEAD"))
    private void welvavia$onPlayerAttack(class_1297 target, CallbackInfo ci) {
        // Any exception is logged and swallowed, so a counting failure never escapes into the
        // attack call.
        try {
            if (!ConfigManager.isEnabled()) return;
            welvavia$handleAttack(target);
        } catch (Exception e) {
            WelvaViaClient.LOGGER.error("[WelvaVia] Attack error", e);
        }
    }

    @Unique
    private void welvavia$handleAttack(class_1297 target) {
        // The cast through Object is the usual Mixin way to reach the instance this code is
        // injected into.
        class_1657 player = (class_1657) (Object) this;
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.field_1687 == null) return;
        if (mc.field_1724 == null) return;
        // Reference equality, so only the exact instance held in mc.field_1724 is counted.
        if (player != mc.field_1724) return;
        if (target == null) return;
        if (!(target instanceof class_1309)) return;

        // 쿨다운 90% 초과 확인
        float cooldown = player.method_7261(0.5F);
        // The comparison is strict: 0.95 counts as charged, but exactly 0.9 does not.
        boolean charged = cooldown > 0.9F;

        // 치명타 판별
        if (welvavia$isCritical(player, charged)) {
            ComboData.addCritical();
        }

        // 콤보 판별
        if (welvavia$isCombo(player, charged)) {
            ComboData.addCombo();
        }
    }

    /**
     * 치명타 조건:
     * 쿨다운 90% 초과 + yVelocity < -0.1 + onGround=false
     * + 사다리 등반/물속/탑승/달리기 아님
     * + 실명/느린 낙하 효과 없음
     */
    @Unique
    private boolean welvavia$isCritical(class_1657 player, boolean charged) {
        if (!charged) return false;

        double velocityY = player.method_18798().field_1351;
        // For example, -0.08 fails this check and -0.2 passes it.
        boolean isFalling = velocityY < -0.1;
        if (!isFalling) return false;

        if (player.method_24828()) return false;
        if (player.method_6101()) return false;
        if (player.method_5799()) return false;

        if (player.method_6059(class_1294.field_5919)) return false;
        if (player.method_6059(class_1294.field_5906)) return false;

        if (player.method_5765()) return false;
        // This rejects when method_5624 is true, while welvavia$isCombo requires it to be true, so
        // a single attack never adds both a critical and a combo.
        if (player.method_5624()) return false;

        return true;
    }

    /**
     * 콤보 조건:
     * 쿨다운 90% 초과
     * + 달리기 중
     */
    @Unique
    private boolean welvavia$isCombo(class_1657 player, boolean charged) {
        if (!charged) return false;
        if (!player.method_5624()) return false;
        return true;
    }
}
