/*
 * Runs a tornado whose center moves each active tick toward the nearest eligible player, or keeps
 * wandering when there is none. After moving, it draws a three-strand particle funnel, then
 * applies spin, a radial pull and lift to entities of the two accepted types within reach. Every
 * other tick it also tears up to six soft surface blocks inside the radius. The radius grows with
 * intensity and feeds all three steps, which use the center as moved at the start of that tick.
 * Block removal stops once canEdit reports that the per-tick budget of 24 is spent.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2743;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;

/**
 * Traverses the land lifting blocks and spinning doomed souls around it.
 */
public class TornadoDisaster extends Disaster {

    // horizontal drift, scaled by 20 when moving the center
    private double driftX, driftZ;

    public TornadoDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(120), 1400);
        // The starting drift is a random direction with length 0.18.
        double a = world.method_8409().method_43058() * Math.PI * 2;
        this.driftX = Math.cos(a) * 0.18;
        this.driftZ = Math.sin(a) * 0.18;
    }

    @Override public DisasterType getType() { return DisasterType.TORNADO; }

    /**
     * The block edit budget per tick; tearBlocks charges each removal with spend() and stops once
     * canEdit fails.
     */
    @Override protected int blockBudgetPerTick() { return 24; }

    /** Vortex reach — the funnel's effective radius for lifting blocks. */
    private double radius() { return 9.0 + intensity * 7.0; }

    @Override
    protected void tickWarning() {
        if (age % 4 == 0) {
            world.method_65096(class_2398.field_11237,
                    center.method_10263() + 0.5, center.method_10264() + 6, center.method_10260() + 0.5,
                    8, 3, 1, 3, 0.02);
        }
    }

    @Override
    protected void tickActive() {
        // chase the nearest player
        class_3222 target = null;
        // The target is the player with the lowest value of the distance measure to the center;
        // players flagged by either check are never chosen.
        double best = Double.MAX_VALUE;
        for (class_3222 p : world.method_18456()) {
            if (p.method_68878() || p.method_7325()) continue;
            double d = p.method_24515().method_10262(center);
            if (d < best) { best = d; target = p; }
        }
        if (target != null) {
            double dx = target.method_23317() - (center.method_10263() + 0.5);
            double dz = target.method_23321() - (center.method_10260() + 0.5);
            // len is floored at 0.01, so a target standing right at the center never causes a
            // division by zero.
            double len = Math.max(0.01, Math.sqrt(dx * dx + dz * dz));
            // The drift heads toward the target at 0.22, plus a random jitter of up to ±0.03 on
            // each axis.
            driftX = dx / len * 0.22 + (random.method_43058() - 0.5) * 0.06;
            driftZ = dz / len * 0.22 + (random.method_43058() - 0.5) * 0.06;
        } else if (random.method_43048(40) == 0) {
            double a = random.method_43058() * Math.PI * 2;
            driftX = Math.cos(a) * 0.18;
            driftZ = Math.sin(a) * 0.18;
        }
        // move the center by the scaled drift, snapped to whole blocks on the surface
        int nx = (int) Math.round(center.method_10263() + driftX * 20);
        // The drift is scaled by 20 before rounding: 0.22 becomes 4.4, so the center can jump
        // about 4 blocks per tick, while a drift below 0.025 on an axis rounds to no movement on
        // it.
        int nz = (int) Math.round(center.method_10260() + driftZ * 20);
        if (nx != center.method_10263() || nz != center.method_10260()) {
            // The surface is looked up again only when the column changes, so the center's y
            // follows the terrain.
            int y = getType().surface(world, new class_2338(nx, center.method_10264(), nz)).method_10264();
            center = new class_2338(nx, y, nz);
        }

        double r = radius();
        spawnFunnel(r);

        affectEntities(r);

        // Blocks are torn only when age is even, which halves the removal rate.
        if (age % 2 == 0) tearBlocks(r);
    }

    private void spawnFunnel(double r) {
        // Funnel height in layers: intensity 1.0 gives 28 + 18 = 46.
        int height = (int) (28 + intensity * 18);
        double spin = world.method_75260() * 0.5;
        // three helical strands widening from the ground towards the top
        for (int i = 0; i < height; i++) {
            double t = (double) i / height;
            // The ring radius grows with the square of relative height: with r = 16, it is 0.5 at
            // the base and about 22.9 near the top.
            double ring = 0.5 + t * t * r * 1.4;
            double py = center.method_10264() + i;
            for (int arm = 0; arm < 3; arm++) {
                // Each layer twists a further 0.5 radians, and the three arms sit a third of a
                // turn apart.
                double ang = spin + i * 0.5 + arm * (Math.PI * 2 / 3);
                double px = center.method_10263() + 0.5 + Math.cos(ang) * ring;
                double pz = center.method_10260() + 0.5 + Math.sin(ang) * ring;
                world.method_65096(class_2398.field_11204, px, py, pz, 2, 0.15, 0.15, 0.15, 0.02);
                world.method_65096(class_2398.field_11203, px, py, pz, 1, 0.1, 0.1, 0.1, 0.01);
                // The third particle goes only on even layers.
                if (i % 2 == 0)
                    world.method_65096(class_2398.field_11237, px, py, pz, 1, 0.2, 0.2, 0.2, 0.02);
            }
        }
        // cloud cap at the top and dust ring at the funnel's base
        world.method_65096(class_2398.field_11237, center.method_10263() + 0.5, center.method_10264() + height,
                center.method_10260() + 0.5, 20, r, 2, r, 0.05);
        world.method_65096(class_2398.field_11203, center.method_10263() + 0.5, center.method_10264(),
                center.method_10260() + 0.5, 15, r * 0.8, 0.5, r * 0.8, 0.05);
    }

    private void affectEntities(double r) {
        // Reach is 10 blocks beyond the radius; the box also extends 70 blocks above and below the
        // center.
        double reach = r + 10;
        class_238 box = new class_238(center).method_1009(reach, 70, reach);
        List<class_1297> entities = world.method_8390(class_1297.class, box,
                e -> e instanceof class_1309 || e instanceof class_1542);
        double cx = center.method_10263() + 0.5, cz = center.method_10260() + 0.5;
        for (class_1297 e : entities) {
            if (e instanceof class_1657 p && (p.method_68878() || p.method_7325())) continue;
            double ox = e.method_23317() - cx, oz = e.method_23321() - cz;
            // The horizontal distance is floored at 0.4, so the unit vectors below stay finite for
            // an entity on the axis.
            double dist = Math.max(0.4, Math.sqrt(ox * ox + oz * oz));
            // everything within the reaching vortex is swept up, not just the core
            if (dist > reach) continue;

            double heightAbove = e.method_23318() - center.method_10264();
            double tx = -oz / dist, tz = ox / dist;   // tangent (counterclockwise)
            double rx = -ox / dist, rz = -oz / dist;  // inward radial

            // The fling threshold rises with intensity: intensity 1.0 gives 22 blocks above the
            // center's y.
            if (heightAbove > 16 + intensity * 6) {
                // high above the funnel: flung out and up
                double fling = 1.4 * intensity;
                // Negating the inward radial throws the entity outward at 1.4 × intensity, with a
                // fixed 0.25 upward.
                e.method_5762(-rx * fling, 0.25, -rz * fling);
            } else {
                // desired arc: strong spin + radial pull toward the axis + updraft
                double orbitR = Math.min(r * 0.5, 4); // core orbit radius
                double spin = 0.95 * intensity;
                double radial = (dist > orbitR ? 0.28 : -0.12) * intensity; // pull in beyond the core, push out inside it
                // closeness is 1 on the axis and 0 at reach, so lift ranges from 0.55 to 1.5 times
                // intensity.
                double closeness = Math.max(0, 1 - dist / reach);
                double lift = (0.55 + closeness * 0.95) * intensity;
                // At intensity 1.0 and outside the core, this is a sideways push of 0.95 plus an
                // inward pull of 0.28.
                double dvx = tx * spin + rx * radial;
                double dvz = tz * spin + rz * radial;
                e.method_5762(dvx, lift, dvz);
            }
            e.field_6017 = 0;
            if (e instanceof class_3222 sp)
                sp.field_13987.method_14364(new class_2743(sp));

            world.method_65096(class_2398.field_11204,
                    e.method_23317(), e.method_23318() + 0.8, e.method_23321(), 4, 0.2, 0.3, 0.2, 0.02);
        }
    }

    private void tearBlocks(double r) {
        // Makes at most six attempts per call and stops early once canEdit fails.
        for (int i = 0; i < 6 && canEdit(); i++) {
            // Offsets are drawn from a square with the radius truncated to whole blocks; corner
            // samples outside the circle are dropped, so some attempts do nothing.
            int dx = class_3532.method_15395(random, (int) -r, (int) r);
            int dz = class_3532.method_15395(random, (int) -r, (int) r);
            if (dx * dx + dz * dz > r * r) continue;
            int sx = center.method_10263() + dx, sz = center.method_10260() + dz;
            int top = getType().surface(world, new class_2338(sx, center.method_10264(), sz)).method_10264();
            // The target is one block below the position that surface returns.
            class_2338 pos = new class_2338(sx, top - 1, sz);
            class_2680 state = world.method_8320(pos);
            if (state.method_26215()) continue;
            float hardness = state.method_26214(world, pos);
            // Only blocks with hardness from 0 to 1.5 are broken; unbreakable blocks (negative
            // hardness) and harder blocks stay.
            if (hardness < 0 || hardness > 1.5f) continue;
            world.method_22352(pos, false);
            // Each removal is charged to the per-tick budget.
            spend();
            world.method_65096(class_2398.field_11203, pos.method_10263() + 0.5, pos.method_10264() + 0.5,
                    pos.method_10260() + 0.5, 3, 0.2, 0.2, 0.2, 0.02);
        }
    }
}
