/*
 * Runs a volcano anchored at the surface above the given centre. During warning, tickWarning
 * builds the cone one ring layer every two ticks through buildLayer, and the last layer clears the
 * central column to open a vent at peakY. onStart places a field_10164 block in that vent,
 * triggers an explosion and shakes players within 80 blocks. tickActive then scatters field_10164
 * blocks around the cone, spawns particles, and at intervals explodes and damages living entities
 * in a box around the cone. onEnd replaces the vent block with field_10540 if it is still
 * field_10164, then calls clearClients.
 */
package com.ralneno.worlddisasters.disaster.types;

import com.ralneno.worlddisasters.disaster.Disaster;
import com.ralneno.worlddisasters.disaster.DisasterType;
import com.ralneno.worlddisasters.network.ModNetworking;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Volcano: a cone grows layer by layer during warning, then the crater erupts
 * — lava rains onto the surrounding surface, ash columns rise, and quakes
 * rumble. When it ends, lava left in the vent is capped with obsidian.
 */
public class VolcanoDisaster extends Disaster {

    private int peakY;
    private int coneR;
    private int coneH;
    /**
     * Index of the next layer tickWarning will build; it runs from 0 up to coneH inclusive, so the
     * cone has coneH + 1 layers.
     */
    private int built = 0;

    public VolcanoDisaster(class_3218 world, class_2338 center, float intensity) {
        super(world, center, intensity, scaledWarning(160), 1400);
        // The centre is moved onto the surface, so every layer, the vent and peakY are measured
        // from ground level.
        this.center = getType().surface(world, center);
        // Sizes scale with intensity and are truncated: intensity 1.0 gives coneR 13 and coneH 17,
        // and intensity 0 gives 8 and 10.
        this.coneR = (int) (8 + intensity * 5);
        this.coneH = (int) (10 + intensity * 7);
        // The vent sits at the same Y as the last layer buildLayer fills, which is baseY + coneH.
        this.peakY = this.center.method_10264() + coneH;
    }

    @Override public DisasterType getType() { return DisasterType.VOLCANO; }
    @Override protected int blockBudgetPerTick() { return 160; }

    private double radius() { return coneR; }

    /** Circular footprint: widest at the base, narrowing towards the peak. */
    private int ringRadiusAt(int layer) {
        // The radius shrinks linearly with height. With coneR 13 and coneH 17, layer 0 is 13,
        // layer 8 is round(13 × 9/17) = 7, and layer 17 would be 0 but is clamped to 1.
        double t = layer / (double) coneH;
        return Math.max(1, (int) Math.round(coneR * (1.0 - t)));
    }

    @Override
    protected void tickWarning() {
        // One layer is built every two ticks while layers remain; with coneH 17, the 18 layers
        // need 36 ticks of warning.
        if (age % 2 == 0 && built <= coneH) {
            buildLayer(built);
            built++;
        }
        if (age % 4 == 0) {
            world.method_65096(class_2398.field_11237, center.method_10263() + 0.5, peakY + 1, center.method_10260() + 0.5,
                    8, 1.0, 1.0, 1.0, 0.03);
        }
        if (age % 40 == 0) world.method_8396(null, center, class_3417.field_15021, class_3419.field_15245, 3.0f, 0.4f);
    }

    private void buildLayer(int layer) {
        int baseY = center.method_10264();
        int rad = ringRadiusAt(layer);
        int y = baseY + layer;
        // ring shell at this elevation
        for (int x = -rad; x <= rad && canEdit(); x++) {
            for (int z = -rad; z <= rad && canEdit(); z++) {
                double d = Math.sqrt(x * x + z * z);
                // Only a band about one block wide, at distance rad-1 to rad, is kept, so the cone
                // is a hollow shell; with rad 7, cells 6.0 to 7.0 away are filled.
                if (d < rad - 1 || d > rad) continue;
                class_2338 pos = new class_2338(center.method_10263() + x, y, center.method_10260() + z);
                class_2680 st = world.method_8320(pos);
                // Only air, replaceable blocks, or blocks whose method_26214 value is at most 1.5
                // are overwritten; harder blocks are left in the shell. One cell in four gets
                // field_10092 and the rest get field_22091.
                if (st.method_26215() || st.method_45474() || st.method_26214(world, pos) <= 1.5f) {
                    setBlock(pos, random.method_43048(4) == 0 ? class_2246.field_10092.method_9564() : class_2246.field_22091.method_9564());
                }
            }
        }
        // the final layer punches the vent open
        if (layer == coneH) {
            // Clears the centre column from the base up to peakY, which is where onStart later
            // places the vent block.
            for (int dy = 0; dy <= coneH; dy++) {
                setAir(new class_2338(center.method_10263(), baseY + dy, center.method_10260()));
            }
        }
    }

