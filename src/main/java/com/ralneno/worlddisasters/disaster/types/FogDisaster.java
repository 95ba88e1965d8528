/*
 * Fog that only draws particles, applies two effects and plays a sound; it edits no blocks. All
 * three are gated on the inherited age counter, each at its own period, and players that pass
 * either of the two player-state checks are spared the effects.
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

/** Thick fog: obscuring particles and vision-impairing effects, no terrain damage. */
public class FogDisaster extends Disaster {
    public FogDisaster(class_3218 world, class_2338 center, float intensity) {
        // This type has the shortest base warning (60) and the longest active phase (1200) of
        // these disasters.
        super(world, center, intensity, scaledWarning(60), 1200);
    }

    @Override public DisasterType getType() { return DisasterType.FOG; }

    @Override
    protected void tickActive() {
        if (age % 2 == 0) {
            ambientParticles(class_2398.field_11237, 50, 16, 5, 0.0);
            ambientParticles(class_2398.field_11204, 30, 16, 4, 0.0);
        }

        if (age % 15 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (p.method_68878() || p.method_7325()) continue;
                // The effects last 40 and 60 ticks and are renewed every 15 ticks, so both stay on
                // continuously for the whole active phase.
                p.method_6092(new class_1293(class_1294.field_5919, 40, 0, false, false));
                p.method_6092(new class_1293(class_1294.field_38092, 60, 0, false, false));
            }
        }

        if (age % 80 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_14572, class_3419.field_15256, 1.5f, 0.4f);
            }
        }
    }
}
