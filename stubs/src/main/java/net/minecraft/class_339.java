package net.minecraft;

/** Stand-in for Minecraft's ClickableWidget: a rectangle with a message. */
public abstract class class_339 {
    public int x;
    public int y;
    public final int width;
    public final int height;
    protected class_2561 message;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public void method_46419(int y) { this.y = y; }

    public void method_25355(class_2561 message) { this.message = message; }

    /**
     * Only the bounds count here; the game's widget must also be active and visible.
     */
    public boolean isMouseOver(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
    }

    /** Draws the box and its centred message. */
    public void render(class_332 context, int mouseX, int mouseY) {
        class_327 renderer = class_310.method_1551().field_1772;
        context.method_25294(x, y, x + width, y + height, 0xFF555555);
        context.method_51439(renderer, message, x + (width - renderer.method_27525(message)) / 2, y + (height - 8) / 2, 0xFFFFFFFF, true);
    }

    public void onClick(double mouseX, double mouseY) {
    }

    public void onDrag(double mouseX, double mouseY) {
    }

    public void type(String text) {
    }
}
