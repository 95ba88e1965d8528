/*
 * Checks what boot left on the shared game: a config file with one entry per disaster type in both
 * maps, six blocks, nine items of which six are class_1747, the main item group and both
 * server-to-client payload types. It also checks that the disaster command answers and that no
 * mixin failed.
 */
package com.ralneno.worlddisasters;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralneno.worlddisasters.network.DisasterStatePayload;
import com.ralneno.worlddisasters.network.ScreenShakePayload;

import java.nio.file.Files;
import java.util.List;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_1747;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

import standin.Launcher;
import standin.MixinHost;

class BootTest {
    @Test
    void bootWritesTheConfigAndRegistersEverything() throws Exception {
        Launcher game = Launcher.get();
        JsonObject config = JsonParser.parseString(Files.readString(game.getConfigDir().resolve("worlddisasters.json"))).getAsJsonObject();
        assertEquals(15, config.getAsJsonObject("disasterEnabled").size());
        assertEquals(15, config.getAsJsonObject("disasterStrength").size());

        assertEquals(6, class_7923.field_41175.entries().size());
        assertEquals(9, class_7923.field_41178.entries().size());
        assertEquals(6, class_7923.field_41178.entries().values().stream().filter(item -> item instanceof class_1747).count());
        assertNotNull(class_7923.field_44687.get(WorldDisasters.id("main")));
        assertNotNull(PayloadTypeRegistry.playS2C().get(DisasterStatePayload.ID.comp_2242()));
        assertNotNull(PayloadTypeRegistry.playS2C().get(ScreenShakePayload.ID.comp_2242()));

        // fresh() swaps in a new world first, so the last chat line is the info reply.
        Play.fresh();
        game.console("/disaster info");
        assertEquals("No active disasters.", game.player.chat.get(game.player.chat.size() - 1));

        // The audit makes every pending mixin apply now; MixinHost.FAILED must then be empty.
        MixinEnvironment.getCurrentEnvironment().audit();
        assertEquals(List.of(), MixinHost.FAILED);
    }
}
