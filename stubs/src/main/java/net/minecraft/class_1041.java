package net.minecraft;

/** Stand-in for Minecraft's Window: its scaled size. */
public class class_1041 {
    public int width = 480;
    public int height = 270;

    public int method_4486() { return width; }

    public int method_4502() { return height; }
}
