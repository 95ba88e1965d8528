// Stand-in for Minecraft's World (class_1937) and World.ExplosionSourceType (class_7867): a flat world of grass
// up to y = 64 and air above, storing only the blocks that changed; its entities, random, time, biome and
// weather; the sounds played and explosions made, as records.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));
    private static final class_5321<class_2378<class_1959>> BIOMES = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/biome"));
    static final int GROUND = 64, BOTTOM = -64;

    public record Sound(class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {}

    public record Explosion(double x, double y, double z, float power, boolean fire) {}

    private final Map<Long, class_2680> changed = new HashMap<>();
    private final Map<Long, Integer> highestChanged = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    private final class_5819 random = new class_5819();
    private final class_8109 damageSources = new class_8109();
    /** The path of the one biome of this world. */
    public String biome = "plains";
    public boolean raining, thundering;
    protected long time;

    private static long key(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | (y & 0xFFF); }

    private static long column(int x, int z) { return (long) x << 32 | (z & 0xFFFFFFFFL); }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        class_2680 state = changed.get(key(pos.x, pos.y, pos.z));
        if (state != null) return state;
        return (pos.y <= GROUND && pos.y >= BOTTOM ? class_2246.field_10219 : class_2246.field_10124).method_9564();
    }

    /**
     * Ignores the flags and always returns true; the game's World returns false outside the height
     * limit or for an unchanged state, and updates neighbors.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        changed.put(key(pos.x, pos.y, pos.z), state);
        highestChanged.merge(column(pos.x, pos.z), pos.y, Math::max);
        return true;
    }

    public boolean method_22352(class_2338 pos, boolean drop) {
        return !method_8320(pos).method_26215() && method_8652(pos, class_2246.field_10124.method_9564(), 3);
    }

    public boolean method_8649(class_1297 entity) { return entities.add(entity); }

    /**
     * Tests only each entity's position, not whether its bounding box meets the box as the game
     * does.
     */
    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && box.contains(entity.x, entity.y, entity.z) && predicate.test(type.cast(entity))) found.add(type.cast(entity));
        }
        return found;
    }

    public class_5819 method_8409() { return random; }

    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(pos, sound, category, volume, pitch));
    }

    /** Nothing but air above the position. */
    public boolean method_8311(class_2338 pos) { return method_8624(class_2902.class_2903.field_13197, pos.x, pos.z) <= pos.y + 1; }

    /** One above the highest block of the column that is not air. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        // The heightmap type is ignored, so every block that is not air counts, unlike the game's
        // heightmap types.
        for (int y = Math.max(GROUND, highestChanged.getOrDefault(column(x, z), GROUND)); y >= BOTTOM; y--) {
            if (!method_8320(new class_2338(x, y, z)).method_26215()) return y + 1;
        }
        return BOTTOM;
    }

    public class_6880<class_1959> method_23753(class_2338 pos) {
        return new class_6880.class_6883<>(class_5321.method_29179(BIOMES, class_2960.method_60655("minecraft", biome)), new class_1959());
    }

    public boolean method_8608() { return false; }
    public class_5321<class_1937> method_27983() { return OVERWORLD; }
    public boolean method_8419() { return raining; }
    public boolean method_8546() { return thundering; }

    /**
     * Only records it: no block breaks and no entity is hurt, unlike the game.
     */
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_7867 source) {
        explosions.add(new Explosion(x, y, z, power, fire));
    }

    public class_8109 method_48963() { return damageSources; }

    /** Game time in ticks. */
    public long method_75260() { return time; }

    public enum class_7867 {
        field_40890 // MOB
    }
}
