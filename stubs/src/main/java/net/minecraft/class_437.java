package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's Screen: children widgets that take the mouse, drawn in order. */
public class class_437 {
    protected class_310 field_22787;
    public int field_22789;
    public int field_22790;
    protected class_327 field_22793;
    protected final class_2561 field_22785;
    private final List<class_339> children = new ArrayList<>();
    private class_339 focused;
    private class_339 dragged;

    protected class_437(class_2561 title) { field_22785 = title; }

    /** Opens (or resizes) the screen: its widgets are made anew. */
    public void init(class_310 client, int width, int height) {
        field_22787 = client;
        field_22789 = width;
        field_22790 = height;
        field_22793 = client.field_1772;
        children.clear();
        focused = null;
        method_25426();
    }

    protected void method_25426() {
    }

    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_339 child : children) child.render(context, mouseX, mouseY);
    }

    /** In a world the game behind the screen is blurred. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
        if (field_22787.field_1687 != null) applyBlur();
    }

    protected void applyBlur() { field_22787.out.println("blur"); }

    protected <T extends class_339> T method_37063(T child) {
        children.add(child);
        return child;
    }

    public boolean method_25402(class_11909 click, boolean doubled) {
        for (class_339 child : children) {
            // Any child under the mouse takes focus and the drag whatever the button; the game
            // starts a drag only for the left one.
            if (child.isMouseOver(click.comp_4798(), click.comp_4799())) {
                focused = dragged = child;
                child.onClick(click.comp_4798(), click.comp_4799());
                return true;
            }
        }
        return false;
    }

    public boolean method_25403(class_11909 click, double deltaX, double deltaY) {
        if (dragged == null) return false;
        dragged.onDrag(click.comp_4798(), click.comp_4799());
        return true;
    }

    public boolean method_25406(class_11909 click) {
        dragged = null;
        return false;
    }

    /**
     * Scrolling reaches no widget and gives false; the game passes it to the widget under the
     * mouse.
     */
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; }

    public boolean method_25421() { return true; }

    public void method_25419() { field_22787.method_1507(null); }

    /** The player types text into the focused widget. */
    public void type(String text) {
        if (focused != null) focused.type(text);
    }
}
