/*
 * Meteor impact: a long warning draws a glowing column and, in its final 60 ticks, a descending
 * fireball, then the impact happens once in onStart. onStart carves a spherical crater edged with
 * magma and obsidian, places meteor ore on its floor, scatters fires, plays an explosion-style
 * sound and shakes nearby players. The short active phase only draws lingering particles over the
 * crater. The crater's size and every particle spread come from craterRadius(), so changing
 * intensity changes all of them together.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.ralneno.worlddisasters.network.ModNetworking;
import com.ralneno.worlddisasters.registry.ModBlocks;

import net.minecraft.class_124;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** Meteor: fiery object falls, craters the landscape and spawns meteor ore. */
public class MeteorDisaster extends Disaster {
    /**
     * Guards onStart so the crater is carved only once, even if onStart is called again.
     */
    private boolean impacted = false;

    public MeteorDisaster(class_3218 world, class_2338 center, float intensity) {
        // The warning scales from a base of 160 while the active phase is only 30 ticks, because
        // the impact itself happens in onStart.
        super(world, center, intensity, scaledWarning(160), 30);
    }

    @Override public DisasterType getType() { return DisasterType.METEOR; }

    /**
     * Sized so a whole crater fits in one tick: radius 6 spans 13 x 13 x 8 positions, about 1350
     * before the distance filter.
     */
    @Override protected int blockBudgetPerTick() { return 2500; } // crater needs big budget per tick

    /**
     * Intensity 1.0 gives radius 6; intensity 0.5 gives 4 (4.5 truncated).
     */
    private int craterRadius() { return (int)(3 + intensity * 3); }

    @Override
    protected void onWarn() {
        super.onWarn();
        // The message goes to every player in the world, not only those near the impact.
        for (class_3222 p : world.method_18456()) {
            p.method_7353(class_2561.method_43470("\u2604 A meteor is falling from the sky!").method_27695(class_124.field_1065, class_124.field_1067), true);
        }
    }

    @Override
    protected void tickWarning() {
        // Glowing telegraph that intensifies as impact nears.
        if (age % 2 == 0) {
            // A stack of 15 particles from the centre up to 28 blocks above it, in steps of 2.
            for (int y = 0; y < 30; y += 2) {
                world.method_65096(class_2398.field_11240, center.method_10263() + 0.5, center.method_10264() + y, center.method_10260() + 0.5, 1, 0.05, 0.4, 0.05, 0);
            }
        }
        // left is the number of warning ticks remaining; only the last 60 animate the falling
        // point.
        int left = warningTicks - age;
        if (left < 60 && age % 2 == 0) {
            double prog = (double) left / 60;
            // The height falls from about 60 above the centre to the centre: left 59 puts it 59
            // above, left 30 puts it 30 above.
            double y = center.method_10264() + 60 * prog;
            world.method_65096(class_2398.field_11237, center.method_10263() + 0.5, y, center.method_10260() + 0.5, 6, 0.3, 0.3, 0.3, 0.02);
            world.method_65096(class_2398.field_11240, center.method_10263() + 0.5, y, center.method_10260() + 0.5, 4, 0.2, 0.2, 0.2, 0.05);
        }
    }

    @Override
    protected void onStart() {
        if (impacted) return;
        impacted = true;
        // The crater is carved before the sound and shake, on the same tick.
        carveCrater();

        world.method_8396(null, center, class_3417.field_15152.comp_349(), class_3419.field_15245, 6f, 0.6f);
        world.method_65096(class_2398.field_11221, center.method_10263() + 0.5, center.method_10264() + 0.5, center.method_10260() + 0.5, 4, 2, 1, 2, 0);

        // Only players within 60 are shaken, with strength capped at 1 no matter how high
        // intensity is.
        for (class_3222 p : nearbyPlayers(60)) {
            ModNetworking.sendShake(p, Math.min(1f, intensity), 30);
        }
    }

    private void carveCrater() {
        int r = craterRadius();
        class_2680 magma = class_2246.field_10092.method_9564();
        class_2680 obsidian = class_2246.field_10540.method_9564();
        class_2680 meteorOre = ModBlocks.METEOR_ORE.method_9564();

        // y runs only from -r to 1, so the crater is a bowl below the centre with just two layers
        // at and above it.
        for (int x = -r; x <= r; x++)
            for (int z = -r; z <= r; z++)
                for (int y = -r; y <= 1; y++) {
                    // The 1.4 weight flattens the bowl: at r = 6, straight down, y = -5 gives
                    // sqrt(35) ≈ 5.9 (inside) but y = -6 gives about 7.1 (outside).
                    double d = Math.sqrt(x * x + y * y * 1.4 + z * z);
                    if (d > r) continue;
                    class_2338 pos = center.method_10069(x, y, z);
                    class_2680 existing = world.method_8320(pos);
                    // Air and negative-hardness blocks are skipped, so the crater neither fills
                    // air nor replaces those blocks.
                    if (existing.method_26215() || existing.method_26214(world, pos) < 0) continue;

                    // The outer one-block shell (d between r - 1 and r) becomes magma one time in
                    // three and obsidian otherwise.
                    if (d > r - 1.0) {
                        if (random.method_43048(3) == 0) setBlock(pos, magma);
                        else setBlock(pos, obsidian);
                    } else if (y <= -r + 1 && random.method_43048(5) == 0) {
                        setBlock(pos, meteorOre); // ore in the central crater floor
                    } else {
                        setAir(pos);
                    }
                }

        // Scattered fires around the crater.
        for (int i = 0; i < 8; i++) {
            // Eight fire attempts at offsets -r..r-1 in x and z, all at the centre's height.
            class_2338 fp = center.method_10069(random.method_43048(r * 2) - r, 0, random.method_43048(r * 2) - r);
            // Fire is placed only on air with a solid block below, at the height of the surface the
            // meteor hit.
            if (world.method_8320(fp).method_26215() && world.method_8320(fp.method_10074()).method_26212(world, fp.method_10074())) {
                setBlock(fp, class_2246.field_10036.method_9564());
            }
        }
    }

    @Override
    protected void tickActive() {
        // Lingering particles over the crater.
        if (age % 5 == 0) {
            // Horizontal spread is half the radius, for example 3.0 at radius 6.
            world.method_65096(class_2398.field_17430, center.method_10263() + 0.5, center.method_10264() + 1, center.method_10260() + 0.5,
                    6, craterRadius() * 0.5, 0.5, craterRadius() * 0.5, 0.01);
        }
    }
}
