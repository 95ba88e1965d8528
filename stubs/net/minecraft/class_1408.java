// Stand-in for Minecraft's EntityNavigation (class_1408): walks the mob straight toward its target.
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;
    private class_243 target;
    private double speed;

    class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) {
        target = new class_243(x, y, z);
        this.speed = speed;
        return true;
    }

    /** No target, or the target was reached. */
    public boolean method_6357() { return target == null; }

    public void method_6340() { target = null; }

    /** One step of the given speed toward the target, in blocks. */
    void tick() {
        if (target == null) return;
        double dx = target.field_1352 - mob.x, dz = target.field_1350 - mob.z, dist = Math.sqrt(dx * dx + dz * dz);
        if (dist <= speed) {
            mob.x = target.field_1352;
            mob.z = target.field_1350;
            target = null;
        } else {
            mob.x += dx / dist * speed;
            mob.z += dz / dist * speed;
        }
    }
}
