// Stand-in host part: the launcher of a single-player game, in place of Fabric Loader and the Minecraft client.
// It applies the mods' mixins, reads fabric.mod.json from the class path, calls the main then the client entry
// points, builds the command dispatcher, makes the world with the local player at (0, 65, 0) and runs the game
// loop at 20 ticks a second with a console on standard input. Tests boot through the same path.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import javax.imageio.ImageIO;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5250;
import net.minecraft.class_746;

public final class Launcher implements FabricLoader {
    private static Launcher instance;

    private final Path gameDir;
    public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    public class_310 client;
    public class_3218 world;
    public class_3222 player;

    private Launcher(Path gameDir) { this.gameDir = gameDir; }

    public static Launcher get() { return instance; }

    @Override public Path getGameDir() { return gameDir; }

    /** Boots the game once per JVM; later calls return the running game. */
    public static synchronized Launcher boot(Path gameDir) throws IOException {
        if (instance != null) return instance;
        instance = new Launcher(gameDir.toAbsolutePath());
        List<JsonObject> mods = new ArrayList<>();
        // Mods are found only as fabric.mod.json files on the class path; Fabric Loader also loads
        // mod jars from the game directory's mods folder.
        for (URL url : Collections.list(Launcher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(in).getAsJsonObject());
            }
        }
        List<String> mixinConfigs = new ArrayList<>();
        for (JsonObject mod : mods) {
            // The integrated game is a client, so client-only configs apply too.
            for (JsonElement config : list(mod, "mixins")) {
                mixinConfigs.add(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
            loadLanguage(mod.get("id").getAsString());
        }
        MixinHost.apply(mixinConfigs);
        for (JsonObject mod : mods) {
            for (JsonElement entry : entrypoints(mod, "main")) ((ModInitializer) create(entry)).onInitialize();
        }
        for (JsonObject mod : mods) {
            for (JsonElement entry : entrypoints(mod, "client")) ((ClientModInitializer) create(entry)).onInitializeClient();
        }
        // The registry access handed to listeners is null here, where Fabric passes a real one, so
        // a command that reads it fails in this stub.
        CommandRegistrationCallback.EVENT.invoker().register(instance.dispatcher, null, class_2170.class_5364.INTEGRATED);
        instance.client = new class_310();
        instance.newWorld();
        return instance;
    }

    private static Iterable<JsonElement> list(JsonObject object, String name) {
        return object.has(name) ? object.getAsJsonArray(name) : List.of();
    }

    private static Iterable<JsonElement> entrypoints(JsonObject mod, String side) {
        return mod.has("entrypoints") ? list(mod.getAsJsonObject("entrypoints"), side) : List.of();
    }

    private static Object create(JsonElement entry) {
        try {
            // Entry points must be plain class names with a public no-argument constructor here;
            // Fabric Loader also accepts objects naming an adapter and a value, and references to
            // static fields or methods.
            return Class.forName(entry.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entry point " + entry, e);
        }
    }

    private static void loadLanguage(String modId) throws IOException {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (in == null) return;
            for (Map.Entry<String, JsonElement> line : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().entrySet()) {
                class_5250.LANGUAGE.put(line.getKey(), line.getValue().getAsString());
            }
        }
    }

    /** A fresh flat world with the local player at (0, 65, 0) in survival, its owner with cheats on (level 4). */
    public void newWorld() {
        world = new class_3218();
        player = new class_3222(world);
        player.permissionLevel = 4;
        player.method_24203(0, 65, 0);
        world.addPlayer(player);
        player.field_13987.client = ClientPlayNetworking::receive;
        client.field_1724 = new class_746(player);
        client.render();
    }

    /** One game tick: the world, its end-of-tick listeners, the client, one frame. */
    public void tick() {
        world.tick();
        ServerTickEvents.END_WORLD_TICK.invoker().onEndTick(world);
        client.tick();
        client.render();
    }

    /**
     * One console line: "/command" runs as the local player, "screenshot FILE" saves the frame as PNG, any
     * other line runs as the server console.
     */
    public void console(String line) throws IOException {
        line = line.strip();
        if (line.isEmpty()) return;
        if (line.startsWith("screenshot ")) {
            File file = new File(line.substring("screenshot ".length()).strip());
            ImageIO.write(client.frame, "png", file);
            System.out.println("Saved screenshot as " + file);
            return;
        }
        boolean asPlayer = line.startsWith("/");
        String command = asPlayer ? line.substring(1) : line;
        class_2168 source = asPlayer ? class_2168.of(player) : new class_2168(world, new class_243(0, 0, 0), null);
        try {
            dispatcher.execute(command, source);
        } catch (CommandSyntaxException e) {
            class_2170.report(source, e);
            try {
                List<String> next = dispatcher.suggestions(command, source);
                if (!next.isEmpty()) System.out.println("Suggestions: " + String.join(", ", next));
            } catch (CommandSyntaxException unknown) {
                // nothing follows an unknown command
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Path dir = Path.of("run");
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("--gameDir")) dir = Path.of(args[i + 1]);
        }
        Launcher game = boot(dir);
        game.player.echo = System.out;
        BlockingQueue<List<String>> input = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) input.add(List.of(line));
            } catch (IOException e) {
                System.err.println("Console closed: " + e);
            }
            input.add(List.of());
        }, "Console");
        reader.setDaemon(true);
        reader.start();
        long next = System.nanoTime();
        while (true) {
            for (List<String> line; (line = input.poll()) != null; ) {
                if (line.isEmpty()) return;
                game.console(line.get(0));
            }
            game.tick();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
    }
}
