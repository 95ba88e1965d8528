// Stand-in for Minecraft's Box (class_238): an axis-aligned box.
package net.minecraft;

public class class_238 {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public class_238(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /** The unit cube of a block. */
    public class_238(class_2338 pos) {
        this(pos.x, pos.y, pos.z, pos.x + 1, pos.y + 1, pos.z + 1);
    }

    public class_238 method_1014(double d) { return method_1009(d, d, d); }

    public class_238 method_1009(double dx, double dy, double dz) {
        return new class_238(minX - dx, minY - dy, minZ - dz, maxX + dx, maxY + dy, maxZ + dz);
    }

    /**
     * Max faces count as inside here, while the game's Box tests x < maxX and likewise for y and
     * z.
     */
    public boolean contains(double x, double y, double z) {
        return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
    }
}
