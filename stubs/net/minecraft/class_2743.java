// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): an entity's velocity, as sent.
package net.minecraft;

public class class_2743 implements class_2596<Object> {
    public final class_1297 entity;
    public final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.entity = entity;
        this.velocity = entity.getVelocity();
    }
}
