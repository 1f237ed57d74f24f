/*
 * Holds two process-wide streak counters, each with the time it was last raised. The add methods
 * raise a counter and record the time, the HUD reads the getters, and checkTimeout clears any
 * counter left idle for longer than TIMEOUT.
 */
package com.welvavia;

public class ComboData {

    private static int criticalStreak = 0;
    private static int comboStreak = 0;

    // Timeout for resetting streaks (2 seconds)
    private static long lastCritTime = 0;
    private static long lastComboTime = 0;
    private static final long TIMEOUT = 2000; // 2 seconds

    public static void addCritical() {
        criticalStreak++;
        lastCritTime = System.currentTimeMillis();
    }

    public static void addCombo() {
        comboStreak++;
        lastComboTime = System.currentTimeMillis();
    }

    public static void resetCritical() {
        criticalStreak = 0;
    }

    public static void resetCombo() {
        comboStreak = 0;
    }

    public static int getCriticalStreak() {
        return criticalStreak;
    }

    public static int getComboStreak() {
        return comboStreak;
    }

    /**
     * The test is strictly greater-than, so a streak raised at t=1000 ms survives a call at t=3000
     * and is cleared by the first call at t=3001 or later.
     */
    public static void checkTimeout() {
        long now = System.currentTimeMillis();
        if (criticalStreak > 0 && now - lastCritTime > TIMEOUT) {
            criticalStreak = 0;
        }
        if (comboStreak > 0 && now - lastComboTime > TIMEOUT) {
            comboStreak = 0;
        }
    }
}
