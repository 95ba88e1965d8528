/*
 * Makes a villager flee a nearby disaster as an AI goal. To start, the goal needs a server world
 * and a disaster center within SENSE_RADIUS. That center stays in fleeFrom until the goal stops,
 * while the continue check only asks whether panic is still near. Each tick the villager turns
 * away from the center and, on a cooldown, paths to a point ten blocks further along that line.
 */
package com.ralneno.worlddisasters.villager;

import com.ralneno.worlddisasters.disaster.DisasterManager;

import java.util.EnumSet;

import net.minecraft.class_1352;
import net.minecraft.class_1646;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;

/**
 * Panic: while a disaster is nearby, a villager looks away from its center and
 * periodically paths to a surface point about ten blocks further away.
 */
public class DisasterPanicGoal extends class_1352 {

    private static final double SENSE_RADIUS = 28.0;
    private static final double SPEED = 0.65;

    private final class_1646 villager;
    private class_2338 fleeFrom;
    private int repathCooldown = 0;

    public DisasterPanicGoal(class_1646 villager) {
        this.villager = villager;
        this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
    }

    @Override
    public boolean method_6264() {
        if (!(villager.method_73183() instanceof class_3218 sw)) return false;
        if (DisasterManager.INSTANCE == null) return false;
        class_2338 near = DisasterManager.INSTANCE.nearestDisasterCenter(sw, villager.method_24515(), SENSE_RADIUS);
        if (near == null) return false;
        this.fleeFrom = near;
        return true;
    }

    @Override
    public boolean method_6266() {
        if (!(villager.method_73183() instanceof class_3218 sw)) return false;
        if (DisasterManager.INSTANCE == null) return false;
        return DisasterManager.INSTANCE.isPanicNear(sw, villager.method_24515(), SENSE_RADIUS);
    }

    @Override
    public void method_6269() {
        // Zero makes the first tick compute a path at once.
        this.repathCooldown = 0;
    }

    @Override
    public void method_6270() {
        this.fleeFrom = null;
        // Halts any flight path still in progress when the goal ends.
        villager.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        if (fleeFrom == null) return;
        // Mirrors the center through the villager: a villager at x=10 with the center at x=4 looks
        // toward x=16.
        villager.method_5988().method_20248(villager.method_23317() + (villager.method_23317() - fleeFrom.method_10263()),
                villager.method_23320(), villager.method_23321() + (villager.method_23321() - fleeFrom.method_10260()));

        // Because of the post-decrement, a cooldown of 10 skips ten ticks and repaths on the
        // eleventh, unless the navigation check lets it repath sooner.
        if (repathCooldown-- > 0 && !villager.method_5942().method_6357()) return;
        repathCooldown = 10;

        class_243 away = villager.method_73189()
                .method_1020(class_243.method_24953(fleeFrom))
                .method_1029();
        double tx = villager.method_23317() + away.field_1352 * 10;
        double tz = villager.method_23321() + away.field_1350 * 10;
        // The int casts truncate toward zero, so -3.7 becomes -3 rather than -4.
        class_2338 target = new class_2338((int) tx, villager.method_31478(), (int) tz);
        // Pick a valid standing Y near the ground.
        if (villager.method_73183() instanceof class_3218 sw) {
            // The heightmap height of the target column replaces the villager's own Y.
            int surfaceY = sw.method_8624(class_2902.class_2903.field_13197, target.method_10263(), target.method_10260());
            target = new class_2338(target.method_10263(), surfaceY, target.method_10260());
        }
        villager.method_5942().method_6337(target.method_10263(), target.method_10264(), target.method_10260(), SPEED);
    }
}
