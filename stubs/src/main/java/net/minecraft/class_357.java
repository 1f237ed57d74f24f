package net.minecraft;

/** Stand-in for Minecraft's SliderWidget: the value (0..1) follows the mouse along the track. */
public abstract class class_357 extends class_339 {
    protected double field_22753;

    public class_357(int x, int y, int width, int height, class_2561 message, double value) {
        super(x, y, width, height, message);
        field_22753 = value;
    }

    protected abstract void method_25346();

    protected abstract void method_25344();

    @Override
    public void onClick(double mouseX, double mouseY) { onDrag(mouseX, mouseY); }

    @Override
    public void onDrag(double mouseX, double mouseY) {
        double value = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
        if (value != field_22753) {
            field_22753 = value;
            method_25344();
        }
        method_25346();
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY) {
        super.render(context, mouseX, mouseY);
        int handleX = x + (int) (field_22753 * (width - 8));
        // Minecraft draws the track and handle from sprites; this stub prints a plain grey fill
        // instead.
        context.method_25294(handleX, y, handleX + 8, y + height, 0xFFC0C0C0);
    }
}
