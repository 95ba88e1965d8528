// Stand-in for Minecraft's Camera (class_4184): placed at the focused entity's eyes each frame.
package net.minecraft;

public class class_4184 {
    private double x, y, z;

    public void method_19321(class_1922 area, class_1297 focused, boolean thirdPerson, boolean inverseView, float tickDelta) {
        x = focused.method_23317();
        y = focused.method_23320();
        z = focused.method_23321();
    }

    /** Moves the camera by the offsets; the stand-in's camera always faces the same way. */
    protected void moveBy(double dx, double dy, double dz) {
        x += dx;
        y += dy;
        z += dz;
    }

    public class_243 getPos() { return new class_243(x, y, z); }
}
