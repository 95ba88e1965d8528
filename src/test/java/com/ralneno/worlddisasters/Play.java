package com.ralneno.worlddisasters;

import com.ralneno.worlddisasters.config.DisasterConfig;
import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;
import net.minecraft.class_2338;

import standin.Launcher;

/** Test helper: a fresh world and player on the booted game, ticks, the config file, captured console output. */
final class Play {
    private Play() {}

    /** A new world and disaster manager, with natural spawning off. */
    static Launcher fresh() {
        Launcher game = Launcher.get();
        config("{\"globalFrequency\": 0.0}");
        DisasterManager.INSTANCE = new DisasterManager();
        game.newWorld();
        game.world.method_8409().setSeed(42);
        return game;
    }

    static void ticks(int n) {
        for (int i = 0; i < n; i++) Launcher.get().tick();
    }

    static void command(String line) {
        try {
            Launcher.get().console(line);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static List<Disaster> active() { return DisasterManager.INSTANCE.getActive(Launcher.get().world); }

    /** Positions within the box whose block is one of the given ones. */
    static List<class_2338> find(int x1, int y1, int z1, int x2, int y2, int z2, class_2248... blocks) {
        List<class_2338> found = new ArrayList<>();
        for (int x = x1; x <= x2; x++)
            for (int y = y1; y <= y2; y++)
                for (int z = z1; z <= z2; z++) {
                    class_2338 pos = new class_2338(x, y, z);
                    if (List.of(blocks).contains(Launcher.get().world.method_8320(pos).method_26204())) found.add(pos);
                }
        return found;
    }

    static String lastChat() {
        List<String> chat = Launcher.get().player.chat;
        return chat.get(chat.size() - 1);
    }

    /** Writes the config file and loads it as boot does; null puts back the defaults. */
    static void config(String json) {
        try {
            Path file = Launcher.get().getConfigDir().resolve("worlddisasters.json");
            if (json == null) Files.deleteIfExists(file);
            else Files.writeString(file, json);
            DisasterConfig.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** What the console prints while the line runs. */
    static String console(String line) {
        PrintStream out = System.out;
        ByteArrayOutputStream captured = new ByteArrayOutputStream();
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            command(line);
        } finally {
            System.setOut(out);
        }
        return captured.toString(StandardCharsets.UTF_8);
    }
}
