/*
 * Registers one creative item group under the key MAIN, with a localized title, a meteor fragment
 * icon and a fixed list of the mod's items and blocks. The key is built when the class loads, but
 * the group is registered only by init.
 */
package com.ralneno.worlddisasters.registry;

import com.ralneno.worlddisasters.WorldDisasters;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModItemGroups {
    private ModItemGroups() {}

    public static final class_5321<class_1761> MAIN =
            class_5321.method_29179(class_7924.field_44688, WorldDisasters.id("main"));

    public static void init() {
        // The icon supplier and the entries callback read the static fields of ModItems and
        // ModBlocks only when they run, so both inits must have finished by then.
        class_2378.method_39197(class_7923.field_44687, MAIN,
                FabricItemGroup.builder()
                        .method_47320(() -> new class_1799(ModItems.METEOR_FRAGMENT))
                        .method_47321(class_2561.method_43471("itemGroup.worlddisasters.main"))
                        .method_47317((context, entries) -> {
                            // Entries appear in this call order: items first, then blocks.
                            entries.method_45421(ModItems.EMERGENCY_RADIO);
                            entries.method_45421(ModItems.DISASTER_MAP);
                            entries.method_45421(ModItems.METEOR_FRAGMENT);
                            entries.method_45421(ModBlocks.WEATHER_STATION);
                            entries.method_45421(ModBlocks.SEISMOGRAPH);
                            entries.method_45421(ModBlocks.EMERGENCY_SIREN);
                            entries.method_45421(ModBlocks.REINFORCED_CONCRETE);
                            entries.method_45421(ModBlocks.REINFORCED_GLASS);
                            entries.method_45421(ModBlocks.METEOR_ORE);
                        })
                        .method_47324());
    }
}
