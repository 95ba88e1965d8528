package com.ralneno.worlddisasters.config;

import com.ralneno.worlddisasters.WorldDisasters;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

/**
 * User-tunable settings, stored as JSON in the Fabric config directory.
 *
 * Per-disaster maps are pre-filled with every type so users can see and edit
 * all toggles at once.
 */
public class DisasterConfig {

    /** Pretty-printing serializer. */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static DisasterConfig INSTANCE;

    /** Difficulty preset: CASUAL / NORMAL / EXTREME / APOCALYPSE. */
    public String difficulty = "NORMAL";

    public double globalFrequency = 0.12;
    public int    checkIntervalTicks = 400; // ~every 20s
    public int    maxActivePerWorld = 2;
    public boolean enabled = true;

    /** Per-disaster toggles, keyed by {@link DisasterType#id()}. Filled with all types. */
    public Map<String, Boolean> disasterEnabled = new LinkedHashMap<>();

    /** Per-disaster strength multipliers. Filled with all types. */
    public Map<String, Float> disasterStrength = new LinkedHashMap<>();

    private void fillDefaults() {
        for (DisasterType t : DisasterType.values()) {
            disasterEnabled.putIfAbsent(t.id(), true);
            disasterStrength.putIfAbsent(t.id(), 1.0f);
        }
    }

    /** Returns the loaded config, loading it on first call. */
    public static DisasterConfig get() {
        if (INSTANCE == null) load();
        return INSTANCE;
    }

    public Difficulty difficulty() {
        return Difficulty.fromString(difficulty);
    }

    public boolean isEnabled(DisasterType type) {
        return enabled && disasterEnabled.getOrDefault(type.id(), true);
    }

    public float strength(DisasterType type) {
        return disasterStrength.getOrDefault(type.id(), 1.0f);
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("worlddisasters.json");
    }

    public static void load() {
        Path path = file();
        DisasterConfig cfg;
        try {
            if (Files.exists(path)) {
                try (Reader reader = Files.newBufferedReader(path)) {
                    cfg = GSON.fromJson(reader, DisasterConfig.class);
                    if (cfg == null) cfg = new DisasterConfig();
                }
            } else {
                cfg = new DisasterConfig();
            }
        } catch (IOException | JsonParseException e) {
            WorldDisasters.LOGGER.error("[World Disasters] failed to read config, using defaults", e);
            cfg = new DisasterConfig();
        }
        // Gson can deserialize missing maps as null; guard and fill with all types.
        if (cfg.disasterEnabled == null) cfg.disasterEnabled = new LinkedHashMap<>();
        if (cfg.disasterStrength == null) cfg.disasterStrength = new LinkedHashMap<>();
        cfg.fillDefaults();
        INSTANCE = cfg;
        save();
    }

    public static void save() {
        if (INSTANCE == null) return;
        try {
            Files.createDirectories(file().getParent());
            try (Writer writer = Files.newBufferedWriter(file())) {
                GSON.toJson(INSTANCE, writer);
            }
        } catch (IOException e) {
            WorldDisasters.LOGGER.error("[World Disasters] failed to write config", e);
        }
    }
}
