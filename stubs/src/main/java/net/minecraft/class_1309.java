package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for Minecraft's LivingEntity. */
public class class_1309 extends class_1297 {
    public boolean climbing;
    public final Set<String> effects = new HashSet<>();

    public boolean method_6101() { return climbing; }

    /**
     * Takes the effect id as a string; Minecraft passes a registered status effect.
     */
    public boolean method_6059(String effect) { return effects.contains(effect); }
}
