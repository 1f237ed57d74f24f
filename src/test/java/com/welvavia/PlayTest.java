/*
 * Each test starts a fresh game through GameRun in a folder of its own, sends text actions and
 * matches the printed draw calls, action-bar lines and saved config file. Runs share no config
 * unless one GameRun is played twice, as the key H test does to start from what the first run
 * saved. lastFrame and the frame checks rely on each action being printed back after "> ".
 */
package com.welvavia;

import static com.welvavia.GameRun.lastFrame;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The streaks, the HUD, the config file and the keys, played in the game stand-in. */
class PlayTest {
    /**
     * A crit streak of 1 at the default place, each line with a shadow: a white label, then the
     * count in 0xFFFF6600, which is the default critColor -39424 read as ARGB.
     */
    private static final String CRIT = "text \"☠ Crit Streak: \" at 20,20 #FFFFFFFF shadow\ntext \"1\" at 110,20 #FFFF6600 shadow";
    /**
     * The count is in 0xFF00FFFF, the default comboColor -16711681, and starts at 116 rather than
     * 110 because the combo label is wider.
     */
    private static final String COMBO = "text \"⚔ Combo Streak: \" at 20,20 #FFFFFFFF shadow\ntext \"1\" at 116,20 #FF00FFFF shadow";

    @Test
    void anEmptyConfigGivesTheDefaultsAndAMalformedOneIsLoggedWhileTheRestRegisters() throws Exception {
        // A config file with nothing in it still gives the default look, drawing COMBO just as a
        // run with no file does.
        assertTrue(new GameRun().withConfig("").play("attack mob sprinting", "frame").contains(COMBO));

        // The truncated JSON cannot parse; "quit" ends the run once start-up has logged.
        String output = new GameRun().withConfig("{ \"enabled\": ").play("quit");
        assertTrue(output.contains("[WelvaVia] Failed to load config!"), output);
        // Start-up goes on past the failed load, so the HUD, the keys and the tick handler are all
        // still registered.
        assertTrue(output.contains("[WelvaVia] HUD registered!") && output.contains("[WelvaVia] Keybindings registered!")
                && output.contains("[WelvaVia] Tick event registered!"), output);
    }

    @Test
    void aChargedFallingHitCountsACrit() throws Exception {
        assertTrue(new GameRun().play("attack mob falling", "frame").contains(CRIT));
    }

    @Test
    void noCritWhenAnyConditionFailsOrTheHudIsDisabled() throws Exception {
        // Each hit after the first breaks one crit condition: no fall, on the ground, climbing, in
        // water, blind, slow falling, riding, sprinting, cooldown 0.9, an item as target, or a hit
        // by someone else; the falling hit between the two H presses lands while the HUD is off.
        String output = new GameRun().play("attack mob", "attack mob falling ground", "attack mob falling climbing",
                "attack mob falling water", "attack mob falling blind", "attack mob falling slowfall",
                "attack mob falling riding", "attack mob falling sprinting", "attack mob falling cooldown=0.9",
                "attack item falling", "attack mob falling by-other", "key H", "attack mob falling", "key H", "frame");
        assertFalse(output.contains("Crit Streak"), output);
        // The falling sprinting hit is the only sprinting one, so it gives the combo of 1 drawn in
        // the final frame after H turns the HUD back on.
        assertTrue(output.contains(COMBO), output);
    }

    @Test
    void aChargedSprintingHitCountsACombo() throws Exception {
        // Only one of the two hits may count, since the last frame must read a combo of 1.
        String output = new GameRun().play("attack player sprinting", "attack mob sprinting cooldown=0.5", "frame");
        assertTrue(lastFrame(output).contains(COMBO), output);
    }

    @Test
    void aTickInAWorldClearsAStreakTwoSecondsAfterItsLastHit() throws Exception {
        String output = new GameRun().play("attack mob sprinting", "world off", "wait 2100", "world on", "frame", "tick", "frame");
        // The frame after 2.1 seconds outside a world still draws the streak, right before the
        // tick.
        assertTrue(output.contains("> frame\n" + COMBO + "\n> tick"), output);
        // After one tick in the world, the last frame draws nothing.
        assertEquals("> frame\n", lastFrame(output));
    }

