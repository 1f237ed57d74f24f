package net.minecraft;

/** Stand-in for Minecraft's Entity: the state the game sets and the mod reads. */
public class class_1297 {
    public class_243 velocity = new class_243(0);
    public boolean onGround, touchingWater, riding, sprinting;

    public class_243 method_18798() { return velocity; }

    public boolean method_24828() { return onGround; }

    public boolean method_5799() { return touchingWater; }

    public boolean method_5765() { return riding; }

    public boolean method_5624() { return sprinting; }
}
