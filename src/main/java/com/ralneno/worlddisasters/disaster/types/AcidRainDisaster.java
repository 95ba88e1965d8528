/*
 * Acid rain in two phases: a sparse particle drizzle while warning, then heavier particles, damage
 * and a sound while active. Both phases gate each effect on the inherited age counter, so an
 * effect runs only on ticks where age is a multiple of its period. Damage is applied per player:
 * each player's surroundings are searched and every living entity found there that passes the
 * exposure check is hurt and given an effect. The class places no blocks, so it relies on none of
 * the inherited block-editing budget.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Acid rain storm: corrosive rain that damages and afflicts exposed entities. */
public class AcidRainDisaster extends Disaster {
    public AcidRainDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning length comes from scaledWarning(90) and the active length is 1000.
        super(world, center, intensity, scaledWarning(90), 1000);
    }

    @Override public DisasterType getType() { return DisasterType.ACID_RAIN; }

    @Override
    protected void tickWarning() {
        if (age % 6 == 0) ambientParticles(class_2398.field_11234, 20, 12, 6, 0.02);
    }

    @Override
    protected void tickActive() {
        if (age % 2 == 0) {
            ambientParticles(class_2398.field_11234, 60, 16, 6, 0.05);
            ambientParticles(class_2398.field_28803, 30, 16, 6, 0.0);
        }

        // Acid damage to exposed entities.
        if (age % 20 == 0) {
            for (class_3222 p : worldPlayers()) {
                // Each player gets a separate search box with extents 24, 12 and 24 around the
                // player's block, so an entity inside two players' boxes is processed once per box
                // in the same tick.
                class_238 box = new class_238(p.method_24515()).method_1009(24, 12, 24);
                List<class_1309> living = world.method_8390(class_1309.class, box, e -> true);
                for (class_1309 e : living) {
                    if (e instanceof class_1657 pl && (pl.method_68878() || pl.method_7325())) continue;
                    // An entity is hurt only if the block above its position passes method_8311,
                    // which is the same test that spares sheltered players in the other types.
                    if (!world.method_8311(e.method_24515().method_10084())) continue;
                    // Damage grows with intensity: at intensity 2.0 each hit deals 1.0 + 2.0 * 0.5
                    // = 2.0, once every 20 ticks.
                    e.method_64397(world, world.method_48963().method_48830(), 1.0f + intensity * 0.5f);
                    // The effect lasts 60 ticks, longer than the 20-tick damage period, so it
                    // stays on without gaps while the entity remains exposed.
                    e.method_6092(new class_1293(class_1294.field_5899, 60, 0, false, false));
                }
            }
        }

        // Ambient sizzle for every player.
        if (age % 50 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_14946, class_3419.field_15252, 2f, 1.2f);
            }
        }
    }
}
