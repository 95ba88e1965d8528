// Stand-in for Minecraft's ServerWorld (class_3218): the one overworld of the stand-in's game, its players,
// and the particles spawned in it, counted by type.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();
    private final class_3215 chunkManager = new class_3215(this);
    public final Map<class_2394, Integer> particles = new HashMap<>();

    public List<class_3222> method_18456() { return players; }

    public void addPlayer(class_3222 player) {
        players.add(player);
        entities.add(player);
    }

    public class_3215 method_14178() { return chunkManager; }

    /** Counts the particles; returns how many players may see them. */
    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        particles.merge(particle, count, Integer::sum);
        return players.size();
    }

    /** One world tick: time passes and every entity ticks. */
    public void tick() {
        time++;
        for (class_1297 entity : List.copyOf(entities)) entity.tick();
    }
}
