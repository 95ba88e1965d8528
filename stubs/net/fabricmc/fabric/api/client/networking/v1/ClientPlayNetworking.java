// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers of play payloads.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {}

    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    /** False when the id already has a receiver. */
    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id.comp_2242(), handler) == null;
    }

    /** The integrated connection hands each encoded payload for the local player here. */
    @SuppressWarnings("unchecked")
    public static void receive(class_2960 id, class_9129 buf) {
        PlayPayloadHandler<class_8710> handler = (PlayPayloadHandler<class_8710>) RECEIVERS.get(id);
        if (handler == null) return;
        class_8710.class_9155<class_9129, class_8710> type = (class_8710.class_9155<class_9129, class_8710>) PayloadTypeRegistry.playS2C().get(id);
        handler.receive(type.codec().decode(buf), class_310::method_1551);
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    @FunctionalInterface
    public interface Context {
        class_310 client();
    }
}
