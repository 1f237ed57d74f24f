/*
 * Checks start-up in two kinds of run: a normal one must log each setup step and write the default
 * config file, and a data generation run must neither log from the mod nor write its config.
 */
package com.welvavia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;

import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startingCallsTheEntrypointsAndWritesTheDefaultConfig() throws Exception {
        GameRun game = new GameRun();
        String output = game.play("quit");

        assertTrue(output.contains("Hello Fabric world!"), output);
        for (String step : List.of("Config loaded!", "HUD registered!", "Keybindings registered!", "Tick event registered!")) {
            assertTrue(output.contains("[WelvaVia] " + step), output);
        }
        // The colours are ARGB ints: -39424 is 0xFFFF6600, -16711681 is 0xFF00FFFF and -1 is
        // white, the colours PlayTest expects by default.
        assertEquals("""
                {
                  "enabled": true,
                  "xOffset": 10,
                  "yOffset": 10,
                  "showShadow": true,
                  "showCritStreak": true,
                  "showComboStreak": true,
                  "critColor": -39424,
                  "comboColor": -16711681,
                  "labelColor": -1,
                  "textScale": 1.0,
                  "positionPreset": "TOP_LEFT",
                  "padding": 10
                }""", Files.readString(game.config));
    }

    @Test
    void aDataRunCallsOnlyTheDataGeneratorAndEnds() throws Exception {
        GameRun game = new GameRun();
        // The setting is passed as a JVM property ahead of the class path.
        String output = game.start(List.of("-Dfabric-api.datagen=true"), "frame");

        assertFalse(output.contains("WelvaVia"), output);
        // No config file is written, so the mod's config loading never ran.
        assertFalse(Files.exists(game.config));
    }
}
