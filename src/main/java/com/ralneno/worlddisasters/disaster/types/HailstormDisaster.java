/*
 * Hailstorm: dense particles, periodic damage to exposed living entities near each player, ice
 * placed on open ground, and a frequent sound, each gated on the age counter. The damage pass
 * searches a box around each player and skips entities that fail the sky-exposure check. The ice
 * pass resolves a random column through the type's surface() and replaces the supporting block
 * under an open, empty spot. It spends the inherited block budget and stops once canEdit fails.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Hailstorm: hail that pelts exposed entities and freezes open ground into ice. */
public class HailstormDisaster extends Disaster {
    public HailstormDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning scales from a base of 80 and the active phase is 900.
        super(world, center, intensity, scaledWarning(80), 900);
    }

    @Override public DisasterType getType() { return DisasterType.HAILSTORM; }

    /**
     * At most 16 block edits per tick.
     */
    @Override protected int blockBudgetPerTick() { return 16; }

    @Override
    protected void tickActive() {
        if (age % 2 == 0) {
            ambientParticles(class_2398.field_28013, 50, 14, 5, 0.25);
            ambientParticles(class_2398.field_23956, 20, 14, 5, 0.1);
        }

        // Pelt the unsheltered with hail.
        if (age % 15 == 0) {
            for (class_3222 p : worldPlayers()) {
                // The search box has extents 20, 16 and 20 around each player's block.
                class_238 box = new class_238(p.method_24515()).method_1009(20, 16, 20);
                List<class_1309> living = world.method_8390(class_1309.class, box, e -> true);
                for (class_1309 e : living) {
                    if (e instanceof class_1657 pl && (pl.method_68878() || pl.method_7325())) continue;
                    if (!world.method_8311(e.method_24515().method_10084())) continue;
                    e.method_64397(world, world.method_48963().method_48830(), 1.0f + intensity * 0.5f);
                    // The effect lasts 40 ticks, longer than the 15-tick pelting period, so it
                    // does not lapse while the entity stays exposed.
                    e.method_6092(new class_1293(class_1294.field_5909, 40, 0, false, false));
                }
            }
        }

        // Freeze exposed ground into ice.
        if (age % 5 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (!canEdit()) break;
                // Ice columns are sampled at offsets of -12..12 around the player.
                int sx = p.method_31477() + random.method_43048(25) - 12;
                int sz = p.method_31479() + random.method_43048(25) - 12;
                class_2338 pos = getType().surface(world, new class_2338(sx, p.method_31478(), sz));
                // The open-sky check runs first and skips the column before any block state is
                // read.
                if (!world.method_8311(pos)) continue;
                if (world.method_8320(pos).method_26215() && world.method_8320(pos.method_10074()).method_26212(world, pos.method_10074())) {
                    // Replaces the supporting block itself, not the air above it; a draw of 0 from
                    // nextInt(4) (one time in four) picks the first state, and otherwise the
                    // second.
                    setBlock(pos.method_10074(), random.method_43048(4) == 0 ? class_2246.field_10225.method_9564() : class_2246.field_10295.method_9564());
                }
            }
        }

        if (age % 12 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_15197, class_3419.field_15252, 1.2f, 1.6f);
            }
        }
    }
}
