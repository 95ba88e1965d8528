// Stand-in for Minecraft's LookControl (class_1333).
package net.minecraft;

public class class_1333 {
    public void method_20248(double x, double y, double z) { throw new UnsupportedOperationException("class_1333.method_20248"); }
}
