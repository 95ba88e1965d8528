/*
 * Carries one disaster's state from server to client: a type string, an active flag, an intensity
 * and three integer coordinates. The codec writes the six components in declared order and
 * rebuilds the record through its canonical constructor.
 */
package com.ralneno.worlddisasters.network;

import com.ralneno.worlddisasters.WorldDisasters;

import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record DisasterStatePayload(String type, boolean active, float intensity, int cx, int cy, int cz)
        implements class_8710 {

    public static final class_8710.class_9154<DisasterStatePayload> ID = new class_8710.class_9154<>(WorldDisasters.id("disaster_state"));

    /**
     * Encoding and decoding follow this pair order, so adding or reordering a component means
     * changing both the record header and this list.
     */
    public static final class_9139<class_9129, DisasterStatePayload> CODEC = class_9139.method_58025(
            class_9135.field_48554, DisasterStatePayload::type,
            class_9135.field_48547, DisasterStatePayload::active,
            class_9135.field_48552, DisasterStatePayload::intensity,
            class_9135.field_49675, DisasterStatePayload::cx,
            class_9135.field_49675, DisasterStatePayload::cy,
            class_9135.field_49675, DisasterStatePayload::cz,
            DisasterStatePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
