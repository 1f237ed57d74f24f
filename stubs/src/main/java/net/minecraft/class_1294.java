package net.minecraft;

/** Stand-in for Minecraft's StatusEffects, each named by its id. */
public final class class_1294 {
    public static final String field_5919 = "blindness";
    public static final String field_5906 = "slow_falling";
}
