/*
 * Defines a block with a boolean ACTIVE property, false by default, that sends a forecast through
 * WarningSystem to the player who uses it.
 */
package com.ralneno.worlddisasters.block;

import com.ralneno.worlddisasters.disaster.WarningSystem;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

public class WeatherStationBlock extends class_2248 {
    public static final class_2746 ACTIVE = class_2746.method_11825("active");

    public WeatherStationBlock(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9595().method_11664().method_11657(ACTIVE, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(ACTIVE);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The forecast is sent only on the server side and only for a server player instance; on
        // the client the method still returns the same result constant.
        if (!world.method_8608() && player instanceof class_3222 sp) {
            WarningSystem.sendForecast(sp);
        }
        return class_1269.field_5812;
    }
}
