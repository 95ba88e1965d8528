/*
 * Runs a wildfire around the given centre. During warning, tickWarning only emits particles every
 * 8 ticks. During the active phase, tickActive makes up to ten random tries per tick to place
 * field_10036 on top of flammable ground inside a circle. The circle's radius comes from radius(),
 * which grows with time since warningTicks, so the burning area widens through the first part of
 * the active phase. Block changes go through setBlock and stop early when canEdit turns false.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3481;
import net.minecraft.class_3532;

/**
 * Wildfire: smoke gathers during warning, then fire is lit on top of flammable
 * ground within a radius that grows over the active phase, with smoke
 * churning overhead.
 */
public class WildfireDisaster extends Disaster {

    public WildfireDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(60), 900);
    }

    @Override public DisasterType getType() { return DisasterType.WILDFIRE; }
    @Override protected int blockBudgetPerTick() { return 40; }

    private double radius() {
        // frac is the share of 0.6 × activeTicks that has elapsed past warningTicks, capped at 1,
        // and the radius runs from 40% to 100% of 6 + 6 × intensity. At intensity 1 the maximum is
        // 12, so the radius starts at 4.8 and, with activeTicks 900, reaches 12 after 540 ticks.
        double frac = Math.min(1.0, (age - warningTicks) / (activeTicks * 0.6));
        return (6 + intensity * 6) * (0.4 + frac * 0.6);
    }

    @Override
    protected void tickWarning() {
        if (age % 8 == 0) {
            world.method_65096(class_2398.field_11251, center.method_10263() + 0.5, center.method_10264() + 1, center.method_10260() + 0.5,
                    8, 4.0, 0.5, 4.0, 0.01);
        }
    }

    @Override
    protected void tickActive() {
        double r = radius();
        int ignitesPerTick = 10;
        for (int i = 0; i < ignitesPerTick && canEdit(); i++) {
            // Samples a square from -(int)r to (int)r and rejects corners outside the circle.
            // Rejected tries still use up one of the ten, so fewer fires may be lit in a tick.
            int dx = class_3532.method_15395(random, (int) -r, (int) r);
            int dz = class_3532.method_15395(random, (int) -r, (int) r);
            if (dx * dx + dz * dz > r * r) continue;
            int sx = center.method_10263() + dx, sz = center.method_10260() + dz;
            int top = getType().surface(world, new class_2338(sx, center.method_10264(), sz)).method_10264();
            // The surface Y is treated as the first open block, so ground is the block below it,
            // and fire is set only where the block above is air.
            class_2338 ground = new class_2338(sx, top - 1, sz);
            class_2338 above = ground.method_10084();
            class_2680 gst = world.method_8320(ground);
            if (!world.method_8320(above).method_26215()) continue;
            // Ground counts as flammable if it carries any of six block tags or is one of five
            // listed blocks; any other ground is skipped.
            boolean flammable = gst.method_26164(class_3481.field_15503) || gst.method_26164(class_3481.field_15475)
                    || gst.method_26164(class_3481.field_20339) || gst.method_26164(class_3481.field_15462)
                    || gst.method_26164(class_3481.field_15481) || gst.method_26164(class_3481.field_15471)
                    || gst.method_26204() == class_2246.field_10219
                    || gst.method_26204() == class_2246.field_10479
                    || gst.method_26204() == class_2246.field_10214
                    || gst.method_26204() == class_2246.field_10112
                    || gst.method_26204() == class_2246.field_10428;
            if (flammable) {
                setBlock(above, class_2246.field_10036.method_9564());
            }
        }
        if (age % 6 == 0) {
            world.method_65096(class_2398.field_11237, center.method_10263() + 0.5, center.method_10264() + 3, center.method_10260() + 0.5,
                    14, r * 0.5, 2.0, r * 0.5, 0.03);
        }
        if (age % 40 == 0) world.method_8396(null, center, class_3417.field_14993, class_3419.field_15245, 3.0f, 0.8f);
    }
}
