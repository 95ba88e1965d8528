/*
 * Fabric entry point that loads disaster settings, runs item, block, item group and networking
 * setup, then creates one shared DisasterManager, drives it from the end of every world tick, and
 * registers the disaster command with each command dispatcher.
 */
package com.ralneno.worlddisasters;

import com.ralneno.worlddisasters.command.DisasterCommand;
import com.ralneno.worlddisasters.config.DisasterConfig;
import com.ralneno.worlddisasters.disaster.DisasterManager;
import com.ralneno.worlddisasters.network.ModNetworking;
import com.ralneno.worlddisasters.registry.ModBlocks;
import com.ralneno.worlddisasters.registry.ModItemGroups;
import com.ralneno.worlddisasters.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorldDisasters implements ModInitializer {

    public static final String MOD_ID = "worlddisasters";
    public static final Logger LOGGER = LoggerFactory.getLogger("World Disasters");

    /**
     * Builds an id in this mod's namespace, so id("siren") gives worlddisasters:siren.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        LOGGER.info("[World Disasters] booting...");

        DisasterConfig.load();

        ModItems.init();
        ModBlocks.init();
        ModItemGroups.init();
        ModNetworking.registerCommon();

        // INSTANCE is assigned before the tick hook is registered; the hook reads the field on
        // each call, so replacing INSTANCE later redirects ticking.
        DisasterManager.INSTANCE = new DisasterManager();
        ServerTickEvents.END_WORLD_TICK.register(world -> DisasterManager.INSTANCE.tick(world));

        CommandRegistrationCallback.EVENT.register(
                (dispatcher, registryAccess, environment) -> DisasterCommand.register(dispatcher));

        LOGGER.info("[World Disasters] ready.");
    }
}
