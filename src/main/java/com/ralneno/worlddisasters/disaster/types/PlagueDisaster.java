/*
 * Runs a plague that changes no blocks. While active, it emits two kinds of particles around the
 * center every 3 ticks, reapplies status effects to players every 25 ticks, and plays a sound at
 * each player every 70 ticks. Effects and sounds reach every player returned by worldPlayers, so
 * the center only places the particles.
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

/** A lingering cloud that afflicts every player in the world with sickness. */
public class PlagueDisaster extends Disaster {

    public PlagueDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(60), 1400);
    }

    @Override public DisasterType getType() { return DisasterType.PLAGUE; }

    @Override
    protected void tickActive() {
        // This radius only sets how far the particles spread; it does not limit who is affected.
        double r = 14;
        if (age % 3 == 0) {
            ambientParticles(class_2398.field_11234, 40, r, 3, 0.02);
            ambientParticles(class_2398.field_28803, 20, r, 3, 0);
        }
        // The effect durations of 80 to 120 ticks are longer than the 25-tick period, so players
        // keep the effects without a break for as long as the plague is active.
        if (age % 25 == 0) {
            for (class_3222 p : worldPlayers()) {
                // Players flagged by either check are skipped for the effects but still hear the
                // sound below.
                if (p.method_68878() || p.method_7325()) continue;
                p.method_6092(new class_1293(class_1294.field_5899, 80, 0, false, true));
                p.method_6092(new class_1293(class_1294.field_5911, 120, 0, false, true));
                p.method_6092(new class_1293(class_1294.field_5903, 120, 0, false, true));
                // The fourth effect is added only when intensity is above 1.1.
                if (intensity > 1.1f) {
                    p.method_6092(new class_1293(class_1294.field_5916, 100, 0, false, true));
                }
            }
        }
        if (age % 70 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_14572, class_3419.field_15256,
                        1.2f, 0.5f);
            }
        }
    }
}
