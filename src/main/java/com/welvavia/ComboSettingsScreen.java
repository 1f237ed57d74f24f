/*
 * Builds a scrolling settings panel whose controls write straight into ComboConfig's static fields
 * as they change. method_25426 creates each widget at y 0 and records its content offset in
 * entries. It then derives maxScroll from the total content height, and reposition places each
 * widget at TITLE_BOTTOM + naturalY - scrollOffset. Scroll events only change scrollOffset and
 * call reposition again, and drawing places the color labels and swatches from the same offset.
 * Each color gets three ChannelSliders that share one getter/setter pair, each slider replacing
 * one byte of the RGB value.
 */
package com.welvavia;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;

public class ComboSettingsScreen extends class_437 {
    private final class_437 parent;

    // Panel layout — set during init
    private int panelX;    // left edge of centered control panel
    private int panelW;    // width of panel
    private int swatchX;   // left edge of color preview swatch
    private boolean showSwatch;
    private int textColorLabelY;
    private int flashColorLabelY;

    // Scrolling
    private int scrollOffset = 0;
    private int maxScroll = 0;
    private static final int TITLE_BOTTOM = 28;

    private record ScrollEntry(class_339 widget, int naturalY) {}
    private final List<ScrollEntry> entries = new ArrayList<>();

    public ComboSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Combo Counter Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // Clearing stops entries from keeping widgets of an earlier layout if method_25426 runs
        // again; scrollOffset carries over and is later clamped to the new maxScroll.
        entries.clear();
        scrollOffset = Math.max(scrollOffset, 0);

        int cx = field_22789 / 2;
        // Width 400 gives panelX 80 and swatchX 328, and 364 < 400 shows the swatch. Width 300
        // gives swatchX 278, and 314 fails, so the swatch is hidden.
        panelW = Math.min(240, field_22789 - 20);
        panelX = cx - panelW / 2;              // left edge of panel
        swatchX = panelX + panelW + 8;         // swatch just right of panel
        showSwatch = (swatchX + 36 < field_22789);

        int y = 6;

        // Widgets are built at y 0. addScrolled records the content y, and reposition places them.
        addScrolled(mkCheck("Detect Players", ComboConfig.detectPlayers, v -> ComboConfig.detectPlayers = v), y);
        y += 22;

        addScrolled(mkCheck("Detect Mobs", ComboConfig.detectMobs, v -> ComboConfig.detectMobs = v), y);
        y += 22;

        addScrolled(mkCheck("Detect Other Entities", ComboConfig.detectEntities, v -> ComboConfig.detectEntities = v), y);
        y += 30;

        textColorLabelY = y;   // relative: position where "Text Color:" label appears
        y += 10;
        addColorSliders(y, () -> ComboConfig.textColor, v -> ComboConfig.textColor = v);
        y += 62;               // 3 sliders × 20px

        // The slider maps textScale 0.5..4.0 onto 0..1, and both overrides invert that with 0.5 +
        // value * 3.5, so the default 1.5 starts near 0.286. The initializer runs method_25346 so
        // the label exists at creation.
        addScrolled(new class_357(panelX, 0, panelW, 20, class_2561.method_43473(),
                (ComboConfig.textScale - 0.5) / 3.5) {
            { method_25346(); }
            protected void method_25346() {
                ComboConfig.textScale = (float)(0.5 + field_22753 * 3.5);
                method_25355(class_2561.method_43470(String.format("Text Size: %.1f", ComboConfig.textScale)));
            }
            protected void method_25344() {
                ComboConfig.textScale = (float)(0.5 + field_22753 * 3.5);
            }
        }, y);
        y += 24;

        addScrolled(class_4185.method_46430(class_2561.method_43470("Set Position (drag)"),
                        btn -> field_22787.method_1507(new ComboPositionPickerScreen(this)))
                .method_46434(panelX, 0, panelW, 20).method_46431(), y);
        y += 30;

