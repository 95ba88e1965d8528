/*
 * Defines a block with a single boolean state property, ACTIVE, which is false in its default
 * state.
 */
package com.ralneno.worlddisasters.block;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_4970;

public class SeismographBlock extends class_2248 {
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public SeismographBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }
}
