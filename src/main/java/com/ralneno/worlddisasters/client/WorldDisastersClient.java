/*
 * Client entry point that wires two server payloads to client state: disaster updates go to
 * ClientDisasterState and shake pulses to ScreenShakeManager. Each HUD render draws the disaster
 * overlay, and each client tick decays the shake.
 */
package com.ralneno.worlddisasters.client;

import com.ralneno.worlddisasters.network.DisasterStatePayload;
import com.ralneno.worlddisasters.network.ScreenShakePayload;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public class WorldDisastersClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        ClientPlayNetworking.registerGlobalReceiver(DisasterStatePayload.ID, (payload, context) -> {
            // The handler body is scheduled through execute, so these handlers change the static
            // state on the client thread rather than the network thread.
            context.client().execute(() -> {
                // A "none" type, or an inactive payload with zero intensity, clears state; an
                // inactive payload with nonzero intensity is still stored, with active false.
                if ("none".equals(payload.type()) || (!payload.active() && payload.intensity() == 0f)) {
                    ClientDisasterState.clear();
                } else {
                    ClientDisasterState.set(payload.type(), payload.active(), payload.intensity(),
                            payload.cx(), payload.cy(), payload.cz());
                }
            });
        });

        ClientPlayNetworking.registerGlobalReceiver(ScreenShakePayload.ID, (payload, context) -> {
            context.client().execute(() -> ScreenShakeManager.pulse(payload.intensity(), payload.durationTicks()));
        });

        // The overlay receives 0f as its frame delta rather than a value from the tick counter.
        HudRenderCallback.EVENT.register((ctx, tickCounter) ->
                DisasterHudOverlay.render(ctx, 0f));

        ClientTickEvents.END_CLIENT_TICK.register(client -> ScreenShakeManager.tick());
    }
}
