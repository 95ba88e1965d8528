/*
 * Heatwave: shimmer particles, damage and two effects for exposed players, occasional fires near
 * players, and a sound, each on its own age period. The fire pass picks a random column through
 * the type's surface(), steps down to the ground block, and lights the space above it only when
 * that space is empty and open, the ground is one of four listed blocks, and a one-in-three roll
 * succeeds. Fires spend the inherited block budget and stop once canEdit fails.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Killer heatwave: scorching damage, searing particles and occasional fires. */
public class HeatwaveDisaster extends Disaster {
    public HeatwaveDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning scales from a base of 70 and the active phase is 1100.
        super(world, center, intensity, scaledWarning(70), 1100);
    }

    @Override public DisasterType getType() { return DisasterType.HEATWAVE; }

    /**
     * At most 12 block edits per tick.
     */
    @Override protected int blockBudgetPerTick() { return 12; }

    @Override
    protected void tickActive() {
        if (age % 3 == 0) ambientParticles(class_2398.field_11240, 20, 16, 2, 0.005);

        if (age % 20 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (p.method_68878() || p.method_7325()) continue;
                // The sky-exposure test is on the block above the player's position, so a roof
                // over the head spares them.
                if (!world.method_8311(p.method_24515().method_10084())) continue;
                p.method_64397(world, world.method_48963().method_48830(), 1.0f + intensity * 0.5f);
                // Both effects last 80 ticks and are reapplied every 20, so they never expire
                // while the player stays exposed.
                p.method_6092(new class_1293(class_1294.field_5903, 80, 0, false, false));
                p.method_6092(new class_1293(class_1294.field_5911, 80, 0, false, false));
            }
        }

        // Scorch: sometimes light fires above certain exposed ground blocks.
        if (age % 6 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (!canEdit()) break;
                // Sampled at offsets of -16..16, the widest area of the terrain-editing types.
                int sx = p.method_31477() + random.method_43048(33) - 16;
                int sz = p.method_31479() + random.method_43048(33) - 16;
                // Ground is one block below the resolved surface, so the block above it is the
                // surface position itself.
                class_2338 ground = getType().surface(world, new class_2338(sx, p.method_31478(), sz)).method_10074();
                class_2338 above = ground.method_10084();
                class_2680 gst = world.method_8320(ground);
                // Even on qualifying ground only one pass in three lights a fire, so each player
                // gets at most one fire per 6 ticks.
                if (world.method_8320(above).method_26215() && world.method_8311(above)
                        && (gst.method_26204() == class_2246.field_10219 || gst.method_26204() == class_2246.field_10479
                            || gst.method_26204() == class_2246.field_10214 || gst.method_26204() == class_2246.field_10428)
                        && random.method_43048(3) == 0) {
                    setBlock(above, class_2246.field_10036.method_9564());
                }
            }
        }

        if (age % 60 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_14993, class_3419.field_15256, 2f, 0.6f);
            }
        }
    }
}
