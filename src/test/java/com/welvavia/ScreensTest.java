/*
 * Drives the config screens by clicks, drags, typing, scrolling and a resize on the default 480 by
 * 270 window, then checks which screen opens, what frames draw and what the config file holds.
 * Click positions follow the layout ClothConfigScreen builds: tabs at y 20 from x 10, 104 apart;
 * rows from y 46 every 24 pixels, x 90 to 330; Reset from x 334; Cancel at x 86 to 236 and Save &
 * Quit at 244 to 394, both at y 244 to 264. The pause menu prints as class_433.
 */
package com.welvavia;

import static com.welvavia.GameRun.lastFrame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The config screen, Mod Menu, the pause menu's Combo Settings and the position picker, played with the mouse. */
class ScreensTest {
    /**
     * Esc opens the pause menu and the click lands on its Combo Settings button, drawn from
     * 356,246 to 476,266.
     */
    private static final String[] OPEN_COMBO_SETTINGS = {"esc", "click 400 255"};

    @Test
    void theConfigScreenSavesEachEntryThroughTheSettersAndTheHudUsesIt() throws Exception {
        GameRun game = new GameRun();
        // 200,80 flips the second row of the first tab; 150,30 opens the second tab, where 200,56
        // moves the first row on one option and 270,80 hits the slider 0.75 along, (270 − 90) /
        // 240; 250,30 opens the third tab, where 200,56 flips the first row and 200,104 takes the
        // typed colour; 300,254 is Save & Quit.
        String output = game.play("key J", "click 200 80", "click 150 30", "click 200 56", "click 270 80", "click 250 30",
                "click 200 56", "click 200 104", "type 00FF00", "click 300 254", "attack mob sprinting", "frame");
        String config = Files.readString(game.config);
        for (String saved : new String[] {"\"showCritStreak\": false", "\"positionPreset\": \"TOP_CENTER\"", "\"xOffset\": 100",
                "\"showShadow\": false", "\"comboColor\": -16711936"}) {
            assertTrue(config.contains(saved), config);
        }
        // The last frame must show all saved edits at once: x 290, no shadow flag and a count in
        // 0xFF00FF00.
        assertTrue(output.endsWith("text \"⚔ Combo Streak: \" at 290,20 #FFFFFFFF\ntext \"1\" at 386,20 #FF00FF00\n"), output);
    }

    @Test
    void resetRestoresTheDefaultAndTheTooltipFollowsTheMouse() throws Exception {
        GameRun game = new GameRun();
        // The first row is flipped and then reset at 360,56; 200,80 flips the second row and
        // leaves the mouse there for the frame.
        String output = game.play("key J", "click 200 56", "click 360 56", "click 200 80", "frame", "click 300 254");
        // The tooltip is drawn at mouse x + 12 and y − 12, so the mouse at 200,80 gives 212,68.
        assertTrue(output.contains("text \"Show the critical hit streak counter\" at 212,68"), output);
        String config = Files.readString(game.config);
        // enabled is back to true because Reset came before Save & Quit; only showCritStreak stays
        // changed.
        assertTrue(config.contains("\"enabled\": true") && config.contains("\"showCritStreak\": false"), config);
    }

    @Test
    void cancelAndEscGoBackWithoutSaving() throws Exception {
        GameRun game = new GameRun();
        // Mod Menu opens the screen over the pause menu and 150,254 hits Cancel; key J then opens
        // it again and Esc closes it.
        String output = game.play("esc", "modmenu", "click 200 56", "click 150 254", "key J", "click 200 56", "esc", "frame");
        assertTrue(output.contains("> modmenu\nscreen: ClothConfigScreen"), output);
        // Cancel returns to the screen it was opened from, here the pause menu.
        assertTrue(output.contains("> click 150 254\nscreen: class_433"), output);
        assertTrue(output.contains("> esc\nscreen: none"), output);
        // Neither edit of the first row was saved.
        assertTrue(Files.readString(game.config).contains("\"enabled\": true"));
    }

    @Test
    void thePauseMenuButtonOpensComboSettingsAndEscGoesBack() throws Exception {
        String output = new GameRun().play("esc", "frame", "click 400 255", "esc");
        assertTrue(output.contains("fill 356,246 476,266 #FF555555\ntext \"Combo Settings\""), output);
        assertTrue(output.contains("> click 400 255\nscreen: ComboSettingsScreen\n> esc\nscreen: class_433"), output);
    }

