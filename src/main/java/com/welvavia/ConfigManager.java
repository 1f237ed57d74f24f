/*
 * Keeps one mutable Config in a static field and stores it in welvavia.json as indented JSON
 * through Gson. load must run before the getters reflect the file; until then they return the
 * Config initial values. Every setter changes the shared Config and rewrites the whole file.
 * getXPosition and getYPosition turn the stored preset, padding and offsets into screen
 * coordinates based on the current window size.
 */
package com.welvavia;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;

public class ConfigManager {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once at class load, as welvavia.json in the loader's config directory.
     */
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("welvavia.json").toFile();

    // Position presets enum
    public enum PositionPreset {
        TOP_LEFT("Top Left"),
        TOP_CENTER("Top Center"),
        TOP_RIGHT("Top Right"),
        MIDDLE_LEFT("Middle Left"),
        CENTER("Center"),
        MIDDLE_RIGHT("Middle Right"),
        BOTTOM_LEFT("Bottom Left"),
        BOTTOM_CENTER("Bottom Center"),
        BOTTOM_RIGHT("Bottom Right"),
        ABOVE_HOTBAR("Above Hotbar"),
        BELOW_HOTBAR("Below Hotbar"),
        CUSTOM("Custom");

        private final String displayName;

        PositionPreset(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }

        /**
         * Matches the exact constant name, not the display name. Null and unknown strings fall
         * back to TOP_LEFT instead of throwing.
         */
        public static PositionPreset fromString(String name) {
            for (PositionPreset preset : values()) {
                if (preset.name().equals(name)) {
                    return preset;
                }
            }
            return TOP_LEFT;
        }

        /**
         * Returns the names in declaration order, which is the list the settings selector offers
         * and the order cyclePositionPreset steps through.
         */
        public static String[] getNames() {
            PositionPreset[] presets = values();
            String[] names = new String[presets.length];
            for (int i = 0; i < presets.length; i++) {
                names[i] = presets[i].name();
            }
            return names;
        }
    }

    /**
     * load and resetToDefaults replace this field wholesale, so callers must read through the
     * getters rather than hold the object.
     */
    private static Config config = new Config();

    /**
     * Field names are the JSON keys. Gson builds the object through the no-argument constructor,
     * so keys absent from the file keep these initial values.
     */
    public static class Config {
        // General
        public boolean enabled = true;

        // Position
        public int xOffset = 10;
        public int yOffset = 10;

        // Display
        public boolean showShadow = true;
        public boolean showCritStreak = true;
        public boolean showComboStreak = true;

        // Colors (ARGB)
        public int critColor = 0xFFFF6600;      // Orange
        public int comboColor = 0xFF00FFFF;     // Cyan
        public int labelColor = 0xFFFFFFFF;     // White

        // Scale
        public float textScale = 1.0f;

        // Position Preset
        public String positionPreset = PositionPreset.TOP_LEFT.name();

        // Padding from edges
        public int padding = 10;
    }

