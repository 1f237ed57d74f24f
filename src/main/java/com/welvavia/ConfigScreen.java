/*
 * Builds a Cloth Config screen with three categories. Each entry starts from ConfigManager's
 * current value and passes the edited value back through the matching setter, which saves the file
 * itself; the saving runnable also calls save. The preset selector offers the enum constant names,
 * and saving it through setPositionPreset zeroes both offsets unless CUSTOM is chosen. Colors are
 * edited without alpha and get full opacity back when stored.
 */
package com.welvavia;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

public class ConfigScreen {

    /**
     * parent is the screen to return to, and the key handler passes null. Values are read when the
     * screen is built, so each call reflects the current config.
     */
    public static class_437 create(class_437 parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(class_2561.method_43470("WelvaVia Settings"))
                .setSavingRunnable(ConfigManager::save);

        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // General Category
        ConfigCategory general = builder.getOrCreateCategory(class_2561.method_43470("§6General"));

        // The reset defaults given here match the Config initial values for these toggles.
        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Enable HUD"), ConfigManager.isEnabled())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Enable or disable the combo counter HUD"))
                .setSaveConsumer(ConfigManager::setEnabled)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Crit Streak"), ConfigManager.showCritStreak())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show the critical hit streak counter"))
                .setSaveConsumer(ConfigManager::setShowCritStreak)
                .build());

        general.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Show Combo Streak"), ConfigManager.showComboStreak())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show the combo/knockback streak counter"))
                .setSaveConsumer(ConfigManager::setShowComboStreak)
                .build());

        // Position Category
        ConfigCategory position = builder.getOrCreateCategory(class_2561.method_43470("§bPosition"));

        // Position Preset Selector
        position.addEntry(entryBuilder.startSelector(class_2561.method_43470("Position Preset"),
                        ConfigManager.PositionPreset.getNames(),
                        ConfigManager.getPositionPreset())
                .setDefaultValue(ConfigManager.PositionPreset.TOP_LEFT.name())
                .setTooltip(
                        class_2561.method_43470("§eChoose where to display the counter:"),
                        class_2561.method_43470(""),
                        class_2561.method_43470("§7TOP_LEFT - Top left corner"),
                        class_2561.method_43470("§7TOP_CENTER - Top center"),
                        class_2561.method_43470("§7TOP_RIGHT - Top right corner"),
                        class_2561.method_43470("§7MIDDLE_LEFT - Middle left"),
                        class_2561.method_43470("§7CENTER - Screen center"),
                        class_2561.method_43470("§7MIDDLE_RIGHT - Middle right"),
                        class_2561.method_43470("§7BOTTOM_LEFT - Bottom left"),
                        class_2561.method_43470("§7BOTTOM_CENTER - Bottom center"),
                        class_2561.method_43470("§7BOTTOM_RIGHT - Bottom right"),
                        class_2561.method_43470("§7ABOVE_HOTBAR - Above the hotbar"),
                        class_2561.method_43470("§7BELOW_HOTBAR - Below the hotbar"),
                        class_2561.method_43470("§7CUSTOM - Use X/Y offsets only")
                )
                .setSaveConsumer(ConfigManager::setPositionPreset)
                .build());

        // The offset is added to the preset position from getXPosition, and under CUSTOM it is the
        // whole x. For example, TOP_LEFT with padding 10 and offset 5 draws at x=15.
        position.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("X Offset"), ConfigManager.getXOffset(), -200, 200)
                .setDefaultValue(0)
                .setTooltip(class_2561.method_43470("§7Fine-tune horizontal position"),
                        class_2561.method_43470("§7Negative = Left, Positive = Right"))
                .setSaveConsumer(ConfigManager::setXOffset)
                .build());

        // The offset is added to getYPosition's result. For example, TOP_LEFT with padding 10 and
        // offset -5 draws at y=5.
        position.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Y Offset"), ConfigManager.getYOffset(), -200, 200)
                .setDefaultValue(0)
                .setTooltip(class_2561.method_43470("§7Fine-tune vertical position"),
                        class_2561.method_43470("§7Negative = Up, Positive = Down"))
                .setSaveConsumer(ConfigManager::setYOffset)
                .build());

        // Padding applies only along an axis where the preset sits against an edge. CENTER,
        // ABOVE_HOTBAR, BELOW_HOTBAR and CUSTOM ignore it entirely.
        position.addEntry(entryBuilder.startIntSlider(class_2561.method_43470("Edge Padding"), ConfigManager.getPadding(), 0, 100)
                .setDefaultValue(10)
                .setTooltip(class_2561.method_43470("§7Distance from screen edges"))
                .setSaveConsumer(ConfigManager::setPadding)
                .build());

        // Appearance Category
        ConfigCategory appearance = builder.getOrCreateCategory(class_2561.method_43470("§dAppearance"));

        // Selects which of ComboHud's two draw calls renders both lines.
        appearance.addEntry(entryBuilder.startBooleanToggle(class_2561.method_43470("Text Shadow"), ConfigManager.showShadow())
                .setDefaultValue(true)
                .setTooltip(class_2561.method_43470("Show shadow behind text for better visibility"))
                .setSaveConsumer(ConfigManager::setShowShadow)
                .build());

        // The field edits 24-bit RGB, so the stored ARGB value is masked on the way in and alpha
        // 0xFF is forced on the way out. For example, 0xFFFF6600 shows as 0xFF6600 and saves back
        // as 0xFFFF6600.
        appearance.addEntry(entryBuilder.startColorField(class_2561.method_43470("Crit Streak Color"), ConfigManager.getCritColor() & 0xFFFFFF)
                .setDefaultValue(0xFF6600)
                .setTooltip(class_2561.method_43470("Color for critical hit streak number"))
                .setSaveConsumer(color -> ConfigManager.setCritColor(color | 0xFF000000))
                .build());

        // Uses the same masking and forced alpha as the crit color.
        appearance.addEntry(entryBuilder.startColorField(class_2561.method_43470("Combo Streak Color"), ConfigManager.getComboColor() & 0xFFFFFF)
                .setDefaultValue(0x00FFFF)
                .setTooltip(class_2561.method_43470("Color for combo streak number"))
                .setSaveConsumer(color -> ConfigManager.setComboColor(color | 0xFF000000))
                .build());

        // Uses the same masking and forced alpha, applied to the label part of both lines.
        appearance.addEntry(entryBuilder.startColorField(class_2561.method_43470("Label Color"), ConfigManager.getLabelColor() & 0xFFFFFF)
                .setDefaultValue(0xFFFFFF)
                .setTooltip(class_2561.method_43470("Color for the label text (Crit Streak:, Combo Streak:)"))
                .setSaveConsumer(color -> ConfigManager.setLabelColor(color | 0xFF000000))
                .build());

        return builder.build();
    }
}
