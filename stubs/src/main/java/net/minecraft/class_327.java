package net.minecraft;

/** Stand-in for Minecraft's TextRenderer: every character is 6 px wide, formatting codes none. */
public class class_327 {
    public int method_1727(String text) {
        String shown = class_2561.method_43470(text).toString();
        return shown.codePointCount(0, shown.length()) * 6;
    }

    public int method_27525(class_2561 text) { return method_1727(text.toString()); }
}
