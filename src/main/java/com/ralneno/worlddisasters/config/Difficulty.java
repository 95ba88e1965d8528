/*
 * Each difficulty preset bundles three multipliers; higher tiers raise frequency and strength and
 * shorten warnings.
 */
package com.ralneno.worlddisasters.config;

public enum Difficulty {
    CASUAL("Casual", 0.40f, 0.55f, 2.00f),
    NORMAL("Normal", 1.00f, 1.00f, 1.00f),
    EXTREME("Extreme", 2.10f, 1.65f, 0.55f),
    APOCALYPSE("Apocalypse", 4.25f, 2.60f, 0.30f);

    public final String display;
    public final float frequencyMul;
    public final float strengthMul;
    /**
     * Scales warning length in Disaster.scaledWarning, e.g. a 200-tick base gives 110 ticks on
     * EXTREME.
     */
    public final float warningMul;

    Difficulty(String display, float frequencyMul, float strengthMul, float warningMul) {
        this.display = display;
        this.frequencyMul = frequencyMul;
        this.strengthMul = strengthMul;
        this.warningMul = warningMul;
    }

    /**
     * Matches either the constant name or display text case-insensitively; null or unmatched input
     * falls back to NORMAL.
     */
    public static Difficulty fromString(String name) {
        if (name == null) return NORMAL;
        for (Difficulty d : values()) {
            if (d.name().equalsIgnoreCase(name) || d.display.equalsIgnoreCase(name)) return d;
        }
        return NORMAL;
    }
}
