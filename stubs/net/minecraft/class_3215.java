// Stand-in for Minecraft's ServerChunkManager (class_3215): which chunks are loaded.
package net.minecraft;

public class class_3215 {
    private final class_3218 world;

    class_3215(class_3218 world) { this.world = world; }

    public boolean method_12123(int chunkX, int chunkZ) { throw new UnsupportedOperationException("class_3215.method_12123"); }
}
