/*
 * Item that, when used with world.method_8608() false by a class_3222 user, sends that player the
 * forecast through WarningSystem.sendForecast and puts the held item on a 40-tick cooldown. The
 * item is not consumed, and field_5812 is returned in every case.
 */
package com.ralneno.worlddisasters.item;

import com.ralneno.worlddisasters.disaster.WarningSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3222;

/**
 * An emergency radio. Using it sends the user the disaster forecast.
 * Does not consume the item.
 */
public class EmergencyRadioItem extends class_1792 {

    public EmergencyRadioItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (!world.method_8608() && user instanceof class_3222 sp) {
            WarningSystem.sendForecast(sp);
            user.method_7357().method_62835(user.method_5998(hand), 40);
        }
        return class_1269.field_5812;
    }
}
