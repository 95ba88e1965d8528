// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743).
package net.minecraft;

public class class_2743 implements class_2596<Object> {
    public class_2743(class_1297 entity) { throw new UnsupportedOperationException("class_2743.<init>"); }
}
