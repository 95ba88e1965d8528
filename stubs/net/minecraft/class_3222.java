// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server, with its connection.
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3244 field_13987 = new class_3244();
    /** The player's operator level (0 for none), as the server's operator list would give it. */
    public int permissionLevel;

    public class_3222(class_3218 world) { super(world); }

    public class_3218 method_51469() { return (class_3218) world; }
}