    @Test
    void onlyTheComboScreensSkipTheBlur() throws Exception {
        String output = new GameRun().play("esc", "frame", "click 400 255", "frame", "click 240 214", "frame", "key J", "modmenu", "frame");
        // frames[0] is the output before the first frame, so frames[1] is the pause menu,
        // frames[2] Combo Settings, frames[3] the picker opened at 240,214 and frames[4] the
        // screen from Mod Menu.
        String[] frames = output.split("> frame");
        assertTrue(frames[1].contains("blur") && frames[4].contains("blur"), output);
        assertFalse(frames[2].contains("blur") || frames[3].contains("blur"), output);
    }

    @Test
    void comboSettingsCheckboxesAndSlidersEditComboConfig() throws Exception {
        String output = new GameRun().play(OPEN_COMBO_SETTINGS[0], OPEN_COMBO_SETTINGS[1], "click 125 60", "click 240 125",
                "click 200 190", "drag 356 190", "frame");
        String frame = lastFrame(output);
        // The split gives one more part than there are check marks, so the frame shows three.
        assertEquals(4, frame.split("✔").length, output);
        // R: 127 matches the preview fill 0xFF7FFFFF, whose red byte is 0x7F.
        assertTrue(frame.contains("text \"R: 127\"") && frame.contains("fill 368,118 402,152 #FF7FFFFF"), output);
        assertTrue(frame.contains("text \"Text Size: 4.0\""), output);
        assertTrue(frame.contains("text \"Text Color:\" at 120,108 #FFAAAAAA") && frame.contains("text \"Combo Counter Settings\""), output);
    }

    @Test
    void comboSettingsScrollWithTheirScrollbarAndDoneGoesBack() throws Exception {
        // At 200 high the settings no longer fit; after scroll −100, 240,180 must hit Done and
        // return to the pause menu.
        String output = new GameRun().play(OPEN_COMBO_SETTINGS[0], OPEN_COMBO_SETTINGS[1], "size 480 200", "scroll -1", "frame",
                "scroll 5", "frame", "scroll -100", "click 240 180");
        String[] frames = output.split("> frame");
        // The checkbox outline is 12 pixels higher here than after scroll 5, and the scrollbar is
        // drawn at x 476 to 479, against the right edge.
        assertTrue(frames[1].contains("outline 120,22 17x17") && frames[1].contains("fill 476,36 479,121 #CCFFFFFF"), output);
        assertTrue(frames[2].contains("outline 120,34 17x17"), output);
        assertTrue(output.endsWith("> click 240 180\nscreen: class_433\n"), output);
    }

    @Test
    void thePickerDragsThePreviewOnlyFromTheTextAndClampsIt() throws Exception {
        // 10,100 is off the preview text, so dragging from it must leave the preview where it was;
        // 240,230 is on the text.
        String output = new GameRun().play(OPEN_COMBO_SETTINGS[0], OPEN_COMBO_SETTINGS[1], "click 240 214",
                "click 10 100", "drag 400 100", "release 400 100", "frame",
                "click 240 230", "drag 48 27", "frame", "drag 0 300", "release 0 300", "frame", "click 240 252", "click 240 214", "esc");
        String[] frames = output.split("> frame");
        assertTrue(frames[1].contains("text \"Combo: 5x\" at 200,224 #FFFFFFFF shadow scale 1.5"), output);
        // Dragging from 240,230 to 48,27 moves the preview by −192,−203, from 200,224 to 8,21.
        assertTrue(frames[2].contains("text \"Combo: 5x\" at 8,21"), output);
        // The drag to 0,300 would put it at −40,294, but it is held at −31,259.
        assertTrue(frames[3].contains("text \"Combo: 5x\" at -31,259"), output);
        // 240,252 goes back to Combo Settings, and Esc from a reopened picker does the same.
        assertTrue(frames[3].endsWith("> click 240 252\nscreen: ComboSettingsScreen\n> click 240 214\nscreen: ComboPositionPickerScreen\n"
                + "> esc\nscreen: ComboSettingsScreen\n"), output);
    }
}
