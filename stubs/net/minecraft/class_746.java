// Stand-in for Minecraft's ClientPlayerEntity (class_746): the integrated client's view of the local player.
package net.minecraft;

public class class_746 {
    public final class_3222 player;

    public class_746(class_3222 player) { this.player = player; }
}
