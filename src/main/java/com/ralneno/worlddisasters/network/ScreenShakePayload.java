/*
 * Carries a screen-shake request, an intensity and a duration in ticks, to the client. The codec
 * encodes those two components in that order and decodes them back through the record constructor.
 */
package com.ralneno.worlddisasters.network;

import com.ralneno.worlddisasters.WorldDisasters;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record ScreenShakePayload(float intensity, int durationTicks) implements class_8710 {

    public static final class_8710.class_9154<ScreenShakePayload> ID = new class_8710.class_9154<>(WorldDisasters.id("screen_shake"));

    public static final class_9139<class_9129, ScreenShakePayload> CODEC = class_9139.method_56435(
            class_9135.field_48552, ScreenShakePayload::intensity,
            class_9135.field_49675, ScreenShakePayload::durationTicks,
            ScreenShakePayload::new
    );

    /**
     * Returning ID ties every instance to the codec registered under that id.
     */
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
