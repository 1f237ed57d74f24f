package standin;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_433;
import net.minecraft.class_437;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_9779;

/**
 * Stand-in for the game: starts the mods' entrypoints as Fabric Loader does, puts the player in a
 * world, then plays the player's actions read from standard input, one a line (see the README).
 */
public final class Game {
    private final class_310 client = class_310.method_1551();
    private double mouseX, mouseY;

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        FabricLoader loader = FabricLoader.getInstance();
        if (Boolean.getBoolean("fabric-api.datagen")) {
            for (DataGeneratorEntrypoint entrypoint : loader.getEntrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
            }
            return;
        }
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        Game game = new Game();
        game.act("world on");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            if (line.isBlank()) continue;
            System.out.println("> " + line.trim());
            try {
                game.act(line.trim());
            } catch (RuntimeException e) {
                System.out.println("cannot: " + e);
            }
        }
    }

    private void act(String line) throws InterruptedException {
        String[] words = line.split("\\s+");
        List<String> options = List.of(words).subList(1, words.length);
        class_437 screen = client.field_1755;
        switch (words[0]) {
            case "key" -> {
                for (String key : options) class_304.press(Character.toUpperCase(key.charAt(0)));
                tick(1);
            }
            case "tick" -> tick(options.isEmpty() ? 1 : Integer.parseInt(words[1]));
            case "wait" -> {
                // Only one tick follows the pause, whereas the game ticks twenty times a second
                // while time passes.
                Thread.sleep(Long.parseLong(words[1]));
                tick(1);
            }
            case "attack" -> attack(words[1], options);
            case "frame" -> {
                class_332 context = new class_332(client.out);
                HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
                if (screen != null) {
                    screen.method_25420(context, (int) mouseX, (int) mouseY, 0);
                    screen.method_25394(context, (int) mouseX, (int) mouseY, 0);
                }
            }
            case "f3" -> client.debugHud.shown = !client.debugHud.shown;
            case "world" -> {
                boolean on = words[1].equals("on");
                client.field_1687 = on ? new class_638() : null;
                client.field_1724 = on ? new class_746() : null;
            }
            case "size" -> {
                client.window.width = Integer.parseInt(words[1]);
                client.window.height = Integer.parseInt(words[2]);
                if (screen != null) screen.init(client, client.window.width, client.window.height);
            }
            case "esc" -> {
                // Esc closes the screen directly here; the game first asks the screen whether Esc
                // may close it.
                if (screen != null) screen.method_25419();
                else client.method_1507(new class_433());
            }
            case "click" -> screen.method_25402(mouse(words), false);
            case "drag" -> {
                double fromX = mouseX, fromY = mouseY;
                class_11909 click = mouse(words);
                screen.method_25403(click, mouseX - fromX, mouseY - fromY);
            }
            case "release" -> screen.method_25406(mouse(words));
            case "scroll" -> screen.method_25401(mouseX, mouseY, 0, Double.parseDouble(words[1]));
            case "type" -> screen.type(line.substring(5));
            case "modmenu" -> {
                // Each mod's config screen is opened in turn with the same parent, so the last one
                // stays open; in Mod Menu the player picks one mod.
                for (ModMenuApi api : FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi.class)) {
                    client.method_1507(api.getModConfigScreenFactory().create(screen));
                }
            }
            default -> System.out.println("unknown action: " + line);
        }
    }

    private void tick(int ticks) {
        for (int i = 0; i < ticks; i++) ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    private class_11909 mouse(String[] words) {
        mouseX = Double.parseDouble(words[1]);
        mouseY = Double.parseDouble(words[2]);
        return new class_11909(mouseX, mouseY, 0);
    }

    /** Sets the attacker's state from the options, then it attacks through the game's attack method. */
    private void attack(String target, List<String> options) {
        class_1657 player = options.contains("by-other") ? new class_1657() : client.field_1724;
        player.velocity = new class_243(options.contains("falling") ? -0.5 : 0);
        player.sprinting = options.contains("sprinting");
        player.onGround = options.contains("ground");
        player.climbing = options.contains("climbing");
        player.touchingWater = options.contains("water");
        player.riding = options.contains("riding");
        player.effects.clear();
        if (options.contains("blind")) player.effects.add(class_1294.field_5919);
        if (options.contains("slowfall")) player.effects.add(class_1294.field_5906);
        player.attackCooldown = 1;
        for (String option : options) {
            if (option.startsWith("cooldown=")) player.attackCooldown = Float.parseFloat(option.substring(9));
        }
        // The player's attack method is called directly, not through the client's interaction
        // manager as when the game handles a click.
        player.method_7324(switch (target) {
            case "mob" -> new class_1309();
            case "player" -> new class_1657();
            case "item" -> new class_1297();
            default -> throw new IllegalArgumentException("no such target: " + target);
        });
    }
}
