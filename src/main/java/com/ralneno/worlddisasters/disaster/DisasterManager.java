/*
 * Keeps a per-world list of running Disaster objects, advances them every tick and now and then
 * rolls for a new natural disaster near a random player. tick drives the cycle: it ticks and
 * prunes disasters, pulses a sound at lit reactive blocks and counts down a per-world timer that
 * calls tryNaturalSpawn. start and startChaos both end in activateReactive, which switches nearby
 * siren, seismograph and weather-station blocks on and records them in reactive. The tick loop and
 * stopAll remove disasters only after deactivateReactive, so those blocks get switched back off.
 * The query methods read the same active map without changing it.
 */
package com.ralneno.worlddisasters.disaster;

import com.ralneno.worlddisasters.WorldDisasters;
import com.ralneno.worlddisasters.block.EmergencySirenBlock;
import com.ralneno.worlddisasters.block.SeismographBlock;
import com.ralneno.worlddisasters.block.WeatherStationBlock;
import com.ralneno.worlddisasters.config.Difficulty;
import com.ralneno.worlddisasters.config.DisasterConfig;
import com.ralneno.worlddisasters.registry.ModBlocks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.class_124;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_5819;

/**
 * Orchestrates all active disasters across dimensions and decides when new
 * ones naturally spawn.
 */
public class DisasterManager {

    /**
     * Shared instance read by WarningSystem.sendForecast, so it has to be assigned before a
     * forecast is requested.
     */
    public static DisasterManager INSTANCE;

    /**
     * Horizontal reach, in blocks on each side of a disaster center, searched for reactive blocks;
     * the vertical reach is fixed at 8 in activateReactive.
     */
    private static final int REACT_RADIUS = 20;

    /**
     * Running disasters per world key; tick, start or startChaos create a world's list on first
     * use.
     */
    private final Map<class_5321<class_1937>, List<Disaster>> active = new HashMap<>();
    /**
     * Ticks left until the next natural-spawn roll, per world key; a missing entry counts as a
     * full interval.
     */
    private final Map<class_5321<class_1937>, Integer> spawnTimer = new HashMap<>();
    /** reactive blocks a disaster lit up, so they can be switched back off */
    private final Map<Disaster, List<class_2338>> reactive = new IdentityHashMap<>();
    /**
     * Returns the live list rather than a copy, or an immutable empty list for a world that never
     * had one.
     */
    public List<Disaster> getActive(class_3218 world) {
        return active.getOrDefault(world.method_27983(), Collections.emptyList());
    }

    public void tick(class_3218 world) {
        DisasterConfig cfg = DisasterConfig.get();
        // A disabled config skips the whole tick, so disasters freeze and the spawn timer stops
        // counting down.
        if (!cfg.enabled) return;

        class_5321<class_1937> key = world.method_27983();
        List<Disaster> list = active.computeIfAbsent(key, k -> new ArrayList<>());
        if (!list.isEmpty()) {
            Iterator<Disaster> it = list.iterator();
            while (it.hasNext()) {
                Disaster d = it.next();
                boolean alive;
                // A disaster that throws is logged and treated as finished, so one failure cannot
                // end the loop or keep a broken entry ticking.
                try {
                    alive = d.tick();
                } catch (Exception e) {
                    WorldDisasters.LOGGER.error("disaster tick failed", e);
                    alive = false;
                }
                // Reactive blocks are switched off before removal, while the disaster is still a
                // key in reactive.
                if (!alive) {
                    deactivateReactive(world, d);
                    it.remove();
                }
            }
        }

        // Every 30 world ticks, for example at 30, 60 and 90, each lit reactive block of this
        // world plays a sound.
        if (!list.isEmpty() && world.method_75260() % 30 == 0) {
            for (class_2338 pos : litReactiveBlocks(list)) {
                world.method_8396(null, pos, class_3417.field_19167,
                        class_3419.field_15245, 1.4f, 0.5f);
            }
        }

        // Counts down from checkIntervalTicks; with an interval of 1200 the first roll comes on
        // the 1200th tick in that world, and the timer then resets to 1200.
        int timer = spawnTimer.getOrDefault(key, cfg.checkIntervalTicks) - 1;
        if (timer <= 0) {
            timer = cfg.checkIntervalTicks;
            tryNaturalSpawn(world, list, cfg);
        }
        spawnTimer.put(key, timer);
    }

