// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's connection, recording what is sent
// and handing encoded payloads on to the player's client, where there is one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class class_3244 {
    public final List<class_2596<?>> packets = new ArrayList<>();
    public final List<class_8710> payloads = new ArrayList<>();
    /** The client this connection reaches, if it is the local player's. */
    public BiConsumer<class_2960, class_9129> client;

    public void method_14364(class_2596<?> packet) { packets.add(packet); }

    public void sendPayload(class_8710 payload, class_9129 encoded) {
        payloads.add(payload);
        if (client != null) client.accept(payload.method_56479().comp_2242(), encoded);
    }
}
