// Stand-in for Minecraft's ServerWorld (class_3218): the one overworld of the stand-in's game.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    private final List<class_3222> players = new ArrayList<>();
    private final class_3215 chunkManager = new class_3215(this);

    public List<class_3222> method_18456() { return players; }

    public void addPlayer(class_3222 player) { players.add(player); }

    public class_3215 method_14178() { return chunkManager; }

    public int method_65096(class_2394 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        throw new UnsupportedOperationException("class_3218.method_65096");
    }

    /** One world tick. */
    public void tick() {}
}