    /**
     * A missing file is filled with defaults and written at once. A read failure falls back to
     * defaults but leaves the file untouched. JSON that parses to null, such as an empty file,
     * also yields defaults. Only IOException is caught here, so other exceptions propagate and
     * leave the previous Config in place.
     */
    public static void load() {
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                config = GSON.fromJson(reader, Config.class);
                if (config == null) {
                    config = new Config();
                }
            } catch (IOException e) {
                config = new Config();
            }
        } else {
            config = new Config();
            save();
        }
    }

    /**
     * Write errors are dropped, so the in-memory values stay in effect even when the file was not
     * updated.
     */
    public static void save() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            // Silent fail
        }
    }

    // Getters
    public static boolean isEnabled() { return config.enabled; }
    public static int getXOffset() { return config.xOffset; }
    public static int getYOffset() { return config.yOffset; }
    public static boolean showShadow() { return config.showShadow; }
    public static boolean showCritStreak() { return config.showCritStreak; }
    public static boolean showComboStreak() { return config.showComboStreak; }
    public static int getCritColor() { return config.critColor; }
    public static int getComboColor() { return config.comboColor; }
    public static int getLabelColor() { return config.labelColor; }
    public static float getTextScale() { return config.textScale; }
    public static String getPositionPreset() { return config.positionPreset; }
    public static int getPadding() { return config.padding; }

    // Get calculated X position based on preset
    public static int getXPosition() {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.method_22683() == null) return config.xOffset;

        int screenWidth = mc.method_22683().method_4486();
        int textWidth = 100; // Approximate combo text width
        int padding = config.padding;

        PositionPreset preset = PositionPreset.fromString(config.positionPreset);

        switch (preset) {
            case TOP_LEFT:
            case MIDDLE_LEFT:
            case BOTTOM_LEFT:
                return padding + config.xOffset;
            case TOP_CENTER:
            case CENTER:
            case BOTTOM_CENTER:
            case ABOVE_HOTBAR:
            case BELOW_HOTBAR:
                return (screenWidth / 2) - (textWidth / 2) + config.xOffset;
            case TOP_RIGHT:
            case MIDDLE_RIGHT:
            case BOTTOM_RIGHT:
                return screenWidth - textWidth - padding + config.xOffset;
            default:
                return config.xOffset;
        }
    }

    // Get calculated Y position based on preset
    public static int getYPosition() {
        class_310 mc = class_310.method_1551();
        if (mc == null || mc.method_22683() == null) return config.yOffset;

        int screenHeight = mc.method_22683().method_4502();
        int textHeight = 24; // Two lines of text
        int padding = config.padding;

        PositionPreset preset = PositionPreset.fromString(config.positionPreset);

        switch (preset) {
            case TOP_LEFT:
            case TOP_CENTER:
            case TOP_RIGHT:
                return padding + config.yOffset;
            case MIDDLE_LEFT:
            case CENTER:
            case MIDDLE_RIGHT:
                return (screenHeight / 2) - (textHeight / 2) + config.yOffset;
            case BOTTOM_LEFT:
            case BOTTOM_CENTER:
            case BOTTOM_RIGHT:
                return screenHeight - textHeight - padding - 20 + config.yOffset;
            case ABOVE_HOTBAR:
                return screenHeight - 60 + config.yOffset;
            case BELOW_HOTBAR:
                return screenHeight - 25 + config.yOffset;
            default:
                return config.yOffset;
        }
    }

    // Setters
    public static void setEnabled(boolean value) { config.enabled = value; save(); }
    public static void toggleEnabled() { config.enabled = !config.enabled; save(); }
    public static void setXOffset(int value) { config.xOffset = value; save(); }
    public static void setYOffset(int value) { config.yOffset = value; save(); }
    public static void setShowShadow(boolean value) { config.showShadow = value; save(); }
    public static void setShowCritStreak(boolean value) { config.showCritStreak = value; save(); }
    public static void setShowComboStreak(boolean value) { config.showComboStreak = value; save(); }
    public static void setCritColor(int value) { config.critColor = value; save(); }
    public static void setComboColor(int value) { config.comboColor = value; save(); }
    public static void setLabelColor(int value) { config.labelColor = value; save(); }
    /**
     * The value is clamped before saving, so 5 becomes 3.0 and 0.1 becomes 0.5.
     */
    public static void setTextScale(float value) { config.textScale = Math.max(0.5f, Math.min(3.0f, value)); save(); }
    /**
     * The string is stored as given. Any value other than CUSTOM, including an unrecognized one,
     * zeroes both offsets.
     */
    public static void setPositionPreset(String value) {
        config.positionPreset = value;
        // Reset offsets when changing preset (except CUSTOM)
        if (!value.equals(PositionPreset.CUSTOM.name())) {
            config.xOffset = 0;
            config.yOffset = 0;
        }
        save();
    }
    /**
     * The value is clamped to 0–100, the same range as the Edge Padding slider; for example, -5
     * becomes 0.
     */
    public static void setPadding(int value) { config.padding = Math.max(0, Math.min(100, value)); save(); }

    public static void resetToDefaults() {
        config = new Config();
        save();
    }

    // Cycle through position presets
    public static void cyclePositionPreset() {
        PositionPreset current = PositionPreset.fromString(config.positionPreset);
        PositionPreset[] presets = PositionPreset.values();
        int nextIndex = (current.ordinal() + 1) % presets.length;
        config.positionPreset = presets[nextIndex].name();
        // Reset offsets when changing preset
        config.xOffset = 0;
        config.yOffset = 0;
        save();
    }

    /**
     * Any unrecognized stored name shows as Top Left, through fromString.
     */
    public static String getPositionPresetDisplayName() {
        return PositionPreset.fromString(config.positionPreset).getDisplayName();
    }
}