    private void tryNaturalSpawn(class_3218 world, List<Disaster> list, DisasterConfig cfg) {
        // No roll while the world has no players, since the spawn point is placed relative to one
        // of them.
        if (world.method_18456().isEmpty()) return;
        // Natural spawns stop at maxActivePerWorld, while start allows two more, so the extra room
        // is left for manual starts.
        if (list.size() >= cfg.maxActivePerWorld) return;

        Difficulty diff = cfg.difficulty();
        // Example: globalFrequency 0.5 and frequencyMul 0.8 give a chance of 0.4, and any random
        // draw above 0.4 skips this interval.
        double chance = cfg.globalFrequency * diff.frequencyMul;
        if (world.method_8409().method_43058() > chance) return;

        class_3222 anchor = world.method_18456().get(
                world.method_8409().method_43048(world.method_18456().size()));
        class_5819 random = world.method_8409();
        // Offsets of 40 to 90 blocks with a random sign on each axis keep the candidate away from
        // the chosen player, e.g. dx = -55 and dz = 72.
        int dx = class_3532.method_15395(random, 40, 90) * (random.method_43056() ? 1 : -1);
        int dz = class_3532.method_15395(random, 40, 90) * (random.method_43056() ? 1 : -1);
        class_2338 candidate = anchor.method_24515().method_10069(dx, 0, dz);

        List<DisasterType> options = new ArrayList<>();
        for (DisasterType t : DisasterType.values()) {
            if (cfg.isEnabled(t)) options.add(t);
        }
        // The shuffle is seeded from the world random. The first enabled type whose canSpawn
        // accepts its surface point in the candidate column is started; if none accepts, nothing
        // spawns until the next roll.
        Collections.shuffle(options, new Random(random.method_43055()));
        for (DisasterType type : options) {
            class_2338 target = type.surface(world, candidate);
            if (type.canSpawn(world, target)) {
                start(world, type, target);
                return;
            }
        }
    }

    /**
     * Returns false once the world holds maxActivePerWorld + 2 disasters; otherwise it creates one
     * at the surface of pos's column and lights nearby reactive blocks.
     */
    public boolean start(class_3218 world, DisasterType type, class_2338 pos) {
        DisasterConfig cfg = DisasterConfig.get();
        class_5321<class_1937> key = world.method_27983();
        List<Disaster> list = active.computeIfAbsent(key, k -> new ArrayList<>());
        if (list.size() >= cfg.maxActivePerWorld + 2) return false;

        class_2338 target = type.surface(world, pos);
        // Base intensity runs from 0.6 up to 1.4 and is then scaled; e.g. a base of 1.0 with
        // strengthMul 1.5 and a per-type strength of 1.2 gives 1.8.
        float intensity = 0.6f + world.method_8409().method_43057() * 0.8f;
        intensity *= cfg.difficulty().strengthMul;
        intensity *= cfg.strength(type);
        Disaster disaster = type.create(world, target, intensity);
        list.add(disaster);
        activateReactive(world, disaster);
        return true;
    }

    /** Starts every enabled disaster at once. */
    public int startChaos(class_3218 world, class_2338 pos) {
        // Returns how many disasters were created; unlike start, no difficulty or per-type
        // strength multiplier is applied.
        class_5321<class_1937> key = world.method_27983();
        List<Disaster> list = active.computeIfAbsent(key, k -> new ArrayList<>());
        int count = 0;
        DisasterConfig cfg = DisasterConfig.get();
        for (DisasterType type : DisasterType.values()) {
            if (!cfg.isEnabled(type)) continue;
            class_2338 target = type.surface(world, pos);
            // stronger individually but not run through the per-world cap
            float intensity = 1.6f + world.method_8409().method_43057() * 0.6f;
            Disaster disaster = type.create(world, target, intensity);
            list.add(disaster);
            activateReactive(world, disaster);
            count++;
        }
        return count;
    }

    /** Stops every active disaster in the world. */
    public int stopAll(class_3218 world) {
        // Returns how many disasters were stopped; a world with no list or an empty list gives 0.
        List<Disaster> list = active.get(world.method_27983());
        if (list == null || list.isEmpty()) return 0;
        int n = list.size();
        // Each disaster's reactive blocks are switched off before the list is cleared, so no lit
        // block loses its owner entry.
        for (Disaster d : list) deactivateReactive(world, d);
        list.clear();
        return n;
    }

    /**
     * True if a live (not warning) disaster is centered within radius of pos.
     */
    public boolean isPanicNear(class_3218 world, class_2338 pos, double radius) {
        // method_10262 gives a squared distance, so it is compared with radius squared; radius 10
        // means a squared distance of at most 100.
        for (Disaster d : getActive(world)) {
            if (!d.isWarning()
                    && d.getCenter().method_10262(pos) <= radius * radius) return true;
        }
        return false;
    }

    /** nearest disaster's center within radius, or null */
    public class_2338 nearestDisasterCenter(class_3218 world, class_2338 pos, double radius) {
        class_2338 best = null;
        // Starting at radius squared means only centers within radius qualify. Warning-phase
        // disasters count here, unlike isPanicNear, and on equal distances the later list entry
        // wins.
        double bestD = radius * radius;
        for (Disaster d : getActive(world)) {
            double dist = d.getCenter().method_10262(pos);
            if (dist <= bestD) {
                bestD = dist;
                best = d.getCenter();
            }
        }
        return best;
    }

