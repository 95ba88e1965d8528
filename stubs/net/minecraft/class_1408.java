// Stand-in for Minecraft's EntityNavigation (class_1408).
package net.minecraft;

public class class_1408 {
    private final class_1308 mob;

    class_1408(class_1308 mob) { this.mob = mob; }

    public boolean method_6337(double x, double y, double z, double speed) { throw new UnsupportedOperationException("class_1408.method_6337"); }
    public boolean method_6357() { throw new UnsupportedOperationException("class_1408.method_6357"); }
    public void method_6340() { throw new UnsupportedOperationException("class_1408.method_6340"); }
}
