package net.minecraft;

/** Stand-in for Minecraft's DebugHud, the F3 overlay. */
public class class_340 {
    public boolean shown;

    public boolean method_53536() { return shown; }
}
