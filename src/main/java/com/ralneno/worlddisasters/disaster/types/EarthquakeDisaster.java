/*
 * Earthquake with no warning-phase effects of its own, only active-phase work gated on the age
 * counter. On separate periods it sends a shake packet and a sound to every player, draws
 * particles, digs short fissures at random columns near each player, and damages and jolts
 * grounded living entities. Fissure digging spends the inherited block budget through setAir, and
 * canEdit is rechecked at every loop level so digging stops as soon as the budget is used up.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.ralneno.worlddisasters.network.ModNetworking;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Earthquake: screen shake, particles, knocked-around entities and crumbling terrain. */
public class EarthquakeDisaster extends Disaster {
    public EarthquakeDisaster(class_3218 world, class_2338 center, float intensity) {
        // Warning scales from a base of 80 and the active phase is 800.
        super(world, center, intensity, scaledWarning(80), 800);
    }

    @Override public DisasterType getType() { return DisasterType.EARTHQUAKE; }

    /**
     * Fissures spend at most 32 block edits per tick.
     */
    @Override protected int blockBudgetPerTick() { return 32; }

    @Override
    protected void tickActive() {
        // Shake and groan for everyone in the world.
        if (age % 10 == 0) {
            for (class_3222 p : worldPlayers()) {
                // Strength is intensity floored at 0.3: intensity 0.1 still sends 0.3, while
                // intensity 1.5 sends 1.5.
                ModNetworking.sendShake(p, Math.max(0.3f, intensity), 12);
                world.method_8396(null, p.method_24515(), class_3417.field_14929, class_3419.field_15245, 2f, 0.4f);
            }
        }

        if (age % 5 == 0) ambientParticles(class_2398.field_11203, 12, 10, 0.3, 0.01);

        // Crumble the ground beneath players into fissures.
        if (age % 3 == 0) {
            for (class_3222 pl : worldPlayers()) {
                if (!canEdit()) break;
                // Up to three fissure attempts per player every third tick, each gated on the
                // budget so the loop can stop part-way through.
                for (int i = 0; i < 3 && canEdit(); i++) {
                    // The offsets span -12..12 around the player.
                    int sx = pl.method_31477() + random.method_43048(25) - 12;
                    int sz = pl.method_31479() + random.method_43048(25) - 12;
                    // The block just below the resolved surface position is the top solid block
                    // that will crumble.
                    class_2338 surf = getType().surface(world, new class_2338(sx, pl.method_31478(), sz)).method_10074();
                    class_2680 st = world.method_8320(surf);
                    float hard = st.method_26214(world, surf);
                    if (hard < 0 || hard > 3.0f || st.method_26215()) continue; // skip unbreakable, hard or empty blocks
                    // Each fissure is 1 to 3 blocks deep.
                    int depth = 1 + random.method_43048(3);
                    for (int d = 0; d < depth && canEdit(); d++) {
                        class_2338 pp = surf.method_10087(d);
                        // Digging stops at the first block with negative hardness, so a fissure
                        // never cuts through one.
                        if (world.method_8320(pp).method_26214(world, pp) < 0) break;
                        setAir(pp);
                    }
                }
            }
        }

        // Knock grounded entities around.
        if (age % 20 == 0) {
            for (class_3222 pl : worldPlayers()) {
                class_238 box = new class_238(pl.method_24515()).method_1009(16, 8, 16);
                // The filter keeps only entities for which method_24828 holds, the ones the
                // comment calls grounded.
                List<class_1309> living = world.method_8390(class_1309.class, box, e -> e.method_24828());
                for (class_1309 e : living) {
                    if (e instanceof class_1657 p && (p.method_68878() || p.method_7325())) continue;
                    // Adds the full intensity, unlike the weather types' half: 1.0 + intensity,
                    // for example 2.5 at intensity 1.5.
                    e.method_64397(world, world.method_48963().method_48830(), 1.0f + intensity);
                    // Random horizontal push of at most ±0.15 in x and z, with a fixed 0.25 upward
                    // component.
                    e.method_5762((random.method_43058() - 0.5) * 0.3, 0.25, (random.method_43058() - 0.5) * 0.3);
                }
            }
        }
    }
}
