package com.ralneno.worlddisasters.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * Simple shake intensity that decays over time. {@link #pulse(float, int)} sets a new
 * peak; {@link #tick()} fades it.
 */
@Environment(EnvType.CLIENT)
public final class ScreenShakeManager {

    private ScreenShakeManager() {}

    private static float intensity = 0f;
    private static int ticksLeft = 0;
    private static float perTickDecay = 0f;

    public static void pulse(float power, int durationTicks) {
        // Power is clamped to the range 0 to 1.5. A pulse equal to the running intensity does not
        // restart the shake.
        power = Math.max(0f, Math.min(1.5f, power));
        // While a shake is running, a new one replaces it only if stronger.
        if (power <= intensity && ticksLeft > 0) return;
        intensity = power;
        // At least one tick, which keeps the division below from dividing by zero.
        ticksLeft = Math.max(1, durationTicks);
        // Linear fade. Example: power 1.0 over 20 ticks drops by 0.05 per tick.
        perTickDecay = intensity / ticksLeft;
    }

    public static void tick() {
        if (ticksLeft > 0) {
            ticksLeft--;
            intensity = Math.max(0f, intensity - perTickDecay);
            // Forces exactly zero on the last tick, in case float rounding left a remainder.
            if (ticksLeft == 0) intensity = 0f;
        }
    }

    public static float current() {
        return intensity;
    }
}
