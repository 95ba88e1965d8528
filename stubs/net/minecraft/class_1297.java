// Stand-in for Minecraft's Entity (class_1297): a position and velocity in a world.
package net.minecraft;

public abstract class class_1297 {
    protected final class_1937 world;
    protected double x, y, z;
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

    public boolean method_24828() { throw new UnsupportedOperationException("class_1297.method_24828"); }
    public void method_5762(double dx, double dy, double dz) { throw new UnsupportedOperationException("class_1297.method_5762"); }
    public boolean method_7325() { return false; }
    public int method_32312() { throw new UnsupportedOperationException("class_1297.method_32312"); }
    public void method_32317(int ticks) { throw new UnsupportedOperationException("class_1297.method_32317"); }

    /** One game tick of this entity. */
    public void tick() {}
}
