package net.minecraft;

/** Stand-in for Minecraft's CheckboxWidget: a click flips it and calls back. */
public class class_4286 extends class_339 {
    private boolean checked;
    private final Callback callback;

    private class_4286(int x, int y, int width, class_2561 message, boolean checked, Callback callback) {
        super(x, y, width, 17, message);
        this.checked = checked;
        this.callback = callback;
    }

    public static Builder method_54787(class_2561 message, class_327 renderer) { return new Builder(message, renderer); }

    @Override
    public void onClick(double mouseX, double mouseY) {
        checked = !checked;
        if (callback != null) callback.onValueChange(this, checked);
    }

    /**
     * Minecraft draws the box and tick from sprites and can wrap the label; this stub prints a
     * white outline, a ✔ character and a single unwrapped line instead.
     */
    @Override
    public void render(class_332 context, int mouseX, int mouseY) {
        class_327 renderer = class_310.method_1551().field_1772;
        context.method_73198(x, y, 17, 17, 0xFFFFFFFF);
        if (checked) context.method_51433(renderer, "✔", x + 5, y + 4, 0xFFFFFFFF, false);
        context.method_51439(renderer, message, x + 21, y + 4, 0xFFE0E0E0, true);
    }

    public interface Callback {
        void onValueChange(class_4286 checkbox, boolean checked);
    }

    public static class Builder {
        private final class_2561 message;
        private final class_327 renderer;
        private int x, y;
        private boolean checked;
        private Callback callback;

        private Builder(class_2561 message, class_327 renderer) {
            this.message = message;
            this.renderer = renderer;
        }

        public Builder method_54789(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder method_54794(boolean checked) {
            this.checked = checked;
            return this;
        }

        public Builder method_54791(Callback callback) {
            this.callback = callback;
            return this;
        }

        public class_4286 method_54788() {
            return new class_4286(x, y, 21 + renderer.method_27525(message), message, checked, callback);
        }
    }
}
