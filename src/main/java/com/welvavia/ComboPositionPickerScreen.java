/*
 * Lets the user drag a preview of the combo text to set ComboConfig.posX and posY, stored as
 * fractions of field_22789 and field_22790. Drawing and hit-testing both derive the preview's
 * center and extent from those fields and textScale, so the box follows each update on the next
 * draw. A button-0 event over the text in method_25402 sets dragging, method_25403 rewrites the
 * position while it is set, and method_25406 clears it.
 */
package com.welvavia;

import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;

public class ComboPositionPickerScreen extends class_437 {
    private final class_437 parent;
    private boolean dragging = false;
    private static final String PREVIEW_TEXT = "Combo: 5x";

    public ComboPositionPickerScreen(class_437 parent) {
        super(class_2561.method_43470(""));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), btn -> field_22787.method_1507(parent))
                .method_46434(field_22789 / 2 - 50, field_22790 - 28, 100, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(0, 0, field_22789, 22, 0xAA000000);
        String hint = "Drag the text to reposition it";
        int hw = field_22793.method_1727(hint);
        ctx.method_51439(field_22793, class_2561.method_43470(hint), (field_22789 - hw) / 2, 7, 0xFFFFFFFF, true);

        float s = ComboConfig.textScale;
        float cx = field_22789 * ComboConfig.posX;
        float cy = field_22790 * ComboConfig.posY;
        int tw = field_22793.method_1727(PREVIEW_TEXT);
        // Half-extents are the unscaled width times scale, with 9 units of height. Example: width
        // 400, posX 0.5, tw 50, s 1.5 give cx 200, halfW 37.5, bx1 = 162 - 4 = 158 and bx2 = 237 +
        // 4 = 241.
        float halfW = tw * s / 2f, halfH = 9 * s / 2f;
        int bx1 = (int)(cx - halfW) - 4, by1 = (int)(cy - halfH) - 3;
        int bx2 = (int)(cx + halfW) + 4, by2 = (int)(cy + halfH) + 3;
        ctx.method_25294(bx1, by1, bx2, by2, 0x88000000);
        ctx.method_73198(bx1, by1, bx2 - bx1, by2 - by1, dragging ? 0xFFFFFF00 : 0x80FFFFFF);

        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        // Translating before scaling lets the text, drawn at -(tw/2), -4 in unscaled units, stay
        // centered on cx, cy at any scale; push and pop keep the transform away from later
        // drawing.
        m.translate(cx, cy);
        m.scale(s, s);
        // textColor holds only RGB, so a full alpha byte is ORed in.
        ctx.method_51439(field_22793, class_2561.method_43470(PREVIEW_TEXT), -(tw / 2), -4, 0xFF000000 | ComboConfig.textColor, true);
        m.popMatrix();

        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // The base class gets the event first, so an event it consumes never starts a drag.
        if (super.method_25402(click, doubled)) return true;
        if (click.method_74245() == 0 && isOverText(click.comp_4798(), click.comp_4799())) {
            dragging = true;
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (dragging && click.method_74245() == 0) {
            // The position is absolute: the center jumps to the pointer instead of keeping the
            // grab offset, and deltaX/deltaY go unused. Example: x 395 of width 400 gives 0.9875,
            // which is stored as 0.98.
            ComboConfig.posX = clamp((float)(click.comp_4798() / field_22789), 0.02f, 0.98f);
            ComboConfig.posY = clamp((float)(click.comp_4799() / field_22790), 0.02f, 0.98f);
            return true;
        }
        return super.method_25403(click, deltaX, deltaY);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        if (click.method_74245() == 0) dragging = false;
        return super.method_25406(click);
    }

    @Override
    public boolean method_25421() { return false; }

    @Override
    public void method_25419() { field_22787.method_1507(parent); }

    /**
     * The hit area is slightly larger than the drawn box, padding 6 instead of 4 horizontally and
     * 4 instead of 3 vertically. With tw 50 and s 1.5, hits count within 43.5 and 10.75 of the
     * center.
     */
    private boolean isOverText(double mx, double my) {
        float s = ComboConfig.textScale;
        float cx = field_22789 * ComboConfig.posX;
        float cy = field_22790 * ComboConfig.posY;
        int tw = field_22793.method_1727(PREVIEW_TEXT);
        float hw = tw * s / 2f + 6;
        float hh = 9 * s / 2f + 4;
        return Math.abs(mx - cx) <= hw && Math.abs(my - cy) <= hh;
    }

    private static float clamp(float v, float min, float max) { return v < min ? min : v > max ? max : v; }
}