        addScrolled(mkCheck("Show Milestone Messages", ComboConfig.showMilestones, v -> ComboConfig.showMilestones = v), y);
        y += 30;

        flashColorLabelY = y;  // relative
        y += 10;
        addColorSliders(y, () -> ComboConfig.flashColor, v -> ComboConfig.flashColor = v);
        y += 62;

        addScrolled(class_4185.method_46430(class_2561.method_43470("Done"), btn -> field_22787.method_1507(parent))
                .method_46434(cx - 50, 0, 100, 20).method_46431(), y);
        y += 24;

        // With this layout, content ends at y 332. Height 240 gives visibleH 208 and maxScroll
        // 124, and any height of 364 or more gives 0, which turns off scrolling.
        int visibleH = field_22790 - TITLE_BOTTOM - 4;
        maxScroll = Math.max(0, y - visibleH);
        scrollOffset = Math.min(scrollOffset, maxScroll);
        reposition();
    }

    private <T extends class_339> T addScrolled(T w, int naturalY) {
        entries.add(new ScrollEntry(w, naturalY));
        method_37063(w);
        return w;
    }

    private void reposition() {
        // Example: Done has naturalY 308, so at scrollOffset 124 it sits at 28 + 308 - 124 = 212.
        for (var e : entries) e.widget().method_46419(TITLE_BOTTOM + e.naturalY() - scrollOffset);
    }

    @Override
    public boolean method_25401(double mx, double my, double horiz, double vert) {
        // Each wheel unit moves 12 px, and upward input lowers the offset. The cast truncates, so
        // input under 1/12 of a unit moves nothing.
        scrollOffset = clamp(scrollOffset + (int)(-vert * 12), 0, maxScroll);
        reposition();
        return true;
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_25420(ctx, mouseX, mouseY, delta);

        // Widgets and color sections are drawn between this call and method_44380. The title bar
        // comes after them, so content scrolled up stays behind it.
        ctx.method_44379(0, TITLE_BOTTOM, field_22789, field_22790);
        super.method_25394(ctx, mouseX, mouseY, delta);

        // Labels + color swatches (scroll with content)
        int tcY = TITLE_BOTTOM + textColorLabelY - scrollOffset;
        int fcY = TITLE_BOTTOM + flashColorLabelY - scrollOffset;
        drawColorSection(ctx, tcY, "Text Color:", ComboConfig.textColor);
        drawColorSection(ctx, fcY, "Flash Color:", ComboConfig.flashColor);

        ctx.method_44380();

        // Title bar (always at top, over content)
        int tw = field_22793.method_27525(field_22785);
        ctx.method_25294(0, 0, field_22789, TITLE_BOTTOM, 0xFF222222);
        ctx.method_51439(field_22793, field_22785, (field_22789 - tw) / 2, 9, 0xFFFFFFFF, true);

        if (maxScroll > 0) renderScrollbar(ctx);
    }

    private void drawColorSection(class_332 ctx, int y, String label, int rgb) {
        // Sections whose label y is above 16 or below the bottom edge are skipped.
        if (y < 16 || y > field_22790) return; // off screen
        ctx.method_51439(field_22793, class_2561.method_43470(label), panelX, y, 0xFFAAAAAA, false);
        if (showSwatch) {
            // The swatch top lines up with the first slider at label y + 10, and a 36 px square
            // frames the 34 px color fill.
            int sy = y + 10;
            ctx.method_25294(swatchX - 1, sy - 1, swatchX + 35, sy + 35, 0xFF555555);
            ctx.method_25294(swatchX, sy, swatchX + 34, sy + 34, 0xFF000000 | rgb);
        }
    }

    /**
     * This is called only when maxScroll > 0, so the thumbY division never sees zero. Example:
     * height 240 and maxScroll 124 give trackH 208 and thumbH 208 * 208 / 332 = 130, and thumbY
     * runs from 30 at offset 0 to 108 at 124.
     */
    private void renderScrollbar(class_332 ctx) {
        int trackX = field_22789 - 4;
        int trackY1 = TITLE_BOTTOM + 2;
        int trackY2 = field_22790 - 2;
        int trackH = trackY2 - trackY1;
        int viewH = field_22790 - TITLE_BOTTOM - 4;
        int totalH = viewH + maxScroll;
        int thumbH = Math.max(16, trackH * viewH / totalH);
        int thumbY = trackY1 + (trackH - thumbH) * scrollOffset / maxScroll;
        ctx.method_25294(trackX, trackY1, trackX + 3, trackY2, 0x44FFFFFF);
        ctx.method_25294(trackX, thumbY, trackX + 3, thumbY + thumbH, 0xCCFFFFFF);
    }

    @Override public boolean method_25421() { return true; }
    @Override public void method_25419() { field_22787.method_1507(parent); }

    /**
     * Built at y 0 like every scrolled widget, since reposition sets y. The callback drops the
     * widget argument and passes only the new boolean to cb.
     */
    private class_4286 mkCheck(String label, boolean init, java.util.function.Consumer<Boolean> cb) {
        // x=panelX places the checkbox on the panel
        return class_4286.method_54787(class_2561.method_43470(label), field_22793).method_54789(panelX, 0).method_54794(init)
                .method_54791((w, v) -> cb.accept(v)).method_54788();
    }

    /**
     * The three sliders share get and set, so a change to one channel reads the current combined
     * color instead of a value captured at creation.
     */
    private void addColorSliders(int y, java.util.function.IntSupplier get, java.util.function.IntConsumer set) {
        addScrolled(new ChannelSlider(panelX, 0, panelW, 0, get, set), y);
        addScrolled(new ChannelSlider(panelX, 0, panelW, 1, get, set), y + 20);
        addScrolled(new ChannelSlider(panelX, 0, panelW, 2, get, set), y + 40);
    }

    private static int clamp(int v, int lo, int hi) { return v < lo ? lo : v > hi ? hi : v; }

    private static class ChannelSlider extends class_357 {
        private final int channel;
        private final java.util.function.IntSupplier getter;
        private final java.util.function.IntConsumer setter;

        ChannelSlider(int x, int y, int w, int ch,
                      java.util.function.IntSupplier getter, java.util.function.IntConsumer setter) {
            super(x, y, w, 20, class_2561.method_43473(), channelNorm(getter.getAsInt(), ch));
            this.channel = ch; this.getter = getter; this.setter = setter; method_25346();
        }

        private static double channelNorm(int rgb, int ch) {
            // Channel 0 reads bits 16-23, 1 reads bits 8-15 and any other value reads bits 0-7.
            // For 0xFF2222, channel 0 gives 1.0 and channel 1 gives 34/255.
            return switch (ch) { case 0 -> (rgb >> 16 & 0xFF) / 255.0; case 1 -> (rgb >> 8 & 0xFF) / 255.0; default -> (rgb & 0xFF) / 255.0; };
        }

        protected void method_25346() {
            String n = switch (channel) { case 0 -> "R"; case 1 -> "G"; default -> "B"; };
            method_25355(class_2561.method_43470(n + ": " + (int)(field_22753 * 255)));
        }

        protected void method_25344() {
            // Each change rereads the color and replaces only this channel's byte, and the masks
            // also drop any bits above 24. Example: 0xFF2222 with channel 1 at 0x80 becomes
            // 0xFF8022.
            int v = (int)(field_22753 * 255) & 0xFF;
            int cur = getter.getAsInt();
            setter.accept(switch (channel) {
                case 0 -> (cur & 0x00FFFF) | (v << 16);
                case 1 -> (cur & 0xFF00FF) | (v << 8);
                default -> (cur & 0xFFFF00) | v;
            });
        }
    }
}
