/*
 * Defines a block type that keeps the parent's behavior except for one per-state lighting value,
 * fixed at 1.0 for every state and position.
 */
package com.ralneno.worlddisasters.block;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ReinforcedGlassBlock extends class_2248 {
    public ReinforcedGlassBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    // Full light level so neighbouring faces get no ambient-occlusion darkening.
    @Override
    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        return 1.0f;
    }
}