    @Test
    void theHudAlignsRightOrCentreWithOrWithoutShadow() throws Exception {
        // labelColor -65536 is 0xFFFF0000, so both labels turn red while the counts keep their own
        // colours, and no line has a shadow.
        String right = new GameRun().withConfig("{\"positionPreset\": \"TOP_RIGHT\", \"showShadow\": false, \"labelColor\": -65536}")
                .play("attack mob falling", "attack mob sprinting", "frame");
        // Both counts start at x 374 on the 480-wide window, while the labels start at 284 and
        // 278, so the wider combo label begins 6 pixels further left; rows are 12 pixels apart.
        assertTrue(right.contains("""
                text "☠ Crit Streak: " at 284,20 #FFFF0000
                text "1" at 374,20 #FFFF6600
                text "⚔ Combo Streak: " at 278,32 #FFFF0000
                text "1" at 374,32 #FF00FFFF
                """), right);

        String centre = new GameRun().withConfig("{\"positionPreset\": \"CENTER\"}")
                .play("attack mob falling", "attack mob sprinting", "frame");
        // In CENTER the crit row is at y 133 and the combo row 12 lower at 145, close to the
        // middle of the 270-high window.
        assertTrue(centre.contains("at 152,133") && centre.contains("at 149,145"), centre);
    }

    @Test
    void theHudDrawsNothingDisabledOutsideAWorldWithF3OrWithNoShownStreak() throws Exception {
        // Frames come with no combo yet and the crit hidden, with the HUD off, outside a world and
        // with F3 shown; only the last, with all of these cleared, may draw.
        String output = new GameRun().withConfig("{\"showCritStreak\": false}").play("attack mob falling", "frame",
                "attack mob sprinting", "key H", "frame", "key H", "world off", "frame", "world on", "f3", "frame", "f3", "frame");
        String last = lastFrame(output);
        // All output before the last frame, log lines included, must lack the word Streak.
        assertFalse(output.substring(0, output.length() - last.length()).contains("Streak"), output);
        assertTrue(last.contains(COMBO), output);
    }

    @Test
    void keyHTogglesTheHudAndSavesIt() throws Exception {
        GameRun game = new GameRun();
        String output = game.play("key H", "frame");
        assertTrue(output.contains("action bar: [WelvaVia] HUD Disabled"), output);
        assertTrue(Files.readString(game.config).contains("\"enabled\": false"));
        // This second run in the same folder starts from the saved disabled state, so H now turns
        // the HUD on.
        assertTrue(game.play("key H").contains("action bar: [WelvaVia] HUD Enabled"));
    }

    @Test
    void keyJOpensOneConfigScreen() throws Exception {
        String output = new GameRun().play("key J J", "key J");
        // Splitting on the screen line gives two parts only when it was printed once, so the
        // further J presses open no second screen.
        assertEquals(2, output.split("screen: ClothConfigScreen").length, output);
    }

    @Test
    void keyKMovesToTheNextPresetAndZeroesTheOffsets() throws Exception {
        // The run starts from CUSTOM with offsets 50 and 7; one K press must reach TOP_LEFT with
        // both offsets 0.
        GameRun game = new GameRun().withConfig("{\"positionPreset\": \"CUSTOM\", \"xOffset\": 50, \"yOffset\": 7}");
        assertTrue(game.play("key K").contains("action bar: [WelvaVia] Position: Top Left"));
        String config = Files.readString(game.config);
        // The match needs xOffset and yOffset on consecutive lines with a two-space indent, the
        // layout of the default file StartTest checks.
        assertTrue(config.contains("\"xOffset\": 0,\n  \"yOffset\": 0,") && config.contains("\"TOP_LEFT\""), config);
    }
}
