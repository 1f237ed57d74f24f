package me.shedaniel.clothconfig2.api;

import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's field builders (toggle, selector, int slider, colour field). */
public class FieldBuilder<T> {
    private final AbstractConfigListEntry<T> entry;

    FieldBuilder(class_2561 name, T value, BiFunction<T, Double, T> onClick, boolean slider, Function<String, T> parser) {
        entry = new AbstractConfigListEntry<>(name, value, onClick, slider, parser);
    }

    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        entry.defaultValue = defaultValue;
        return this;
    }

    public FieldBuilder<T> setTooltip(class_2561... tooltip) {
        entry.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        entry.saveConsumer = saveConsumer;
        return this;
    }

    /**
     * Every call returns the one entry made in the constructor, whereas Cloth Config's builders
     * make a new entry on each build().
     */
    public AbstractConfigListEntry<T> build() { return entry; }
}