    public void sendInfo(class_3218 world, class_3222 player) {
        List<Disaster> list = getActive(world);
        if (list.isEmpty()) {
            player.method_7353(class_2561.method_43470("No active disasters.").method_27692(class_124.field_1060), false);
            return;
        }
        player.method_7353(class_2561.method_43470("Active disasters (" + list.size() + "):")
                .method_27695(class_124.field_1065, class_124.field_1067), false);
        class_2338 pp = player.method_24515();
        for (Disaster d : list) {
            // Square root of the squared distance, truncated; a squared distance of 150 shows as
            // 12m.
            int dist = (int) Math.sqrt(d.getCenter().method_10262(pp));
            String phase = d.isWarning() ? "WARNING" : "ACTIVE";
            player.method_7353(class_2561.method_43470(" • " + d.getType().display() + " [lvl " + d.level()
                    + ", " + phase + "] " + dist + "m away")
                    .method_27692(d.isWarning() ? class_124.field_1054 : class_124.field_1061), false);
        }
    }

    // --- reactive block lighting ---

    private void activateReactive(class_3218 world, Disaster disaster) {
        List<class_2338> hits = new ArrayList<>();
        class_2338 c = disaster.getCenter();
        // One mutable position is reused across the 41 by 41 by 17 scan (28,577 positions), and
        // each hit is stored through method_10062 rather than as m itself.
        class_2338.class_2339 m = new class_2338.class_2339();
        for (int x = -REACT_RADIUS; x <= REACT_RADIUS; x++) {
            for (int z = -REACT_RADIUS; z <= REACT_RADIUS; z++) {
                for (int y = -8; y <= 8; y++) {
                    m.method_10103(c.method_10263() + x, c.method_10264() + y, c.method_10260() + z);
                    // Positions in unloaded chunks are skipped; x >> 4 and z >> 4 turn block
                    // coordinates into chunk coordinates, e.g. x = -5 gives chunk -1.
                    if (!world.method_14178().method_12123(m.method_10263() >> 4, m.method_10260() >> 4)) continue;
                    class_2680 st = world.method_8320(m);
                    class_2248 b = st.method_26204();
                    // Only blocks not yet ACTIVE are switched and recorded, so a block already lit
                    // by another disaster stays with that disaster and goes dark only when that
                    // one ends.
                    if (b == ModBlocks.EMERGENCY_SIREN && !st.method_11654(EmergencySirenBlock.ACTIVE)) {
                        world.method_8652(m.method_10062(), st.method_11657(EmergencySirenBlock.ACTIVE, true), 2);
                        hits.add(m.method_10062());
                    } else if (b == ModBlocks.SEISMOGRAPH && !st.method_11654(SeismographBlock.ACTIVE)) {
                        world.method_8652(m.method_10062(), st.method_11657(SeismographBlock.ACTIVE, true), 2);
                        hits.add(m.method_10062());
                    } else if (b == ModBlocks.WEATHER_STATION && !st.method_11654(WeatherStationBlock.ACTIVE)) {
                        world.method_8652(m.method_10062(), st.method_11657(WeatherStationBlock.ACTIVE, true), 2);
                        hits.add(m.method_10062());
                    }
                }
            }
        }
        // No entry is stored when nothing was lit, so deactivateReactive and litReactiveBlocks
        // find null for such a disaster.
        if (!hits.isEmpty()) reactive.put(disaster, hits);
    }

    private void deactivateReactive(class_3218 world, Disaster disaster) {
        // Clients are cleared even when the disaster lit no blocks.
        disaster.clearClients();
        List<class_2338> hits = reactive.remove(disaster);
        if (hits == null) return;
        for (class_2338 pos : hits) {
            // Recorded blocks in unloaded chunks are skipped and stay ACTIVE; their record is
            // already removed, so they are not visited again.
            if (!world.method_14178().method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            class_2680 st = world.method_8320(pos);
            class_2248 b = st.method_26204();
            // The block type is checked again because the recorded position may hold a different
            // block by now; such positions are left unchanged.
            if (b == ModBlocks.EMERGENCY_SIREN) {
                world.method_8652(pos, st.method_11657(EmergencySirenBlock.ACTIVE, false), 2);
            } else if (b == ModBlocks.SEISMOGRAPH) {
                world.method_8652(pos, st.method_11657(SeismographBlock.ACTIVE, false), 2);
            } else if (b == ModBlocks.WEATHER_STATION) {
                world.method_8652(pos, st.method_11657(WeatherStationBlock.ACTIVE, false), 2);
            }
        }
    }

    /** positions of all reactive blocks lit by the given disasters */
    private List<class_2338> litReactiveBlocks(List<Disaster> list) {
        // Joins every disaster's recorded positions; a disaster with no entry adds nothing.
        List<class_2338> out = new ArrayList<>();
        for (Disaster d : list) {
            List<class_2338> hits = reactive.get(d);
            if (hits != null) out.addAll(hits);
        }
        return out;
    }
}
