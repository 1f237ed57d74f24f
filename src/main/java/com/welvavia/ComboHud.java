/*
 * Draws up to two HUD lines each frame, crit streak first and then combo streak, with counts from
 * ComboData and layout, colors and switches from ConfigManager. init must run once to register the
 * single instance. onHudRender wraps render so any Exception is swallowed and the frame just stops
 * drawing. Each line is a label in labelColor followed by the number in its own color.
 */
package com.welvavia;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public class ComboHud implements HudRenderCallback {

    /**
     * The combo line moves down by this only when the crit line was drawn, so a lone combo line
     * sits at the configured y.
     */
    private static final int LINE_HEIGHT = 12;

    public static void init() {
        HudRenderCallback.EVENT.register(new ComboHud());
    }

    @Override
    public void onHudRender(class_332 drawContext, class_9779 tickCounter) {
        try {
            render(drawContext);
        } catch (Exception e) {
            // Silently ignore render errors to prevent crashes
        }
    }

    private void render(class_332 context) {
        if (!ConfigManager.isEnabled()) return;

        // Drawing stops unless the class_310 instance and its field_1724 and field_1687 are all
        // non-null.
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        if (mc.field_1724 == null) return;
        if (mc.field_1687 == null) return;

        // Don't render when the F3 debug overlay is shown
        if (mc.method_53526().method_53536()) return;

        int critStreak = ComboData.getCriticalStreak();
        int comboStreak = ComboData.getComboStreak();

        boolean showCrit = ConfigManager.showCritStreak() && critStreak > 0;
        boolean showCombo = ConfigManager.showComboStreak() && comboStreak > 0;

        // When both counters are zero or switched off, it returns before the text renderer or any
        // position is fetched.
        if (!showCrit && !showCombo) return;

        class_327 textRenderer = mc.field_1772;
        if (textRenderer == null) return;

        int x = ConfigManager.getXPosition();
        int y = ConfigManager.getYPosition();
        boolean shadow = ConfigManager.showShadow();
        int critColor = ConfigManager.getCritColor();
        int comboColor = ConfigManager.getComboColor();
        int labelColor = ConfigManager.getLabelColor();

        // Render using absolute position (no scale transformation)
        int currentY = y;

        // Determine horizontal alignment based on preset
        String preset = ConfigManager.getPositionPreset();
        // Alignment comes from the preset string. Any name containing RIGHT ends the text at x.
        // BOTTOM_CENTER and CENTER center it on x, while TOP_CENTER, the hotbar presets and CUSTOM
        // draw rightward from x.
        boolean alignRight = preset.contains("RIGHT");
        boolean alignCenter = preset.contains("CENTER") && !preset.equals("TOP_CENTER") || preset.equals("CENTER");

        // Crit Streak
        if (showCrit) {
            String label = "☠ Crit Streak: ";
            String value = String.valueOf(critStreak);
            String fullText = label + value;

            int drawX = x;
            if (alignRight) {
                // The full string is measured so the line ends at x. For example, a 90-pixel line
                // with x=300 starts at 210, and when centered it starts at 255.
                drawX = x - textRenderer.method_1727(fullText);
            } else if (alignCenter) {
                drawX = x - textRenderer.method_1727(fullText) / 2;
            }

            // Both parts start from one drawX, and the number is offset by the label's measured
            // width so it begins where the label ends. The other branch uses method_51433 with
            // false as its last argument.
            if (shadow) {
                context.method_25303(textRenderer, label, drawX, currentY, labelColor);
                int labelWidth = textRenderer.method_1727(label);
                context.method_25303(textRenderer, value, drawX + labelWidth, currentY, critColor);
            } else {
                context.method_51433(textRenderer, label, drawX, currentY, labelColor, false);
                int labelWidth = textRenderer.method_1727(label);
                context.method_51433(textRenderer, value, drawX + labelWidth, currentY, critColor, false);
            }
            currentY += LINE_HEIGHT;
        }

        // Combo Streak
        if (showCombo) {
            String label = "⚔ Combo Streak: ";
            String value = String.valueOf(comboStreak);
            String fullText = label + value;

            int drawX = x;
            if (alignRight) {
                drawX = x - textRenderer.method_1727(fullText);
            } else if (alignCenter) {
                drawX = x - textRenderer.method_1727(fullText) / 2;
            }

            if (shadow) {
                context.method_25303(textRenderer, label, drawX, currentY, labelColor);
                int labelWidth = textRenderer.method_1727(label);
                context.method_25303(textRenderer, value, drawX + labelWidth, currentY, comboColor);
            } else {
                context.method_51433(textRenderer, label, drawX, currentY, labelColor, false);
                int labelWidth = textRenderer.method_1727(label);
                context.method_51433(textRenderer, value, drawX + labelWidth, currentY, comboColor, false);
            }
        }
    }
}
