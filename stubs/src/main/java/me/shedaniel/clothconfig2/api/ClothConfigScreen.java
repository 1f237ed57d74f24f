package me.shedaniel.clothconfig2.api;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Stand-in for Cloth Config's screen: a tab a category, a row an entry with its Reset button,
 * Cancel and "Save & Quit"; the tooltip of the entry under the mouse.
 */
class ClothConfigScreen extends class_437 {
    private final ConfigBuilder builder;
    private int tab;

    ClothConfigScreen(ConfigBuilder builder) {
        super(builder.title);
        this.builder = builder;
    }

    @Override
    protected void method_25426() {
        for (int i = 0; i < builder.categories.size(); i++) {
            int index = i;
            button(builder.categories.get(i).name, () -> {
                tab = index;
                init(field_22787, field_22789, field_22790);
            }, 10 + i * 104, 20, 100);
        }
        int y = 46;
        // Rows are placed 24 pixels apart with no scrolling, unlike Cloth Config, whose entry list
        // scrolls.
        for (AbstractConfigListEntry<?> entry : builder.categories.get(tab).entries) {
            entry.x = field_22789 / 2 - 150;
            entry.y = y;
            method_37063(entry);
            button(class_2561.method_43470("Reset"), entry::reset, entry.x + 244, y, 56);
            y += 24;
        }
        button(class_2561.method_43470("Cancel"), this::method_25419, field_22789 / 2 - 154, field_22790 - 26, 150);
        button(class_2561.method_43470("Save & Quit"), () -> {
            for (ConfigCategory category : builder.categories) category.entries.forEach(AbstractConfigListEntry::save);
            builder.savingRunnable.run();
            method_25419();
        }, field_22789 / 2 + 4, field_22790 - 26, 150);
    }

    private void button(class_2561 message, Runnable onPress, int x, int y, int width) {
        method_37063(class_4185.method_46430(message, button -> onPress.run()).method_46434(x, y, width, 20).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_51439(field_22793, field_22785, (field_22789 - field_22793.method_27525(field_22785)) / 2, 6, 0xFFFFFFFF, true);
        super.method_25394(context, mouseX, mouseY, delta);
        for (AbstractConfigListEntry<?> entry : builder.categories.get(tab).entries) {
            if (!entry.isMouseOver(mouseX, mouseY)) continue;
            for (int i = 0; i < entry.tooltip.length; i++) {
                context.method_51439(field_22793, entry.tooltip[i], mouseX + 12, mouseY - 12 + i * 10, 0xFFFFFFFF, true);
            }
        }
    }

    @Override
    public void method_25419() { field_22787.method_1507(builder.parent); }
}
