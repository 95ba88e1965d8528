/*
 * Runs a meteor shower around the center. During the warning phase it sprays particles high above
 * the center. Once active, it picks random impact points inside a radius that grows with intensity
 * and carves a small crater at each one. Each crater is shaped by a flattened distance test, lined
 * with magma or obsidian, hollowed to air and sometimes seeded with ore, all through the base
 * class's setBlock and setAir. Each impact also spawns a particle, plays a sound and sends a shake
 * to nearby players.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.ralneno.worlddisasters.network.ModNetworking;
import com.ralneno.worlddisasters.registry.ModBlocks;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** A barrage of impacts, each leaving a crater lined with magma and obsidian that may hold meteor ore. */
public class MeteorShowerDisaster extends Disaster {

    public MeteorShowerDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(120), 1200);
    }

    @Override public DisasterType getType() { return DisasterType.METEOR_SHOWER; }

    @Override protected int blockBudgetPerTick() { return 200; }

    /**
     * Impact radius in blocks: intensity 0.5 gives 50 and intensity 1.0 gives 60.
     */
    private double radius() { return 40.0 + intensity * 20.0; }

    @Override
    protected void tickWarning() {
        if (age % 4 == 0) {
            world.method_65096(class_2398.field_11240,
                    center.method_10263() + 0.5, center.method_10264() + 20, center.method_10260() + 0.5,
                    8, radius() * 0.5, 6, radius() * 0.5, 0.05);
        }
    }

    @Override
    protected void tickActive() {
        double r = radius();
        // frequent impacts
        int interval = Math.max(10, (int) (40 - intensity * 15));
        // The interval shrinks as intensity rises but never drops below 10 ticks: intensity 1.0
        // gives 40 - 15 = 25, and intensity 2.0 gives 10.
        if (age % interval == 0) {
            double a = random.method_43058() * Math.PI * 2;
            // Taking the square root of the uniform sample spreads the points evenly over the
            // disc's area instead of bunching them near the center.
            double dd = Math.sqrt(random.method_43058()) * r;
            int ix = (int) (center.method_10263() + Math.cos(a) * dd);
            int iz = (int) (center.method_10260() + Math.sin(a) * dd);
            // The check runs on the chunk holding the point (block coordinates shifted right by
            // 4), and the impact is skipped when it fails.
            if (world.method_14178().method_12123(ix >> 4, iz >> 4)) {
                impact(getType().surface(world, new class_2338(ix, center.method_10264(), iz)));
            }
        }
        if (age % 3 == 0) {
            world.method_65096(class_2398.field_11237,
                    center.method_10263() + 0.5, center.method_10264() + 25, center.method_10260() + 0.5,
                    6, r * 0.5, 4, r * 0.5, 0.02);
        }
    }

    private void impact(class_2338 at) {
        // The crater radius is 2 or 3.
        int cr = 2 + random.method_43048(2);
        class_2680 magma = class_2246.field_10092.method_9564();
        class_2680 obsidian = class_2246.field_10540.method_9564();
        class_2680 ore = ModBlocks.METEOR_ORE.method_9564();
        // The y loop reaches only 1 block above the impact point but cr blocks below it, so the
        // shape is a bowl rather than a sphere.
        for (int x = -cr; x <= cr; x++)
            for (int y = -cr; y <= 1; y++)
                for (int z = -cr; z <= cr; z++) {
                    // Weighting y by 1.4 makes the bowl shallower than it is wide: with cr = 3,
                    // the point 3 blocks straight down has dd ≈ 3.55 and is skipped.
                    double dd = Math.sqrt(x * x + y * y * 1.4 + z * z);
                    if (dd > cr) continue;
                    class_2338 pos = at.method_10069(x, y, z);
                    class_2680 ex = world.method_8320(pos);
                    // Air and blocks with negative hardness are left as they are, so the crater
                    // never fills open space or replaces unbreakable blocks.
                    if (ex.method_26215() || ex.method_26214(world, pos) < 0) continue;
                    // The outer shell, where dd lies between cr - 1 and cr, becomes the lining:
                    // magma with one chance in three, otherwise obsidian.
                    if (dd > cr - 1) {
                        setBlock(pos, random.method_43048(3) == 0 ? magma : obsidian);
                    } else if (y <= -cr + 1 && random.method_43048(6) == 0) {
                        // Only interior blocks in the layers where y is at most -cr + 1 can become
                        // ore, each with one chance in six.
                        setBlock(pos, ore);
                    } else {
                        setAir(pos);
                    }
                }
        world.method_65096(class_2398.field_11221, at.method_10263() + 0.5, at.method_10264() + 0.5, at.method_10260() + 0.5,
                1, 0, 0, 0, 0);
        world.method_8396(null, at, class_3417.field_15152.comp_349(), class_3419.field_15245,
                4f, 0.7f);
        // Shake strength is intensity × 0.6, capped at 0.8: intensity 1.0 gives 0.6, and any
        // intensity above about 1.33 gives 0.8.
        for (class_3222 p : nearbyPlayers(30)) {
            ModNetworking.sendShake(p, Math.min(0.8f, intensity * 0.6f), 12);
        }
    }
}
