/*
 * Lists the disaster kinds, each constant supplying a factory that builds its Disaster and a
 * canSpawn test on a world and position. Most spawn tests use the package-private biome helpers,
 * which match substrings of the biome key path from biomePath. DisasterManager calls surface to
 * pick a target height, canSpawn to filter types and create to build the disaster; WarningSystem
 * reuses canSpawn for its forecast. id and byId map constants to lowercase text and back.
 */
package com.ralneno.worlddisasters.disaster;

import com.ralneno.worlddisasters.disaster.types.AcidRainDisaster;
import com.ralneno.worlddisasters.disaster.types.BlizzardDisaster;
import com.ralneno.worlddisasters.disaster.types.EarthquakeDisaster;
import com.ralneno.worlddisasters.disaster.types.FogDisaster;
import com.ralneno.worlddisasters.disaster.types.HailstormDisaster;
import com.ralneno.worlddisasters.disaster.types.HeatwaveDisaster;
import com.ralneno.worlddisasters.disaster.types.LightningStormDisaster;
import com.ralneno.worlddisasters.disaster.types.MeteorDisaster;
import com.ralneno.worlddisasters.disaster.types.MeteorShowerDisaster;
import com.ralneno.worlddisasters.disaster.types.PlagueDisaster;
import com.ralneno.worlddisasters.disaster.types.SandstormDisaster;
import com.ralneno.worlddisasters.disaster.types.TornadoDisaster;
import com.ralneno.worlddisasters.disaster.types.TsunamiDisaster;
import com.ralneno.worlddisasters.disaster.types.VolcanoDisaster;
import com.ralneno.worlddisasters.disaster.types.WildfireDisaster;

import java.util.Locale;

import net.minecraft.class_1959;
import net.minecraft.class_2338;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_5321;

/** Central registry: display name, biome requirements and the disaster factory. */
public enum DisasterType {

    /**
     * Needs method_8546 to be true on the world and a biome that isOcean rejects, which excludes
     * rivers as well as oceans.
     */
    TORNADO("Tornado") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new TornadoDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return w.method_8546() && !isOcean(w, p); }
    },
    METEOR("Meteor Strike") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new MeteorDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return w.method_8311(p.method_10084()); }
    },
    EARTHQUAKE("Earthquake") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new EarthquakeDisaster(w, p, i); }
        // EARTHQUAKE, FOG and PLAGUE accept any position, so in a natural roll each starts
        // whenever the shuffled order reaches it.
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return true; }
    },
    VOLCANO("Volcano") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new VolcanoDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isOcean(w, p); }
    },
    TSUNAMI("Tsunami") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new TsunamiDisaster(w, p, i); }
        // The only type that requires a coastal biome; because isCoastal accepts ocean paths, it
        // can spawn over ocean columns that eight of the other types refuse.
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return isCoastal(w, p); }
    },
    WILDFIRE("Wildfire") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new WildfireDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) {
            // Passes when method_8419 is false or method_8546 is true, in a biome that is neither
            // ocean nor cold; a snowy_plains path always fails.
            return (!w.method_8419() || w.method_8546()) && !isOcean(w, p) && !isCold(w, p);
        }
    },
    BLIZZARD("Blizzard") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new BlizzardDisaster(w, p, i); }
        // Frozen oceans qualify too, since isCold looks for "frozen" anywhere in the path.
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return isCold(w, p); }
    },
    SANDSTORM("Sandstorm") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new SandstormDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return isDesert(w, p); }
    },
    LIGHTNING_STORM("Lightning Storm") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new LightningStormDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isOcean(w, p); }
    },
    ACID_RAIN("Acid Rain") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new AcidRainDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isOcean(w, p); }
    },
    HEATWAVE("Heatwave") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new HeatwaveDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isCold(w, p) && !isOcean(w, p); }
    },
    FOG("Dense Fog") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new FogDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return true; }
    },
    HAILSTORM("Hailstorm") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new HailstormDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isOcean(w, p); }
    },
    METEOR_SHOWER("Meteor Shower") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new MeteorShowerDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return !isOcean(w, p); }
    },
    PLAGUE("Plague") {
        @Override public Disaster create(class_3218 w, class_2338 p, float i) { return new PlagueDisaster(w, p, i); }
        @Override public boolean canSpawn(class_3218 w, class_2338 p) { return true; }
    };

    /**
     * Readable name used in chat messages; byId does not match it.
     */
    private final String display;

    DisasterType(String display) {
        this.display = display;
    }

    public abstract Disaster create(class_3218 world, class_2338 pos, float intensity);

    public abstract boolean canSpawn(class_3218 world, class_2338 pos);

    public String display() {
        return display;
    }

    /**
     * Lowercased constant name, e.g. METEOR_SHOWER gives "meteor_shower".
     */
    public String id() {
        return name().toLowerCase(Locale.ROOT);
    }

    /**
     * Because id is the lowercased name, both comparisons accept the same strings in any case;
     * null, or text matching no id such as the display name "Dense Fog", returns null.
     */
    public static DisasterType byId(String id) {
        if (id == null) return null;
        for (DisasterType t : values()) {
            if (t.id().equalsIgnoreCase(id) || t.name().equalsIgnoreCase(id)) return t;
        }
        return null;
    }

    /** Returns the surface position above (or at) the given column. */
    public class_2338 surface(class_3218 world, class_2338 near) {
        // Reads the height from the world's field_13197 heightmap for near's column, keeping x and
        // z and discarding near's own y.
        int y = world.method_8624(class_2902.class_2903.field_13197, near.method_10263(), near.method_10260());
        return new class_2338(near.method_10263(), y, near.method_10260());
    }

    private static String biomePath(class_3218 world, class_2338 pos) {
        // A biome with no key yields an empty path, for which every helper below returns false.
        class_5321<class_1959> key = world.method_23753(pos).method_40230().orElse(null);
        return key == null ? "" : key.method_29177().method_12832();
    }

    static boolean isOcean(class_3218 world, class_2338 pos) {
        String b = biomePath(world, pos);
        // Rivers count as ocean here, so every type guarded by !isOcean also avoids river biomes.
        return b.contains("ocean") || b.contains("river");
    }

    static boolean isCoastal(class_3218 world, class_2338 pos) {
        String b = biomePath(world, pos);
        // Any ocean path is coastal, but river paths, which isOcean accepts, are not.
        return b.contains("ocean") || b.contains("beach") || b.contains("shore");
    }

    static boolean isCold(class_3218 world, class_2338 pos) {
        String b = biomePath(world, pos);
        // Plain substring tests with two exclusions: "grove" counts only without "cherry" and
        // "peaks" only without "stony", so a cherry_grove path is not cold while a snowy_slopes
        // path is.
        return b.contains("snow") || b.contains("frozen") || b.contains("ice")
                || b.contains("taiga") || (b.contains("grove") && !b.contains("cherry")) || b.contains("slopes")
                || (b.contains("peaks") && !b.contains("stony"));
    }

    static boolean isDesert(class_3218 world, class_2338 pos) {
        String b = biomePath(world, pos);
        // Variant paths match through the shared substring, e.g. eroded_badlands through
        // "badlands".
        return b.contains("desert") || b.contains("badlands") || b.contains("mesa");
    }
}
