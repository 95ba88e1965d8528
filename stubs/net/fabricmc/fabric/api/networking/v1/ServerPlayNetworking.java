// Stand-in for Fabric API's ServerPlayNetworking: sending a payload to one player.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
    private ServerPlayNetworking() {}

    /** Encodes the payload with the codec registered for its id and hands it to the player's connection. */
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_8710.class_9155<class_9129, class_8710> type =
                (class_8710.class_9155<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(payload.method_56479().comp_2242());
        if (type == null) throw new IllegalArgumentException("Payload " + payload.method_56479().comp_2242() + " may not be sent to the client: its type is not registered");
        class_9129 buf = new class_9129();
        type.codec().encode(buf, payload);
        player.field_13987.sendPayload(payload, buf);
    }
}
