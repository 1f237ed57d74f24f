/*
 * Client entry point that loads the config, registers the HUD renderer and three key bindings,
 * then hooks the end of each client tick to expire streaks and act on key presses. Each setup step
 * has its own try block, so a failure is logged and the later steps still run.
 */
package com.welvavia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WelvaViaClient implements ClientModInitializer {
    public static final String MOD_ID = "welvavia";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    private static class_304 toggleKey;
    private static class_304 configKey;
    private static class_304 cyclePositionKey;

    @Override
    public void onInitializeClient() {
        LOGGER.info("========================================");
        LOGGER.info("[WelvaVia] Mod Loading...");
        LOGGER.info("========================================");

        // Load config
        try {
            // The config loads before the HUD and tick hooks exist, so their first reads see the
            // file's values rather than the initial ones.
            ConfigManager.load();
            LOGGER.info("[WelvaVia] Config loaded!");
        } catch (Exception e) {
            LOGGER.error("[WelvaVia] Failed to load config!", e);
        }

        // Register HUD renderer
        try {
            ComboHud.init();
            LOGGER.info("[WelvaVia] HUD registered!");
        } catch (Exception e) {
            LOGGER.error("[WelvaVia] Failed to register HUD!", e);
        }

        // Register keybindings
        try {
            registerKeybindings();
            LOGGER.info("[WelvaVia] Keybindings registered!");
        } catch (Exception e) {
            LOGGER.error("[WelvaVia] Failed to register keybindings!", e);
        }

        // Register tick event
        try {
            // Key handling runs whether or not the world check passes, so the toggle and settings
            // keys also act when field_1687 is null.
            ClientTickEvents.END_CLIENT_TICK.register(client -> {
                // Only check timeout when in a world
                if (client.field_1687 != null && client.field_1724 != null) {
                    ComboData.checkTimeout();
                }
                handleKeybindings(client);
            });
            LOGGER.info("[WelvaVia] Tick event registered!");
        } catch (Exception e) {
            LOGGER.error("[WelvaVia] Failed to register tick event!", e);
        }

        LOGGER.info("========================================");
        LOGGER.info("[WelvaVia] Mod Loaded Successfully!");
        LOGGER.info("========================================");
    }

    private void registerKeybindings() {
        // All three bindings share one category built from the mod id and the path main.
        class_304.class_11900 category = class_304.class_11900.method_74698(class_2960.method_60655(MOD_ID, "main"));

        // Toggle HUD keybind (default: H)
        toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.welvavia.toggle",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                category
        ));

        // Open config keybind (default: J)
        configKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.welvavia.config",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_J,
                category
        ));

        // Cycle position preset keybind (default: K)
        cyclePositionKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.welvavia.cycleposition",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_K,
                category
        ));
    }

    /**
     * Each loop repeats its action while method_1436 returns true. Two true results for H in one
     * tick toggle twice, which ends in the starting state after two saves.
     */
    private void handleKeybindings(class_310 client) {
        while (toggleKey.method_1436()) {
            ConfigManager.toggleEnabled();
            // Status is read after the toggle, so it reports the new state.
            String status = ConfigManager.isEnabled() ? "§aEnabled" : "§cDisabled";
            LOGGER.info("[WelvaVia] HUD toggled: {}", ConfigManager.isEnabled());
            if (client.field_1724 != null) {
                // With field_1724 null the message is skipped, but the toggle and save have
                // already happened.
                client.field_1724.method_7353(class_2561.method_43470("§6[WelvaVia]§r HUD " + status), true);
            }
        }

        while (configKey.method_1436()) {
            // Opens settings only when field_1755 is null, with no parent screen; otherwise the
            // press is used up and does nothing.
            if (client.field_1755 == null) {
                client.method_1507(ConfigScreen.create(null));
            }
        }

        while (cyclePositionKey.method_1436()) {
            // Cycling zeroes the offsets and saves before the new preset's display name is read
            // for the log and the message.
            ConfigManager.cyclePositionPreset();
            String positionName = ConfigManager.getPositionPresetDisplayName();
            LOGGER.info("[WelvaVia] Position changed to: {}", positionName);
            if (client.field_1724 != null) {
                client.field_1724.method_7353(class_2561.method_43470("§6[WelvaVia]§r Position: §b" + positionName), true);
            }
        }
    }
}
