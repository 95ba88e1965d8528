/*
 * Lightning storm: faint particles while warning, then real lightning entities spawned near
 * players at a rate that rises with intensity. On a strike tick each player independently may get
 * one bolt at a random nearby column, with the height resolved through the type's surface(). No
 * block budget is used; any terrain effect comes from the spawned bolt.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import net.minecraft.class_1299;
import net.minecraft.class_1538;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** Lightning storm: repeated real lightning strikes across the player's area. */
public class LightningStormDisaster extends Disaster {
    public LightningStormDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning scales from a base of 80 and the active phase is 900.
        super(world, center, intensity, scaledWarning(80), 900);
    }

    @Override
    public DisasterType getType() { return DisasterType.LIGHTNING_STORM; }

    @Override
    protected void tickWarning() {
        if (age % 10 == 0) {
            ambientParticles(class_2398.field_11237, 12, 14, 8, 0.02);
        }
    }

    @Override
    protected void tickActive() {
        // Strike interval shortens with intensity, never below 10 ticks.
        int interval = Math.max(10, (int)(30 - intensity * 10));
        if (age % interval != 0) return;

        for (class_3222 p : worldPlayers()) {
            // A roll above 0.6 skips the player, so each player is struck on about 60% of strike
            // ticks.
            if (random.method_43057() > 0.6f) continue;
            int dx = random.method_43048(17) - 8;
            int dz = random.method_43048(17) - 8;
            // The offset is horizontal only (-8..8 in x and z); surface() then fixes the height.
            class_2338 near = p.method_24515().method_10069(dx, 0, dz);
            strikeAt(getType().surface(world, near));
        }
    }

    private void strikeAt(class_2338 pos) {
        class_1538 bolt = new class_1538(class_1299.field_6112, world);
        // Centres the bolt on the block in x and z.
        bolt.method_24203(pos.method_10263() + 0.5, pos.method_10264(), pos.method_10260() + 0.5);
        world.method_8649(bolt);
    }
}
