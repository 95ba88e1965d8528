/*
 * Registers the mod's three standalone items and keeps them in static fields that stay null until
 * init runs. register builds the key from the name, passes it into the settings, constructs the
 * item through the factory and returns the registered value.
 */
package com.ralneno.worlddisasters.registry;

import com.ralneno.worlddisasters.WorldDisasters;
import com.ralneno.worlddisasters.item.DisasterMapItem;
import com.ralneno.worlddisasters.item.EmergencyRadioItem;

import java.util.function.Function;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItems {
    private ModItems() {}

    public static class_1792 EMERGENCY_RADIO;
    public static class_1792 DISASTER_MAP;
    public static class_1792 METEOR_FRAGMENT;

    public static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, WorldDisasters.id(name));
        class_1792 item = factory.apply(settings.method_63686(key));
        // Returning the registration result lets init assign each field in one step.
        return class_2378.method_39197(class_7923.field_41178, key, item);
    }

    public static void init() {
        METEOR_FRAGMENT = register("meteor_fragment", class_1792::new, new class_1792.class_1793());
        // The radio and the map get method_7889(1) on their settings, while the fragment keeps the
        // default settings.
        EMERGENCY_RADIO = register("emergency_radio", EmergencyRadioItem::new,
                new class_1792.class_1793().method_7889(1));
        DISASTER_MAP = register("disaster_map", DisasterMapItem::new,
                new class_1792.class_1793().method_7889(1));
    }
}
