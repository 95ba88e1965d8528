/*
 * Spawns two mobs on z 0, at x 10 and x 60, and starts the fog disaster by command. It then steps
 * the game: only the near mob must leave x 10, ending more than 15 blocks out and looking further
 * out than it stands, and it must halt once the disaster stops.
 */
package com.ralneno.worlddisasters;

import static com.ralneno.worlddisasters.Play.command;
import static com.ralneno.worlddisasters.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1646;
import net.minecraft.class_243;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class VillagerPanicTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own game.
     */
    private final Launcher game = Play.fresh();

    private class_1646 villager(double x) {
        class_1646 villager = new class_1646(game.world);
        villager.method_24203(x, 65, 0);
        game.world.method_8649(villager);
        return villager;
    }

    /**
     * Horizontal distance from x 0, z 0, with height ignored; a mob at (10, 65, 0) gives 10.
     */
    private static double distance(class_243 p) { return Math.hypot(p.field_1352, p.field_1350); }

    @Test
    void villagersNearAnActiveDisasterFleeAndStopWhenItEnds() {
        class_1646 near = villager(10), far = villager(60);
        command("/disaster start fog");
        ticks(60);
        assertEquals(10, near.method_23317());
        ticks(100);
        assertTrue(distance(near.method_73189()) > 15, near.method_73189().toString());
        assertTrue(distance(near.method_5988().target) > distance(near.method_73189()));
        assertEquals(60, far.method_23317());
        command("/disaster stop");
        ticks(1);
        assertTrue(near.method_5942().method_6357());
        double x = near.method_23317();
        ticks(20);
        assertEquals(x, near.method_23317());
    }
}
