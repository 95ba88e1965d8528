// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each payload id, for play payloads sent to clients.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class PayloadTypeRegistry<B extends class_2540> {
    private static final PayloadTypeRegistry<class_9129> PLAY_S2C = new PayloadTypeRegistry<>();

    private final Map<class_2960, class_8710.class_9155<? super B, ?>> types = new HashMap<>();

    public static PayloadTypeRegistry<class_9129> playS2C() { return PLAY_S2C; }

    public <T extends class_8710> class_8710.class_9155<? super B, T> register(class_8710.class_9154<T> id, class_9139<? super B, T> codec) {
        if (types.containsKey(id.comp_2242())) throw new IllegalArgumentException("Packet type " + id.comp_2242() + " is already registered!");
        class_8710.class_9155<? super B, T> type = new class_8710.class_9155<>(id, codec);
        types.put(id.comp_2242(), type);
        return type;
    }

    /** The registered type of that id, or null. */
    public class_8710.class_9155<? super B, ?> get(class_2960 id) { return types.get(id); }
}
