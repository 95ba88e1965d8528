/*
 * Runs a tsunami as a water wall that advances one step per active tick along a random direction
 * from the center. Each step places water above the surface across a band perpendicular to that
 * direction and records the placed positions under the step number. The band placed TRAIL steps
 * earlier is drained in the same tick, so a strip of water follows the crest. Living entities near
 * the front are pushed along the direction. onEnd clears whatever recorded water remains, then
 * calls clearClients.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/** An inland wave sweeping a straight front, raising a water wall that drains through a trail behind it. */
public class TsunamiDisaster extends Disaster {

    /**
     * Positions this disaster set to water, keyed by the step that placed them; drainStep and
     * onEnd clear only these, and only when they still hold water.
     */
    private final Map<Integer, List<class_2338>> placedByStep = new HashMap<>();
    private double dirX, dirZ;
    /**
     * The crest's distance in blocks from the center along the direction; it grows by SPEED each
     * active tick.
     */
    private int step = 0;

    private static final int SPEED = 1; // steps per tick
    /**
     * Each step writes rows s to s + 2, so consecutive crests overlap by two rows.
     */
    private static final int CREST_DEPTH = 3;
    private static final int TRAIL = 10; // steps behind the crest that have drained

    public TsunamiDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(140), 1800);
        double a = world.method_8409().method_43058() * Math.PI * 2;
        this.dirX = Math.cos(a);
        this.dirZ = Math.sin(a);
    }

    @Override public DisasterType getType() { return DisasterType.TSUNAMI; }

    @Override protected int blockBudgetPerTick() { return 500; }

    /**
     * Half width of the band: intensity 1.0 gives 32, so 65 columns across.
     */
    private int halfWidth() { return (int) (20 + intensity * 12); }
    /**
     * Wall height: intensity 1.0 gives 6 blocks.
     */
    private int waveHeight() { return (int) (3 + intensity * 3); }

    @Override
    protected void onWarn() {
        super.onWarn();
        for (class_3222 p : world.method_18456()) {
            p.method_7353(class_2561.method_43470("🌊 A tsunami is sweeping across the world!")
                    .method_27695(class_124.field_1075, class_124.field_1067), true);
        }
    }

    @Override
    protected void tickWarning() {
        if (age % 6 == 0) {
            world.method_65096(class_2398.field_11202,
                    center.method_10263() + 0.5, center.method_10264() + 1, center.method_10260() + 0.5,
                    30, halfWidth() * 0.5, 1, halfWidth() * 0.5, 0.1);
        }
    }

    @Override
    protected void onStart() {
        world.method_8396(null, center, class_3417.field_14737, class_3419.field_15252, 6f, 0.4f);
    }

    @Override
    protected void tickActive() {
        for (int s = 0; s < SPEED; s++) {
            // step is incremented before flooding, so the first crest is at step 1.
            step++;
            floodCrest(step);
        }
        for (int s = 0; s < SPEED; s++) {
            // Drains the step TRAIL behind the crest: at step 15, step 5 is drained; for early
            // steps with no entry, drainStep returns at once.
            drainStep(step - TRAIL - s);
        }
        carryEntities();
        if (age % 6 == 0) {
            class_2338 f = frontPos(step);
            world.method_65096(class_2398.field_11202,
                    f.method_10263() + 0.5, f.method_10264() + waveHeight(), f.method_10260() + 0.5,
                    40, halfWidth() * 0.5, 1, halfWidth() * 0.5, 0.3);
        }
        if (age % 20 == 0) {
            world.method_8396(null, frontPos(step), class_3417.field_14737,
                    class_3419.field_15252, 5f, 0.5f);
        }
    }

    private class_2338 frontPos(int s) {
        int fx = (int) Math.round(center.method_10263() + dirX * s);
        int fz = (int) Math.round(center.method_10260() + dirZ * s);
        // The y is the column's top height from the world lookup, so the front follows the
        // terrain.
        int fy = world.method_8624(class_2902.class_2903.field_13197, fx, fz);
        return new class_2338(fx, fy, fz);
    }

    /** Place the crest's water wall at front step s, recording every placed block for later drainage. */
    private void floodCrest(int s) {
        // (-dirZ, dirX) is the direction turned a quarter turn, which gives the band its sideways
        // axis.
        double px = -dirZ, pz = dirX; // perpendicular
        int hw = halfWidth();
        int wh = waveHeight();
        List<class_2338> placed = new ArrayList<>();
        for (int w = -hw; w <= hw; w++) {
            for (int d = 0; d < CREST_DEPTH; d++) {
                int dist = s + d;
                int cx = (int) Math.round(center.method_10263() + dirX * dist + px * w);
                int cz = (int) Math.round(center.method_10260() + dirZ * dist + pz * w);
                // Columns in chunks that fail the check are skipped.
                if (!world.method_14178().method_12123(cx >> 4, cz >> 4)) continue;
                int surf = world.method_8624(class_2902.class_2903.field_13197, cx, cz);
                // Fills heights 1 to wh above the surface and stops once canEdit fails; a position
                // is recorded only when setBlock reports success.
                for (int h = 1; h <= wh && canEdit(); h++) {
                    class_2338 pos = new class_2338(cx, surf + h, cz);
                    class_2680 st = world.method_8320(pos);
                    if ((st.method_26215() || st.method_45474()) && setBlock(pos, class_2246.field_10382.method_9564()))
                        placed.add(pos);
                }
            }
        }
        // Steps with nothing placed get no entry.
        if (!placed.isEmpty()) placedByStep.put(s, placed);
    }

    private void drainStep(int s) {
        // remove both fetches and forgets the list, so each step is drained at most once.
        List<class_2338> placed = placedByStep.remove(s);
        if (placed == null) return;
        for (class_2338 pos : placed) {
            if (!world.method_14178().method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
            // Only positions still holding water are cleared, so blocks that replaced the water
            // since are kept.
            if (world.method_8320(pos).method_26204() == class_2246.field_10382)
                world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
        }
    }

    private void carryEntities() {
        class_2338 f = frontPos(step);
        // An axis-aligned box around the front: halfWidth to each side, and waveHeight + 4 above
        // and below.
        class_238 box = new class_238(f).method_1009(halfWidth(), waveHeight() + 4, halfWidth());
        List<class_1309> living = world.method_8390(class_1309.class, box, e -> true);
        for (class_1309 e : living) {
            if (e instanceof class_1657 p && (p.method_68878() || p.method_7325())) continue;
            // At intensity 1.0 this pushes 0.6 along the direction and 0.35 up.
            e.method_5762(dirX * 0.6 * intensity, 0.35, dirZ * 0.6 * intensity);
            e.field_6017 = 0;
        }
    }

    @Override
    protected void onEnd() {
        // Clears the steps still recorded, which include the crests from the last TRAIL steps;
        // positions in chunks that fail the check are skipped here and then forgotten by the clear
        // below.
        for (List<class_2338> placed : placedByStep.values()) {
            for (class_2338 pos : placed) {
                if (!world.method_14178().method_12123(pos.method_10263() >> 4, pos.method_10260() >> 4)) continue;
                if (world.method_8320(pos).method_26204() == class_2246.field_10382)
                    world.method_8652(pos, class_2246.field_10124.method_9564(), 2);
            }
        }
        placedByStep.clear();
        clearClients();
    }
}
