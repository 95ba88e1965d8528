// Stand-in for Fabric API's ServerPlayNetworking: sending a payload to one player.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    public static void send(class_3222 player, class_8710 payload) { throw new UnsupportedOperationException("ServerPlayNetworking.send"); }
}
