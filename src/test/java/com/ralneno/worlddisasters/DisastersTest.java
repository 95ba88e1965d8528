/*
 * Runs each disaster type once from a fresh world and checks its effects after a set number of
 * ticks. It looks at blocks changed in boxes around the origin, moved entities and players, damage
 * and status effects, impact sounds, and the ScreenShakePayloads sent to the player. Disasters are
 * started by command, so they are centred near the player at the origin.
 */
package com.ralneno.worlddisasters;

import static com.ralneno.worlddisasters.Play.active;
import static com.ralneno.worlddisasters.Play.command;
import static com.ralneno.worlddisasters.Play.find;
import static com.ralneno.worlddisasters.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.network.ScreenShakePayload;
import com.ralneno.worlddisasters.registry.ModBlocks;

import java.util.List;

import net.minecraft.class_1294;
import net.minecraft.class_1538;
import net.minecraft.class_1542;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2488;
import net.minecraft.class_2743;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class DisastersTest {
    private final Launcher game = Play.fresh();
    private final class_3222 player = game.player;

    /**
     * Returns the newest entry, assuming the command added one; with an empty list get(-1) throws.
     */
    private Disaster start(String type) {
        command("/disaster start " + type);
        return active().get(active().size() - 1);
    }

    /**
     * Counts every shake payload sent to this player since the test began.
     */
    private long shakes() { return player.field_13987.payloads.stream().filter(p -> p instanceof ScreenShakePayload).count(); }

    /**
     * Assumes the player starts at 20 health.
     */
    private void assertHurt(class_3222 p) { assertTrue(p.getHealth() < 20f, "health " + p.getHealth()); }

    @Test
    void tornadoChasesTearsAndPushes() {
        Disaster tornado = start("tornado");
        class_1542 item = new class_1542(game.world);
        item.method_24203(3, 65, 0);
        game.world.method_8649(item);
        // With the player moved to x 30, the tornado's centre must reach positive x by tick 124,
        // and the item 3 blocks away must have moved.
        player.method_24203(30, 65, 0);
        ticks(124);
        assertTrue(tornado.getCenter().method_10263() > 0, tornado.getCenter().toString());
        assertFalse(find(-30, 64, -30, 40, 64, 30, class_2246.field_10124).isEmpty());
        assertTrue(player.field_13987.packets.get(0) instanceof class_2743);
        assertTrue(item.method_23317() != 3 || item.method_23318() != 65);
    }

    @Test
    void meteorWarnsThenCratersAndShakes() {
        Disaster meteor = start("meteor");
        ticks(1);
        assertTrue(player.actionBar.contains("☄ A meteor is falling from the sky!"));
        // Impact comes at tick 160: 0, 63, 0 becomes field_10124, crater blocks appear between y
        // 58 and 65, field_10036 appears at y 65, and exactly one shake is sent.
        ticks(159);
        assertEquals(class_2246.field_10124, game.world.method_8320(new class_2338(0, 63, 0)).method_26204());
        assertFalse(find(-8, 58, -8, 8, 65, 8, class_2246.field_10540, class_2246.field_10092).isEmpty());
        assertFalse(find(-8, 65, -8, 8, 65, 8, class_2246.field_10036).isEmpty());
        assertEquals(1, shakes());
        assertTrue(game.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15152.comp_349()));
        assertFalse(meteor.isWarning());
    }

    @Test
    void earthquakeShakesCracksAndHurtsButNeverDigsPastUnbreakable() {
        // A block built with method_9632(-1f) fills y 63 over a 25 × 25 square; no block from y 60
        // to 63 may become field_10124, while y 64 above may change.
        class_2248 bedrock = new class_2248(class_4970.class_2251.method_9637().method_9632(-1f));
        for (int x = -12; x <= 12; x++)
            for (int z = -12; z <= 12; z++) game.world.method_8652(new class_2338(x, 63, z), bedrock.method_9564(), 2);
        start("earthquake");
        ticks(100);
        assertEquals(3, shakes());
        assertHurt(player);
        assertFalse(find(-12, 64, -12, 12, 64, 12, class_2246.field_10124).isEmpty());
        assertTrue(find(-12, 60, -12, 12, 63, 12, class_2246.field_10124).isEmpty());
    }

    @Test
    void volcanoGrowsEruptsScorchesAndIsCapped() {
        Disaster volcano = start("volcano");
        // At intensity 1.0 the peak is 65 + (int) (10 + 7) = 82.
        int peak = 65 + (int) (10 + volcano.getIntensity() * 7);
        ticks(100);
        assertTrue(find(-20, 65, -20, 20, 65, 20, class_2246.field_22091, class_2246.field_10092).size() > 40);
        // A count of peak − 64 means every block from y 65 up to the peak, inclusive, is
        // field_10124.
        assertTrue(find(0, 65, 0, 0, peak, 0, class_2246.field_10124).size() == peak - 64);
        ticks(60);
        // At tick 160 the peak holds field_10164 after exactly one explosion; by tick 1561 the
        // volcano is gone and the peak holds field_10540.
        assertEquals(class_2246.field_10164, game.world.method_8320(new class_2338(0, peak, 0)).method_26204());
        assertEquals(1, game.world.explosions.size());
        ticks(100);
        assertHurt(player);
        assertTrue(find(-20, 65, -20, 20, 80, 20, class_2246.field_10164).size() > 1);
        ticks(1301);
        assertTrue(active().isEmpty());
        assertEquals(class_2246.field_10540, game.world.method_8320(new class_2338(0, peak, 0)).method_26204());
    }

    @Test
    void tsunamiFloodsWithinItsBudgetDrainsBehindAndLeavesNoWater() {
        start("tsunami");
        ticks(140);
        List<class_2338> crest = find(-40, 65, -40, 40, 80, 40, class_2246.field_10382);
        assertTrue(crest.size() > 0 && crest.size() <= 500, "placed " + crest.size());
        ticks(30);
        // Thirty ticks later none of the earlier positions holds field_10382, though some remain
        // further out and the player has been moved off the origin.
        assertTrue(crest.stream().noneMatch(p -> game.world.method_8320(p).method_26204() == class_2246.field_10382));
        assertFalse(find(-80, 65, -80, 80, 100, 80, class_2246.field_10382).isEmpty());
        assertTrue(player.method_23317() != 0 || player.method_23321() != 0);
        // At 140 + 30 + 1771 = 1941 ticks the tsunami is gone and no field_10382 is left within
        // 100 blocks.
        ticks(1771);
        assertTrue(active().isEmpty());
        assertTrue(find(-100, 65, -100, 100, 100, 100, class_2246.field_10382).isEmpty());
    }

    @Test
    void wildfireLightsGrassWithinItsRadius() {
        Disaster fire = start("wildfire");
        ticks(100);
        List<class_2338> fires = find(-20, 65, -20, 20, 65, 20, class_2246.field_10036);
        assertFalse(fires.isEmpty());
        // Fires are checked against the squared radius: intensity 0.5 gives r = 9, so method_10262
        // must be at most 81.
        double r = 6 + fire.getIntensity() * 6;
        assertTrue(fires.stream().allMatch(f -> f.method_10262(new class_2338(0, 65, 0)) <= r * r));
    }

    @Test
    void blizzardFreezesExposedSurvivalPlayersAndSnows() {
        // The creative player and the sheltered one at 0, 65, 30 under a block at y 67 must both
        // keep 20 health.
        class_3222 creative = new class_3222(game.world), sheltered = new class_3222(game.world);
        creative.creative = true;
        sheltered.method_24203(0, 65, 30);
        game.world.method_8652(new class_2338(0, 67, 30), class_2246.field_10219.method_9564(), 2);
        game.world.addPlayer(creative);
        game.world.addPlayer(sheltered);
        start("blizzard");
        ticks(100);
        assertHurt(player);
        assertTrue(player.effects.containsKey(class_1294.field_5909));
        // method_32312 reads 40 at tick 100 and 300 at tick 240.
        assertEquals(40, player.method_32312());
        ticks(140);
        assertEquals(300, player.method_32312());
        assertEquals(20f, creative.getHealth());
        assertEquals(20f, sheltered.getHealth());
        List<class_2338> snow = find(-8, 65, -8, 8, 65, 8, class_2246.field_10477);
        assertFalse(snow.isEmpty());
        assertEquals(1, game.world.method_8320(snow.get(0)).method_11654(class_2488.field_11518));
    }

    @Test
    void sandstormPushesAlongOneWindAndBlinds() {
        start("sandstorm");
        ticks(90);
        double x1 = player.method_23317(), z1 = player.method_23321();
        ticks(20);
        double x2 = player.method_23317(), z2 = player.method_23321();
        assertTrue(x1 * x1 + z1 * z1 > 0);
        // A zero cross product means the move between ticks 90 and 110 is parallel to the offset
        // from the origin: from (2, 1) to (4, 2) gives 2 × 1 − 1 × 2 = 0. The check before it
        // rules out a player still at the origin, where the product is trivially zero.
        assertEquals(0, x1 * (z2 - z1) - z1 * (x2 - x1), 1e-6);
        assertTrue(player.effects.containsKey(class_1294.field_5909) && player.effects.containsKey(class_1294.field_5919));
    }

    @Test
    void lightningStrikesNearPlayers() {
        start("lightning_storm");
        ticks(140);
        // Any class_1538 in the box around 0, 65, 0 widened by method_1009(9, 1, 9) counts as a
        // nearby strike.
        List<class_1538> bolts = game.world.method_8390(class_1538.class, new class_238(new class_2338(0, 65, 0)).method_1009(9, 1, 9), b -> true);
        assertFalse(bolts.isEmpty());
    }

    @Test
    void acidRainHurtsAndPoisonsExposedLiving() {
        start("acid_rain");
        ticks(110);
        assertHurt(player);
        assertTrue(player.effects.containsKey(class_1294.field_5899));
    }

    @Test
    void heatwaveHurtsWeakensAndLightsGrass() {
        start("heatwave");
        ticks(190);
        assertHurt(player);
        assertTrue(player.effects.containsKey(class_1294.field_5903) && player.effects.containsKey(class_1294.field_5911));
        assertFalse(find(-16, 65, -16, 16, 65, 16, class_2246.field_10036).isEmpty());
    }

    @Test
    void fogBlindsAndDarkens() {
        start("fog");
        ticks(75);
        assertTrue(player.effects.containsKey(class_1294.field_5919) && player.effects.containsKey(class_1294.field_38092));
    }

    @Test
    void hailstormHurtsSlowsAndIcesTheGround() {
        start("hailstorm");
        ticks(110);
        assertHurt(player);
        assertTrue(player.effects.containsKey(class_1294.field_5909));
        assertFalse(find(-12, 64, -12, 12, 64, 12, class_2246.field_10295, class_2246.field_10225).isEmpty());
    }

    @Test
    void meteorShowerLeavesSmallCraters() {
        start("meteor_shower");
        ticks(180);
        List<net.minecraft.class_1937.Sound> impacts = game.world.sounds.stream().filter(s -> s.sound() == class_3417.field_15152.comp_349()).toList();
        assertFalse(impacts.isEmpty());
        class_2338 at = impacts.get(0).pos();
        // The crater is searched in a 7 × 7 box around the first impact sound, from 3 below up to
        // the impact's own height.
        assertFalse(find(at.method_10263() - 3, at.method_10264() - 3, at.method_10260() - 3, at.method_10263() + 3, at.method_10264(),
                at.method_10260() + 3, class_2246.field_10540, class_2246.field_10092, ModBlocks.METEOR_ORE).isEmpty());
    }

    @Test
    void plagueAfflictsEverySurvivalPlayer() {
        class_3222 far = new class_3222(game.world), creative = new class_3222(game.world);
        // Distance does not matter: the player at 500, 65, 500 is afflicted like the one at the
        // origin, while the creative player gets no effects.
        far.method_24203(500, 65, 500);
        creative.creative = true;
        game.world.addPlayer(far);
        game.world.addPlayer(creative);
        start("plague");
        ticks(75);
        for (class_3222 p : List.of(player, far)) {
            assertTrue(p.effects.keySet().containsAll(List.of(class_1294.field_5899, class_1294.field_5911, class_1294.field_5903)));
        }
        assertTrue(creative.effects.isEmpty());
    }
}
