/*
 * Holds the client's copy of the current disaster as static fields, written by the network
 * receiver and read directly by the HUD overlay.
 */
package com.ralneno.worlddisasters.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class ClientDisasterState {

    private ClientDisasterState() {}

    public static String type = "none";
    public static boolean active = false;
    public static float intensity = 0f;
    public static int cx, cy, cz;

    public static void set(String type, boolean active, float intensity,
                           int cx, int cy, int cz) {
        // A null type is stored as "none", so has() can call equals without a null check.
        ClientDisasterState.type = type == null ? "none" : type;
        ClientDisasterState.active = active;
        ClientDisasterState.intensity = intensity;
        ClientDisasterState.cx = cx;
        ClientDisasterState.cy = cy;
        ClientDisasterState.cz = cz;
    }

    /**
     * Leaves cx, cy and cz at their last values; only type, active and intensity reset.
     */
    public static void clear() {
        type = "none";
        active = false;
        intensity = 0f;
    }

    public static boolean has(String t) {
        return active && type.equals(t);
    }
}
