package net.minecraft;

/** Stand-in for Minecraft's PlayerEntity. */
public class class_1657 extends class_1309 {
    public float attackCooldown = 1;

    public float method_7261(float tickDelta) { return attackCooldown; }

    /** Attacks the target; damage and knockback are not simulated, only the cooldown restarts. */
    public void method_7324(class_1297 target) {
        attackCooldown = 0;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        class_310.method_1551().out.println((overlay ? "action bar: " : "chat: ") + message);
    }
}
