/*
 * Blizzard: particles while warning, and while active it chills exposed players, scatters single
 * snow layers on open ground near each player, and plays a sound. Every effect is gated on the
 * inherited age counter at its own period. Snow placement goes through the inherited setBlock and
 * is capped per tick by blockBudgetPerTick, which canEdit checks before each player's attempt. The
 * column position comes from the type's surface() lookup, and each attempt then checks sky
 * exposure, empty space and support.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2488;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Whiteout blizzard: freezing exposed players and covering open ground with snow. */
public class BlizzardDisaster extends Disaster {
    public BlizzardDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning scales from a base of 100 and the active phase is 1000.
        super(world, center, intensity, scaledWarning(100), 1000);
    }

    @Override public DisasterType getType() { return DisasterType.BLIZZARD; }

    /**
     * At most 40 block edits per tick; once canEdit reports the budget spent, the snowfall loop
     * stops for the remaining players.
     */
    @Override protected int blockBudgetPerTick() { return 40; }

    @Override
    protected void tickWarning() {
        if (age % 5 == 0) ambientParticles(class_2398.field_28013, 20, 12, 4, 0.05);
    }

    @Override
    protected void tickActive() {
        if (age % 2 == 0) ambientParticles(class_2398.field_28013, 40, 16, 5, 0.1);

        // Cold chills and minor freeze damage.
        if (age % 20 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (p.method_68878() || p.method_7325()) continue;
                if (!world.method_8311(p.method_24515().method_10084())) continue;
                // Same damage formula as the other weather types: 1.0 + intensity * 0.5, for
                // example 1.5 at intensity 1.0.
                p.method_64397(world, world.method_48963().method_48836(), 1.0f + intensity * 0.5f);
                p.method_6092(new class_1293(class_1294.field_5909, 60, 0, false, false));
                // The method_32312 value rises by 40 every 20 ticks and is capped at 300; starting
                // from 0 it reaches the cap on the 8th pass (280, then min(300, 320)).
                p.method_32317(Math.min(300, p.method_32312() + 40));
            }
        }

        // Snowfall: cover open ground with snow layers.
        if (age % 4 == 0) {
            for (class_3222 p : worldPlayers()) {
                if (!canEdit()) break;
                // The bound 17 minus 8 gives an offset in -8..8, so snow lands within a 17x17
                // column area centred on the player.
                int sx = p.method_31477() + random.method_43048(17) - 8;
                int sz = p.method_31479() + random.method_43048(17) - 8;
                class_2338 pos = getType().surface(world, new class_2338(sx, p.method_31478(), sz));
                class_2680 below = world.method_8320(pos.method_10074());
                // All four conditions must hold: the spot is open to the sky, it is empty, the
                // block below passes method_26212, and that block is not already snow, so layers
                // never stack on each other.
                if (world.method_8311(pos) && world.method_8320(pos).method_26215() && below.method_26212(world, pos.method_10074())
                        && below.method_26204() != class_2246.field_10477) {
                    // Always exactly one layer (property value 1).
                    setBlock(pos, class_2246.field_10477.method_9564().method_11657(class_2488.field_11518, 1));
                }
            }
        }

        if (age % 60 == 0) {
            for (class_3222 p : worldPlayers()) {
                world.method_8396(null, p.method_24515(), class_3417.field_14572, class_3419.field_15252, 1.2f, 0.4f);
            }
        }
    }
}
