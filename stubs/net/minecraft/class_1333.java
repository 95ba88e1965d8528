// Stand-in for Minecraft's LookControl (class_1333): where the mob looks.
package net.minecraft;

public class class_1333 {
    public class_243 target;

    public void method_20248(double x, double y, double z) { target = new class_243(x, y, z); }
}
