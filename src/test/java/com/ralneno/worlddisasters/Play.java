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
import java.util.List;

import standin.Launcher;

/** Test helper: a fresh world and player on the booted game, ticks, the config file, captured console output. */
final class Play {
    private Play() {}

    static Launcher fresh() {
        Launcher game = Launcher.get();
        DisasterManager.INSTANCE = new DisasterManager();
        game.newWorld();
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
