/*
 * Tests the disaster command and the disaster lifecycle as one player sees them: start, stop,
 * chaos, forecast and info replies, operator checks, config loading, and natural spawning. Results
 * come from the last chat line, the payloads sent over the player's connection and the manager's
 * active list. Lines with a leading slash run as the player, and lines without one run as the
 * console.
 */
package com.ralneno.worlddisasters;

import static com.ralneno.worlddisasters.Play.active;
import static com.ralneno.worlddisasters.Play.command;
import static com.ralneno.worlddisasters.Play.config;
import static com.ralneno.worlddisasters.Play.console;
import static com.ralneno.worlddisasters.Play.lastChat;
import static com.ralneno.worlddisasters.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonParser;
import com.ralneno.worlddisasters.config.DisasterConfig;
import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.network.DisasterStatePayload;

import java.nio.file.Files;
import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_8710;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class CommandsTest {
    private final Launcher game = Play.fresh();
    private final class_3222 player = game.player;

    /**
     * Casts the newest payload, so it only works right after a step that sent a state update; any
     * other payload last would fail the cast.
     */
    private DisasterStatePayload lastState() {
        List<class_8710> sent = player.field_13987.payloads;
        return (DisasterStatePayload) sent.get(sent.size() - 1);
    }

    @Test
    void startWarnsAndSyncs() {
        command("/disaster start tornado");
        assertEquals("Started Tornado", lastChat());
        // The warning goes out on the first tick, with a level from 1 to 5 and the centre's
        // coordinates; during the warning the state carries active false.
        ticks(1);
        assertTrue(lastChat().matches("⚠ Tornado \\(lvl [1-5]\\) incoming near 0, 0"), lastChat());
        assertEquals(List.of("▶ TAKE COVER ◀"), player.actionBar);
        assertEquals(class_3417.field_19167, game.world.sounds.get(0).sound());
        assertEquals("tornado", lastState().type());
        assertFalse(lastState().active());
        // By tick 20 exactly two payloads have been sent, so state is not resent every tick.
        ticks(19);
        assertEquals(2, player.field_13987.payloads.size());
    }

    @Test
    void startRefusesUnknownTypesAndPastItsCap() {
        command("/disaster start foo");
        assertEquals("Unknown disaster type: foo", lastChat());
        // Repeats of one type are allowed up to the cap of four; the fifth is refused and the
        // count stays.
        for (int i = 0; i < 4; i++) command("/disaster start fog");
        assertEquals(4, active().size());
        command("/disaster start fog");
        assertEquals("Could not start disaster (too many active?).", lastChat());
        assertEquals(4, active().size());
    }

    @Test
    void incompleteCommandIsReportedWithTheTypesOffered() {
        // With no type the player sees the parse error, while the console prints the suggestions
        // from tornado to plague.
        String printed = console("/disaster start");
        assertEquals(List.of("Unknown or incomplete command, see below for error", "disaster start<--[HERE]"), player.chat);
        assertTrue(printed.startsWith("Suggestions: tornado, meteor, earthquake,") && printed.strip().endsWith("meteor_shower, plague"), printed);
    }

    @Test
    void stopEndsAllAndClearsClients() {
        command("/disaster start fog");
        command("/disaster start plague");
        ticks(1);
        command("/disaster stop");
        assertEquals("Stopped 2 disaster(s).", lastChat());
        assertEquals("none", lastState().type());
        assertTrue(active().isEmpty());
    }

    @Test
    void onlyOperatorsStartStopOrUnleashChaos() {
        // At level 0 the slash forms of start, chaos and stop are ignored, but the unslashed start
        // runs as the console and succeeds; info needs no operator level.
        player.permissionLevel = 0;
        command("/disaster start tornado");
        command("/disaster chaos");
        assertTrue(active().isEmpty());
        command("disaster start tornado");
        command("/disaster stop");
        assertEquals(1, active().size());
        command("/disaster info");
        assertEquals(" • Tornado [lvl 2, WARNING] 0m away", lastChat());
    }

    @Test
    void chaosStartsEveryEnabledType() {
        command("/disaster chaos");
        assertEquals("⚠ CHAOS UNLEASHED — 15 disasters at once!", lastChat());
        assertEquals(15, active().size());
    }

    @Test
    void forecastNamesTheRisksOrCalm() {
        command("/disaster start fog");
        // Index 0 holds the start reply, so the forecast fills indices 1 to 4.
        command("/disaster forecast");
        assertEquals(List.of("══ Disaster Forecast ══", "Difficulty: Normal", "⚠ 1 disaster(s) active right now!",
                "Elevated risk: Meteor Strike, Earthquake, Volcano, Wildfire, Lightning Storm, Acid Rain, Heatwave, Dense Fog,"
                        + " Hailstorm, Meteor Shower, Plague"), player.chat.subList(1, 5));
        // Thunder, the frozen_river biome, a block at 0, 70, 0 and four disabled types together
        // bring the forecast to calm.
        game.world.thundering = true;
        game.world.biome = "frozen_river";
        game.world.method_8652(new class_2338(0, 70, 0), class_2246.field_10219.method_9564(), 2);
        config("{\"disasterEnabled\": {\"earthquake\": false, \"fog\": false, \"plague\": false, \"blizzard\": false}}");
        command("/disaster forecast");
        assertEquals("Conditions are calm.", lastChat());
        assertEquals("Only players can request a forecast.", console("disaster forecast").strip());
        assertEquals("Only players can request info.", console("disaster info").strip());
    }

    @Test
    void infoListsEachDisasterWithItsPhase() {
        command("/disaster info");
        assertEquals("No active disasters.", lastChat());
        command("/disaster start meteor");
        // At 3, 65, 4 the player is √(3² + 4²) = 5 blocks from a meteor at the origin, the
        // distance info prints.
        game.player.method_24203(3, 65, 4);
        command("/disaster info");
        assertTrue(lastChat().matches(" • Meteor Strike \\[lvl [1-5], WARNING] 5m away"), lastChat());
        ticks(160);
        command("/disaster info");
        assertTrue(lastChat().contains(", ACTIVE] 5m away"), lastChat());
    }

    @Test
    void aDisasterRunsItsPhasesAndIsRemovedAtTheEnd() {
        command("/disaster start meteor");
        Disaster meteor = active().get(0);
        // The meteor warns until tick 160, stays listed through 190, and is removed on tick 191,
        // when a "none" state is sent.
        ticks(159);
        assertTrue(meteor.isWarning());
        assertTrue(game.world.method_8320(meteor.getCenter().method_10074()).method_26204() != class_2246.field_10124);
        ticks(1);
        assertFalse(meteor.isWarning());
        ticks(30);
        assertEquals(List.of(meteor), active());
        ticks(1);
        assertTrue(active().isEmpty());
        assertEquals("none", lastState().type());
    }

    @Test
    void configIsHonouredAndFilledIn() throws Exception {
        // The file names three settings; after loading it holds all 15 types in both maps.
        config("{\"difficulty\": \"APOCALYPSE\", \"disasterEnabled\": {\"plague\": false}, \"disasterStrength\": {\"fog\": 2.0}}");
        var file = JsonParser.parseString(Files.readString(game.getConfigDir().resolve("worlddisasters.json"))).getAsJsonObject();
        assertEquals(15, file.getAsJsonObject("disasterEnabled").size());
        assertEquals(15, file.getAsJsonObject("disasterStrength").size());
        command("/disaster start fog");
        Disaster fog = active().get(0);
        // The lower bound is 0.6 × 2.6 × 2 = 3.12, where 2 is the fog strength set above; here the
        // warning ends at tick 18.
        assertTrue(fog.getIntensity() >= 0.6f * 2.6f * 2f);
        ticks(17);
        assertTrue(fog.isWarning());
        ticks(1);
        assertFalse(fog.isWarning());
        command("/disaster stop");
        command("/disaster chaos");
        assertEquals(14, active().size());
    }

    @Test
    void malformedConfigFallsBackToDefaults() {
        // The JSON is cut off, so loading falls back to every default, giving 0.12 instead of the
        // 0.0 written.
        config("{\"globalFrequency\": 0.0,");
        assertEquals(0.12, DisasterConfig.get().globalFrequency);
    }

    @Test
    void naturalSpawnStartsOneDisasterNearAPlayer() {
        config("{\"globalFrequency\": 1.0, \"checkIntervalTicks\": 5}");
        // With a 5-tick interval and frequency 1.0, nothing exists after 4 ticks and one disaster
        // after 5.
        ticks(4);
        assertTrue(active().isEmpty());
        ticks(1);
        assertEquals(1, active().size());
        class_2338 c = active().get(0).getCenter();
        assertTrue(Math.abs(c.method_10263()) >= 40 && Math.abs(c.method_10263()) <= 90, c.toString());
        assertTrue(Math.abs(c.method_10260()) >= 40 && Math.abs(c.method_10260()) <= 90, c.toString());
        command("/disaster start fog");
        ticks(50);
        assertEquals(2, active().size());
    }

    @Test
    void noNaturalSpawnWithoutPlayers() {
        config("{\"globalFrequency\": 1.0, \"checkIntervalTicks\": 5}");
        // A new world has no players, so 50 ticks at frequency 1.0 spawn nothing.
        game.world = new class_3218();
        ticks(50);
        assertTrue(active().isEmpty());
    }
}
