package com.welvavia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.Game;

/**
 * Starts the game stand-in with the built mod under the loader stand-in, as the README does, in a
 * new game folder under target/, and plays the player's actions.
 */
final class GameRun {
    final Path dir;
    final Path config;

    GameRun() throws IOException {
        dir = Files.createTempDirectory(Files.createDirectories(Path.of("target", "games")), "game");
        config = dir.resolve("config").resolve("welvavia.json");
    }

    /** The game starts with this config file. */
    GameRun withConfig(String json) throws IOException {
        Files.createDirectories(config.getParent());
        Files.writeString(config, json);
        return this;
    }

    /** Plays the actions, one a line, and returns all that the game printed. */
    String play(String... actions) throws Exception { return start(List.of(), actions); }

    String start(List<String> settings, String... actions) throws Exception {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-javaagent:" + Path.of(Game.class.getProtectionDomain().getCodeSource().getLocation().toURI()),
                "-DgameDir=" + dir));
        command.addAll(settings);
        command.addAll(List.of("-cp", System.getProperty("java.class.path"), "standin.Game"));
        Process game = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (OutputStream input = game.getOutputStream()) {
            input.write(String.join("\n", actions).concat("\n").getBytes(UTF_8));
        }
        String output = new String(game.getInputStream().readAllBytes(), UTF_8);
        assertEquals(0, game.waitFor(), output);
        return output;
    }

    /** What the last frame drew. */
    static String lastFrame(String output) { return output.substring(output.lastIndexOf("> frame")); }
}
