package com.ralneno.worlddisasters.disaster;

import com.ralneno.worlddisasters.config.DisasterConfig;
import com.ralneno.worlddisasters.network.DisasterStatePayload;
import com.ralneno.worlddisasters.network.ModNetworking;

import java.util.List;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2394;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;

/**
 * Base class for every natural disaster in the mod.
 * <p>
 * Lifecycle: WARNING → ACTIVE (the event) → EXPIRED.
 * Clients receive a {@code DisasterStatePayload} with the current state.
 * <p>
 * Implementations should keep world mutations inside {@link #tickActive()}
 * and cap blocks-per-tick via {@link #blockBudgetPerTick()}.
 */
public abstract class Disaster {

    protected final class_3218 world;
    protected class_2338 center;
    protected final float intensity;       // at least 0.1
    protected final class_5819 random;

    protected final int warningTicks;
    protected final int activeTicks;
    protected int age = 0;                 // total ticks since start

    /** Per-tick build budget so we never hitch the server. */
    private int budget;

    protected Disaster(class_3218 world,
                       class_2338 center,
                       float intensity, int warningTicks, int activeTicks) {
        this.world = world;
        this.center = center;
        this.intensity = Math.max(0.1f, intensity);
        this.random = world.method_8409();
        this.warningTicks = Math.max(0, warningTicks);
        this.activeTicks = Math.max(1, activeTicks);
    }

    public abstract DisasterType getType();

    /** Scales a base warning duration by the configured difficulty. */
    public static int scaledWarning(int baseTicks) {
        return Math.max(0, (int) (baseTicks * DisasterConfig.get().difficulty().warningMul));
    }

    /** Whether the warning phase is still running (no world damage yet). */
    public boolean isWarning() { return age < warningTicks; }

    public class_2338 getCenter() { return center; }

    /** Current intensity (at least 0.1). */
    public float getIntensity() { return intensity; }

    /** Remaining ticks until the disaster expires. */
    public int remainingTicks() { return warningTicks + activeTicks - age; }

    /** Intensity level bucket for HUD formatting: 1-5. */
    public int level() { return Math.max(1, Math.min(5, Math.round(intensity * 2f))); }

    /**
     * Per-tick lifecycle. Returns false when the disaster should be removed.
     */
    public final boolean tick() {
        age++;
        budget = blockBudgetPerTick();

        if (age == 1) {
            onWarn();
            syncToClients();
        }

        if (age < warningTicks) {
            // periodic re-sync
            if (age % 20 == 0) syncToClients();
            tickWarning();
            return true;
        }
        if (age == Math.max(1, warningTicks)) onStart();
        if (age <= warningTicks + activeTicks) {
            // periodic re-sync
            if (age % 20 == 0) syncToClients();
            tickActive();
            return true;
        }
        onEnd();
        return false;
    }

    /**
     * Number of world block edits allowed this tick. Tune per disaster to keep TPS healthy.
     */
    protected int blockBudgetPerTick() { return 64; }

    /** Called once when the warning phase begins — broadcasts the warning. */
    protected void onWarn() { WarningSystem.broadcast(world, this); }

    /** Per-tick during warning. */
    protected void tickWarning() { }

    /** Called once when activity begins. */
    protected void onStart() { }

    /** Per-tick during activity. */
    protected abstract void tickActive();

    /** Called once when activity ends. */
    protected void onEnd() { }

    // ---------------------------------------------------------------- helpers

    protected boolean canEdit() { return budget > 0; }

    protected void spend() { budget--; }

    /** Place a block respecting the per-tick budget. Returns true if placed. */
    protected boolean setBlock(class_2338 pos, class_2680 state) {
        if (budget <= 0) return false;
        budget--;
        world.method_8652(pos, state, 2); // NOTIFY_LISTENERS, no block updates
        return true;
    }

    protected boolean setAir(class_2338 pos) {
        return setBlock(pos, class_2246.field_10124.method_9564());
    }

    /** Players within radius of the disaster center. */
    protected List<class_3222> nearbyPlayers(double radius) {
        class_238 box = new class_238(center).method_1014(radius);
        return world.method_8390(class_3222.class, box, p -> true);
    }

    /** All players in the world. */
    protected List<class_3222> worldPlayers() {
        return world.method_18456();
    }

    /** Spawn a particle for every player (cheap ambient visuals). */
    protected void ambientParticles(class_2394 particle,
                                    int count, double spread, double height, double speed) {
        for (class_3222 p : world.method_18456()) {
            world.method_65096(particle, p.method_23317(), p.method_23318() + height, p.method_23321(),
                    count, spread, height, spread, speed);
        }
    }

    /** Config access shortcut. */
    protected DisasterConfig config() { return DisasterConfig.get(); }

    /**
     * Send our current state (type, phase, intensity, center) to every player
     * in this disaster's world.
     */
    protected void syncToClients() {
        var payload = new DisasterStatePayload(
                getType().id(), !isWarning(), intensity,
                center.method_10263(), center.method_10264(), center.method_10260());
        for (class_3222 p : world.method_18456()) {
            ModNetworking.sendState(p, payload);
        }
    }

    /**
     * Send a "no longer active" state so clients clear warning/HUD overlays
     * for this disaster.
     */
    protected void clearClients() {
        var payload = new DisasterStatePayload(
                "none", false, 0f, center.method_10263(), center.method_10264(), center.method_10260());
        for (class_3222 p : world.method_18456()) {
            ModNetworking.sendState(p, payload);
        }
    }
}