    @Override
    protected void onStart() {
        // Fills the vent opened by the last layer; onEnd checks for this same block at this
        // position.
        setBlock(new class_2338(center.method_10263(), peakY, center.method_10260()), class_2246.field_10164.method_9564());
        world.method_8537(null, center.method_10263() + 0.5, peakY + 0.5, center.method_10260() + 0.5, 2.0f + intensity, true, class_1937.class_7867.field_40890);
        for (class_3222 p : nearbyPlayers(80)) ModNetworking.sendShake(p, Math.min(1f, intensity), 30);
    }

    @Override
    protected void tickActive() {
        // crater rain of lava over the cone top + flank
        if (age % 2 == 0) {
            world.method_65096(class_2398.field_11239, center.method_10263() + 0.5, peakY + 1, center.method_10260() + 0.5,
                    14, 0.6, 1.2, 0.6, 0.35);
            world.method_65096(class_2398.field_11240, center.method_10263() + 0.5, peakY + 1, center.method_10260() + 0.5,
                    10, 0.5, 1.0, 0.5, 0.2);
        }
        if (age % 6 == 0 && canEdit()) {
            // nextInt(2·coneR + 6) minus (coneR + 3) gives offsets from -(coneR+3) to coneR+2.
            // With coneR 13 that range is -16 to 15, reaching a few blocks past the cone base.
            int dx = random.method_43048(coneR * 2 + 6) - (coneR + 3);
            int dz = random.method_43048(coneR * 2 + 6) - (coneR + 3);
            class_2338 land = getType().surface(world, center.method_10069(dx, 0, dz));
            // The block is placed only on air or replaceable surface, so existing terrain is kept.
            if (world.method_8320(land).method_26215() || world.method_8320(land).method_45474()) {
                setBlock(land, class_2246.field_10164.method_9564());
                world.method_65096(class_2398.field_11239, land.method_10263() + 0.5, land.method_10264() + 0.5, land.method_10260() + 0.5,
                        6, 0.3, 0.3, 0.3, 0.1);
            }
        }
        // ash column
        if (age % 3 == 0) {
            ambientParticles(class_2398.field_22247, 30, 16, 8, 0);
            world.method_65096(class_2398.field_11237, center.method_10263() + 0.5, peakY + 6, center.method_10260() + 0.5,
                    16, coneR, 3.0, coneR, 0.05);
        }
        // rumble
        if (age % 100 == 0) {
            // Every 100 ticks the explosion power is 2.5 + intensity, and the shake strength is
            // min(0.9, 0.7 × intensity), for example 0.7 at intensity 1.
            world.method_8537(null, center.method_10263() + 0.5, peakY + 1, center.method_10260() + 0.5, 2.5f + intensity, true, class_1937.class_7867.field_40890);
            for (class_3222 p : nearbyPlayers(80)) ModNetworking.sendShake(p, Math.min(0.9f, intensity * 0.7f), 16);
        }
        // damage scorch
        if (age % 20 == 0) {
            // The box starts as the single vent block and grows by coneR sideways and by coneH up
            // and down, so it spans from the cone base to coneH above the peak.
            class_238 box = new class_238(new class_2338(center.method_10263(), peakY, center.method_10260())).method_1009(coneR, coneH, coneR);
            for (class_1309 e : world.method_8390(class_1309.class, box, en -> true)) {
                // Players for whom method_68878 or method_7325 is true are skipped; every other
                // living entity in the box takes 2 + intensity damage every 20 ticks.
                if (e instanceof class_1657 p && (p.method_68878() || p.method_7325())) continue;
                e.method_64397(world, world.method_48963().method_48830(), 2.0f + intensity);
            }
        }
        if (age % 30 == 0) world.method_8396(null, center, class_3417.field_15021, class_3419.field_15245, 4.0f, 0.5f);
    }

    @Override
    protected void onEnd() {
        class_2338 vent = new class_2338(center.method_10263(), peakY, center.method_10260());
        // The vent is capped only if the block placed in onStart is still there.
        if (world.method_8320(vent).method_26204() == class_2246.field_10164) {
            setBlock(vent, class_2246.field_10540.method_9564());
        }
        clearClients();
    }
}
