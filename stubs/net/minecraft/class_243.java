// Stand-in for Minecraft's Vec3d (class_243): an immutable point or direction.
package net.minecraft;

public class class_243 {
    public final double field_1352, field_1351, field_1350;

    public class_243(double x, double y, double z) {
        field_1352 = x;
        field_1351 = y;
        field_1350 = z;
    }

    public class_243 method_1020(class_243 o) { return new class_243(field_1352 - o.field_1352, field_1351 - o.field_1351, field_1350 - o.field_1350); }

    /** Unit vector, or zero when the vector is too short to have a direction. */
    public class_243 method_1029() {
        double len = Math.sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350);
        return len < 1.0E-4 ? new class_243(0, 0, 0) : new class_243(field_1352 / len, field_1351 / len, field_1350 / len);
    }

    public static class_243 method_24953(class_2382 v) { return new class_243(v.x + 0.5, v.y + 0.5, v.z + 0.5); }

    @Override public String toString() { return "(" + field_1352 + ", " + field_1351 + ", " + field_1350 + ")"; }
}
