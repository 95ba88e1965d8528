// Stand-in for Minecraft's ServerChunkManager (class_3215): a chunk is loaded within 8 chunks of a player.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    class_3215(class_3218 world) { this.world = world; }

    public boolean method_12123(int chunkX, int chunkZ) {
        for (class_3222 player : world.method_18456()) {
            if (Math.abs((player.method_31477() >> 4) - chunkX) <= 8 && Math.abs((player.method_31479() >> 4) - chunkZ) <= 8) return true;
        }
        return false;
    }
}
