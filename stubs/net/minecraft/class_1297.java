// Stand-in for Minecraft's Entity (class_1297): a position and velocity in a world. Each tick the velocity
// moves it, gravity pulls it while it is above the block under it, and the velocity is damped.
package net.minecraft;

public abstract class class_1297 {
    protected final class_1937 world;
    protected double x, y, z, vx, vy, vz;
    private int frozenTicks;
    public double field_6017;

    protected class_1297(class_1937 world) { this.world = world; }

    public double method_23317() { return x; }
    public double method_23318() { return y; }
    public double method_23321() { return z; }
    public double method_23320() { return y + 1.62; }
    public int method_31477() { return (int) Math.floor(x); }
    public int method_31478() { return (int) Math.floor(y); }
    public int method_31479() { return (int) Math.floor(z); }
    public class_2338 method_24515() { return new class_2338(method_31477(), method_31478(), method_31479()); }
    public class_1937 method_73183() { return world; }
    public class_243 method_73189() { return new class_243(x, y, z); }

    public void method_24203(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** Standing on the block under it. */
    public boolean method_24828() { return y <= ground(); }

    /** The top of the first block that is not air at or below the entity's feet. */
    private int ground() {
        int top = method_31478();
        while (top > class_1937.BOTTOM && world.method_8320(new class_2338(method_31477(), top, method_31479())).method_26215()) top--;
        return top + 1;
    }

    public void method_5762(double dx, double dy, double dz) {
        vx += dx;
        vy += dy;
        vz += dz;
    }

    public class_243 getVelocity() { return new class_243(vx, vy, vz); }

    public boolean method_7325() { return false; }
    public int method_32312() { return frozenTicks; }
    public void method_32317(int ticks) { frozenTicks = ticks; }

    /** One game tick of this entity. */
    public void tick() {
        x += vx;
        y += vy;
        z += vz;
        int ground = ground();
        if (y <= ground) {
            y = ground;
            vy = 0;
        } else {
            vy -= 0.08;
        }
        vx *= 0.91;
        vy *= 0.98;
        vz *= 0.91;
    }
}
