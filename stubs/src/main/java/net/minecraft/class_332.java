package net.minecraft;

import java.io.PrintStream;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/**
 * Stand-in for Minecraft's DrawContext. Nothing is rendered: each call is printed with its
 * position (after the matrices) and colour. Text with an alpha of 0 is invisible, so it is not printed.
 */
public class class_332 {
    private final PrintStream out;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);

    public class_332(PrintStream out) { this.out = out; }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        out.printf("fill %d,%d %d,%d #%08X%n", x1, y1, x2, y2, color);
    }

    public void method_73198(int x, int y, int width, int height, int color) {
        out.printf("outline %d,%d %dx%d #%08X%n", x, y, width, height, color);
    }

    public void method_25303(class_327 renderer, String text, int x, int y, int color) {
        text(text, x, y, color, true);
    }

    public void method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        text(text, x, y, color, shadow);
    }

    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int color, boolean shadow) {
        text(text.toString(), x, y, color, shadow);
    }

    public Matrix3x2fStack method_51448() { return matrices; }

    public void method_44379(int x1, int y1, int x2, int y2) {
        out.printf("clip %d,%d %d,%d%n", x1, y1, x2, y2);
    }

    public void method_44380() { out.println("clip off"); }

    private void text(String text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 == 0) return; // the game draws no text whose alpha is 0
        Vector2f at = matrices.transformPosition(x, y, new Vector2f());
        out.printf("text \"%s\" at %d,%d #%08X%s%s%n", class_2561.method_43470(text), Math.round(at.x), Math.round(at.y),
                color, shadow ? " shadow" : "", matrices.m00() == 1 ? "" : " scale " + matrices.m00());
    }
}
