/*
 * Registers the two server-to-client payload types with Fabric and wraps sending them to a single
 * player. registerCommon must run before sendState or sendShake, because each send uses a payload
 * type registered there.
 */
package com.ralneno.worlddisasters.network;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;

/** S2C packet registration and helpers. */
public final class ModNetworking {
    private ModNetworking() {}

    public static void registerCommon() {
        PayloadTypeRegistry.playS2C().register(DisasterStatePayload.ID, DisasterStatePayload.CODEC);
        PayloadTypeRegistry.playS2C().register(ScreenShakePayload.ID, ScreenShakePayload.CODEC);
    }

    public static void sendState(class_3222 player, DisasterStatePayload payload) {
        ServerPlayNetworking.send(player, payload);
    }

    /**
     * Builds a fresh ScreenShakePayload on each call; intensity and duration pass through
     * unchecked.
     */
    public static void sendShake(class_3222 player, float intensity, int durationTicks) {
        ServerPlayNetworking.send(player, new ScreenShakePayload(intensity, durationTicks));
    }
}
