/*
 * Runs a sandstorm whose wind blows in one random horizontal direction chosen at construction.
 * Warning ticks spray light particles near the center. Active ticks spray denser particles every 2
 * ticks, push exposed players along the wind and apply short effects every 10 ticks, and play a
 * sound at each player every 50 ticks. A player counts as exposed only when the block above their
 * position passes the sky check, so cover shields them from the push and the effects.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** A howling sandstorm that shoves exposed players around and hampers them. */
public class SandstormDisaster extends Disaster {

    /**
     * A unit vector for the wind, fixed for the disaster's whole life.
     */
    private final double windX, windZ;

    public SandstormDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(80), 900);
        double a = world.method_8409().method_43058() * Math.PI * 2;
        // The cosine and sine of one angle form a unit vector, so the push strength depends only
        // on intensity.
        this.windX = Math.cos(a);
        this.windZ = Math.sin(a);
    }

    @Override public DisasterType getType() { return DisasterType.SANDSTORM; }

    @Override
    protected void tickWarning() {
        if (age % 4 == 0) {
            ambientParticles(class_2398.field_11203, 14, 12, 3, 0.05);
        }
    }

    @Override
    protected void tickActive() {
        double r = 16;
        if (age % 2 == 0) {
            ambientParticles(class_2398.field_11203, 50, r, 3, 0.15);
            ambientParticles(class_2398.field_22247, 30, r, 3, 0.1);
        }
        if (age % 10 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (p.method_68878() || p.method_7325()) continue;
                if (!world.method_8311(p.method_24515().method_10084())) continue; // sheltered from the sky
                // Each 10-tick pulse pushes the player by 0.12 × intensity along the wind:
                // intensity 1.0 gives 0.12, and intensity 1.5 gives 0.18.
                p.method_5762(windX * 0.12 * intensity, 0, windZ * 0.12 * intensity);
                // The effect durations (40 and 30 ticks) are longer than the 10-tick pulse, so
                // they stay on while the player remains exposed and fade soon after they find
                // cover.
                p.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, false));
                p.method_6092(new class_1293(class_1294.field_5919, 30, 0, false, false));
                // The third effect applies only when intensity is above 1.0.
                if (intensity > 1.0f) {
                    p.method_6092(new class_1293(class_1294.field_5916, 60, 0, false, false));
                }
            }
        }
        if (age % 50 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_15197, class_3419.field_15252,
                        1.5f, 0.3f);
            }
        }
    }
}
