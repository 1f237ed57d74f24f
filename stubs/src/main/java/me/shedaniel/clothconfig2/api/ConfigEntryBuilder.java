package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.class_2561;

/** Stand-in for Cloth Config's ConfigEntryBuilder: what a click, a drag or typed text does to each kind of entry. */
public class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(class_2561 name, boolean value) {
        return new FieldBuilder<>(name, value, (current, along) -> !current, false, null);
    }

    public <T> FieldBuilder<T> startSelector(class_2561 name, T[] options, T value) {
        List<T> list = List.of(options);
        return new FieldBuilder<>(name, value, (current, along) -> list.get((list.indexOf(current) + 1) % list.size()), false, null);
    }

    public FieldBuilder<Integer> startIntSlider(class_2561 name, int value, int min, int max) {
        return new FieldBuilder<>(name, value, (current, along) -> min + (int) Math.round(along * (max - min)), true, null);
    }

    public FieldBuilder<Integer> startColorField(class_2561 name, int value) {
        return new FieldBuilder<>(name, value, null, false,
                text -> text.matches("#?[0-9A-Fa-f]{6}") ? Integer.parseInt(text.substring(text.length() - 6), 16) : null);
    }
}
