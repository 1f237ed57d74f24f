/*
 * Holds the counter's settings as mutable public statics that the settings and position screens
 * read and write directly; colors are 24-bit RGB.
 */
package com.welvavia;

public class ComboConfig {
    public static boolean detectPlayers = true;
    public static boolean detectMobs = true;
    public static boolean detectEntities = true;
    public static int textColor = 0xFFFFFF;
    public static float posX = 0.5f;
    public static float posY = 0.85f;
    public static float textScale = 1.5f;
    public static boolean showMilestones = true;
    public static int flashColor = 0xFF2222; // rgb(255, 34, 34)
}
