package net.minecraft;

import java.io.PrintStream;

/**
 * Stand-in for Minecraft's MinecraftClient: the game state the mod reads. standin.Game drives it,
 * and everything the game would show is printed to {@link #out}.
 */
public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public final class_327 field_1772 = new class_327();
    public class_437 field_1755;
    public final class_1041 window = new class_1041();
    public final class_340 debugHud = new class_340();
    public PrintStream out = System.out;

    public static class_310 method_1551() { return INSTANCE; }

    public class_1041 method_22683() { return window; }

    public class_340 method_53526() { return debugHud; }

    /** Opens a screen (null: back to the game), sized to the window. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        out.println("screen: " + (screen == null ? "none" : screen.getClass().getSimpleName()));
        if (screen != null) screen.init(this, window.width, window.height);
    }
}
