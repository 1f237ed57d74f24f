package me.shedaniel.clothconfig2.api;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_339;

/**
 * Stand-in for Cloth Config's config entry: one row, "name: value", that edits its value. A click
 * gives onClick the value and how far along the row it is (0..1); a slider also follows a drag;
 * a field with a parser takes typed text, replacing it from the click on.
 */
public class AbstractConfigListEntry<T> extends class_339 {
    private final class_2561 name;
    private final BiFunction<T, Double, T> onClick;
    private final boolean slider;
    private final Function<String, T> parser;
    private T value;
    private String typed = "";
    T defaultValue;
    class_2561[] tooltip = new class_2561[0];
    Consumer<T> saveConsumer = value -> { };

    AbstractConfigListEntry(class_2561 name, T value, BiFunction<T, Double, T> onClick, boolean slider, Function<String, T> parser) {
        super(0, 0, 240, 20, name);
        this.name = name;
        this.value = value;
        this.onClick = onClick;
        this.slider = slider;
        this.parser = parser;
    }

    @Override
    public void onClick(double mouseX, double mouseY) {
        typed = "";
        if (onClick != null) value = onClick.apply(value, Math.max(0, Math.min(1, (mouseX - x) / width)));
    }

    @Override
    public void onDrag(double mouseX, double mouseY) {
        if (slider) onClick(mouseX, mouseY);
    }

    @Override
    public void type(String text) {
        if (parser == null) return;
        typed += text;
        T parsed = parser.apply(typed);
        if (parsed != null) value = parsed;
    }

    @Override
    public void render(class_332 context, int mouseX, int mouseY) {
        method_25355(class_2561.method_43470(name + ": " + (parser != null ? String.format("#%06X", value) : value)));
        super.render(context, mouseX, mouseY);
    }

    void reset() { value = defaultValue; }

    void save() { saveConsumer.accept(value); }
}
