// Stand-in for Minecraft's LivingEntity (class_1309).
package net.minecraft;

public abstract class class_1309 extends class_1297 {
    public class_1799 mainHand;

    protected class_1309(class_1937 world) { super(world); }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) { throw new UnsupportedOperationException("class_1309.method_64397"); }
    public boolean method_6092(class_1293 effect) { throw new UnsupportedOperationException("class_1309.method_6092"); }
    public class_1799 method_5998(class_1268 hand) { return mainHand; }
}
