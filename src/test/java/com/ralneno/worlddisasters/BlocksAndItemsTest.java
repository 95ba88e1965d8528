/*
 * Checks that the reactive blocks light up, chime and go dark with a nearby disaster, that the
 * weather station, radio and map answer in chat with a cooldown, and that the item group and block
 * settings are registered. Tests set blocks straight into the world, drive it with console
 * commands and ticks, then read block luminance, the world's recorded sounds and the player's
 * chat.
 */
package com.ralneno.worlddisasters;

import static com.ralneno.worlddisasters.Play.command;
import static com.ralneno.worlddisasters.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralneno.worlddisasters.registry.ModBlocks;
import com.ralneno.worlddisasters.registry.ModItemGroups;
import com.ralneno.worlddisasters.registry.ModItems;

import java.util.List;

import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class BlocksAndItemsTest {
    /**
     * JUnit builds a new instance for each test method, so this initialiser gives every test its
     * own world and disaster manager with natural spawning off.
     */
    private final Launcher game = Play.fresh();
    private final class_3222 player = game.player;
    /**
     * The first three lie within 15 blocks of the origin, where the disasters started here are
     * centred; far is 30 blocks out on x and must stay unlit.
     */
    private final class_2338 siren = new class_2338(10, 65, 10), seismograph = new class_2338(-12, 64, 5),
            station = new class_2338(0, 66, -15), far = new class_2338(30, 65, 0);

    private int light(class_2338 pos) { return game.world.method_8320(pos).getLuminance(); }

    private void place() {
        // The checks right after the start command expect these blocks lit with no tick in
        // between, so they must be placed before any disaster starts.
        game.world.method_8652(siren, ModBlocks.EMERGENCY_SIREN.method_9564(), 2);
        game.world.method_8652(seismograph, ModBlocks.SEISMOGRAPH.method_9564(), 2);
        game.world.method_8652(station, ModBlocks.WEATHER_STATION.method_9564(), 2);
        game.world.method_8652(far, ModBlocks.EMERGENCY_SIREN.method_9564(), 2);
    }

    @Test
    void reactiveBlocksNearADisasterLightChimeAndSwitchOff() {
        place();
        assertEquals(0, light(siren));
        command("/disaster start earthquake");
        // Each kind shows activity its own way: the siren at luminance 12, the seismograph at 7,
        // the station through its ACTIVE property.
        assertEquals(12, light(siren));
        assertEquals(7, light(seismograph));
        assertTrue(game.world.method_8320(station).method_11654(com.ralneno.worlddisasters.block.WeatherStationBlock.ACTIVE));
        assertEquals(0, light(far));
        // Thirty ticks give each lit block time to chime; every one must have a sound at its exact
        // position.
        ticks(30);
        for (class_2338 lit : List.of(siren, seismograph, station)) {
            assertTrue(game.world.sounds.stream().anyMatch(s -> s.pos().equals(lit) && s.sound() == class_3417.field_19167));
        }
        command("/disaster stop");
        assertEquals(0, light(siren));
        assertEquals(0, light(seismograph));
    }

    @Test
    void aBlockBelongsToTheDisasterThatLitItAndIsLeftAloneOnceReplaced() {
        place();
        command("/disaster start meteor");
        command("/disaster start fog");
        ticks(30);
        // Meteor lit the siren first, so starting fog must not chime it again: one sound at its
        // position across both disasters.
        assertEquals(1, game.world.sounds.stream().filter(s -> s.pos().equals(siren)).count());
        // Swapping the seismograph for another block while it is lit checks that ending the
        // disaster leaves the replacement untouched.
        game.world.method_8652(seismograph, class_2246.field_10219.method_9564(), 2);
        // 30 + 161 = 191 ticks is the meteor's full run, as traced in CommandsTest, so only fog
        // remains; the siren goes dark because meteor, not fog, lit it.
        ticks(161);
        assertEquals(1, Play.active().size());
        assertEquals(0, light(siren));
        assertEquals(class_2246.field_10219, game.world.method_8320(seismograph).method_26204());
    }

    @Test
    void weatherStationGivesTheForecast() {
        place();
        player.useBlock(station);
        assertEquals("══ Disaster Forecast ══", player.chat.get(0));
        assertTrue(Play.lastChat().startsWith("Elevated risk: "));
    }

    @Test
    void radioGivesTheForecastThenCoolsDown() {
        player.mainHand = new class_1799(ModItems.EMERGENCY_RADIO);
        player.useItem();
        int lines = player.chat.size();
        assertEquals("══ Disaster Forecast ══", player.chat.get(0));
        // The cooldown is 40 ticks: a use after 39 ticks adds nothing, and one tick later the same
        // number of lines appears again; the stack stays at one, so the radio is not consumed.
        ticks(39);
        player.useItem();
        assertEquals(lines, player.chat.size());
        ticks(1);
        player.useItem();
        assertEquals(2 * lines, player.chat.size());
        assertEquals(1, player.mainHand.count);
    }

    @Test
    void mapGivesTheInfoThenCoolsDown() {
        player.mainHand = new class_1799(ModItems.DISASTER_MAP);
        player.useItem();
        // The second use falls inside the cooldown, so chat holds a single line.
        player.useItem();
        assertEquals(List.of("No active disasters."), player.chat);
        ticks(40);
        command("/disaster start fog");
        player.useItem();
        // Index 1 holds the start command's reply, so the map's header lands at index 2.
        assertEquals("Active disasters (1):", player.chat.get(2));
    }

    @Test
    void itemGroupListsTheModsItemsAndBlocksCarryTheirSettings() {
        class_1761 group = class_7923.field_44687.get(ModItemGroups.MAIN.method_29177());
        assertEquals("World Disasters", group.getDisplayName().getString());
        assertEquals(ModItems.METEOR_FRAGMENT, group.getIcon().getItem());
        List<class_1935> order = List.of(ModItems.EMERGENCY_RADIO, ModItems.DISASTER_MAP, ModItems.METEOR_FRAGMENT, ModBlocks.WEATHER_STATION,
                ModBlocks.SEISMOGRAPH, ModBlocks.EMERGENCY_SIREN, ModBlocks.REINFORCED_CONCRETE, ModBlocks.REINFORCED_GLASS, ModBlocks.METEOR_ORE);
        // method_8389 maps each item and block to its item, so the expected order can be compared
        // with the group's stacks: three items, then six blocks.
        assertEquals(order.stream().map(class_1935::method_8389).toList(), group.getDisplayStacks().stream().map(class_1799::getItem).toList());
        class_2248 concrete = ModBlocks.REINFORCED_CONCRETE, glass = ModBlocks.REINFORCED_GLASS;
        assertEquals(List.of(6f, 1800f, 5f, 1200f), List.of(concrete.settings.hardness, concrete.settings.resistance, glass.settings.hardness, glass.settings.resistance));
        assertFalse(glass.settings.opaque);
        assertEquals(1, ModItems.EMERGENCY_RADIO.settings.maxCount);
    }
}
