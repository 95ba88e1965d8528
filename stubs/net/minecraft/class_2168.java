// Stand-in for Minecraft's ServerCommandSource (class_2168): who runs a command, where; replies go to the
// player's chat, or to standard output for the server console.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3218 world;
    private final class_243 position;
    private final class_3222 player;

    public class_2168(class_3218 world, class_243 position, class_3222 player) {
        this.world = world;
        this.position = position;
        this.player = player;
    }

    /** The local player's source, at the player's position. */
    public static class_2168 of(class_3222 player) {
        return new class_2168(player.method_51469(), player.method_73189(), player);
    }

    public class_3218 method_9225() { return world; }
    public class_243 method_9222() { return position; }
    public class_3222 method_44023() { return player; }

    /** hasPermissionLevel: the server console has every level, a player its operator level. */
    public boolean method_9259(int level) { return player == null || player.permissionLevel >= level; }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) { send(feedback.get()); }

    public void method_9213(class_2561 message) { send(class_2561.method_43470("").method_10852(message).method_27692(class_124.field_1061)); }

    private void send(class_2561 text) {
        if (player != null) player.method_7353(text, false);
        else System.out.println(text.getString());
    }
}
