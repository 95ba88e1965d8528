package com.ralneno.worlddisasters.item;

import com.ralneno.worlddisasters.disaster.DisasterManager;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * A disaster map. Using it does not consume the item; it sends the user
 * information about the current disasters.
 */
public class DisasterMapItem extends class_1792 {

    public DisasterMapItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // The checks and casts limit this branch to a server-side player and world.
        if (!world.method_8608() && user instanceof class_3222 sp && world instanceof class_3218 sw) {
            DisasterManager.INSTANCE.sendInfo(sw, sp);
            // short cooldown without consuming the item
            user.method_7357().method_62835(user.method_5998(hand), 40);
        }
        // Returns the same result whether or not the branch ran.
        return class_1269.field_5812;
    }
}
