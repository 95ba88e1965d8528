/*
 * Creates and registers the mod's six blocks, each with a block item under the same id, and
 * exposes them as static fields. init calls register once per block with a constructor reference
 * and a settings chain. register builds the key, passes it into the settings, constructs the
 * block, and registers the block and its item. The fields stay null until init runs, so anything
 * that reads them, such as the creative tab entries, depends on init having been called first.
 */
package com.ralneno.worlddisasters.registry;

import com.ralneno.worlddisasters.WorldDisasters;
import com.ralneno.worlddisasters.block.EmergencySirenBlock;
import com.ralneno.worlddisasters.block.ReinforcedGlassBlock;
import com.ralneno.worlddisasters.block.SeismographBlock;
import com.ralneno.worlddisasters.block.WeatherStationBlock;

import java.util.function.Function;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModBlocks {
    private ModBlocks() {}

    /**
     * Assigned only by init and null before it.
     */
    public static class_2248 WEATHER_STATION;
    public static class_2248 SEISMOGRAPH;
    public static class_2248 EMERGENCY_SIREN;
    public static class_2248 REINFORCED_CONCRETE;
    public static class_2248 REINFORCED_GLASS;
    public static class_2248 METEOR_ORE;

    /** Register a block plus, optionally, a same-id block item. */
    public static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory,
                                  class_4970.class_2251 settings, boolean withItem) {
        // The block key and the item key are both built from WorldDisasters.id(name), so the block
        // and its item share one id.
        class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, WorldDisasters.id(name));
        // The key goes into the settings before the factory runs, so the block is constructed from
        // settings that already carry its key.
        class_2248 block = factory.apply(settings.method_63500(blockKey));
        class_2378.method_39197(class_7923.field_41175, blockKey, block);

        if (withItem) {
            // The item's settings also receive their key before the item is constructed, in the
            // same way as the block.
            class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, WorldDisasters.id(name));
            class_2378.method_39197(class_7923.field_41178, itemKey,
                    new class_1747(block, new class_1792.class_1793().method_63686(itemKey)));
        }
        // Returned so that init can store the block in its field.
        return block;
    }

    public static void init() {
        WEATHER_STATION = register("weather_station", WeatherStationBlock::new,
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16005)
                        .method_9632(2.5f)
                        .method_29292()
                        .method_9626(class_2498.field_11533),
                true);
        // Its state-dependent setting reads SeismographBlock.ACTIVE and yields 7 while the
        // property is true and 0 otherwise, so SeismographBlock must declare that property on its
        // states.
        SEISMOGRAPH = register("seismograph", SeismographBlock::new,
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16005)
                        .method_9632(2.5f)
                        .method_29292()
                        .method_9626(class_2498.field_11533)
                        .method_9631(state -> state.method_11654(SeismographBlock.ACTIVE) ? 7 : 0),
                true);
        // Follows the seismograph pattern but keys on EmergencySirenBlock.ACTIVE, yielding 12 when
        // it is true and 0 when it is false.
        EMERGENCY_SIREN = register("emergency_siren", EmergencySirenBlock::new,
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_16002)
                        .method_9632(2.5f)
                        .method_29292()
                        .method_9626(class_2498.field_11533)
                        .method_9631(state -> state.method_11654(EmergencySirenBlock.ACTIVE) ? 12 : 0),
                true);
        // Uses the plain class_2248 constructor, so the block's behaviour comes from its settings
        // alone.
        REINFORCED_CONCRETE = register("reinforced_concrete", class_2248::new,
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_15978)
                        .method_9629(6.0f, 1800.0f)
                        .method_29292()
                        .method_9626(class_2498.field_11544)
                        .method_50012(class_3619.field_15972),
                true);
        // Unlike the other five blocks, its settings start from class_2246.field_10033 instead of
        // the empty builder, then override the two float values and add further calls.
        REINFORCED_GLASS = register("reinforced_glass", ReinforcedGlassBlock::new,
                class_4970.class_2251.method_9630(class_2246.field_10033)
                        .method_9629(5.0f, 1200.0f)
                        .method_29292()
                        .method_22488(),
                true);
        METEOR_ORE = register("meteor_ore", class_2248::new,
                class_4970.class_2251.method_9637()
                        .method_31710(class_3620.field_33532)
                        .method_9629(4.5f, 9.0f)
                        .method_29292()
                        .method_9626(class_2498.field_29033),
                true);
    }
}
