// Stand-in for Minecraft's ParticleTypes (class_2398): the particles the mod spawns.
package net.minecraft;

/**
 * Named particle types that no registry holds; the game registers each under its id in the
 * particle type registry.
 */
public final class class_2398 {
    private class_2398() {}

    public static final class_2400 field_11204 = new class_2400("cloud");
    public static final class_2400 field_11203 = new class_2400("poof");
    public static final class_2400 field_11221 = new class_2400("explosion_emitter");
    public static final class_2400 field_11240 = new class_2400("flame");
    public static final class_2400 field_11237 = new class_2400("large_smoke");
    public static final class_2400 field_11239 = new class_2400("lava");
    public static final class_2400 field_11251 = new class_2400("smoke");
    public static final class_2400 field_11234 = new class_2400("sneeze");
    public static final class_2400 field_11202 = new class_2400("splash");
    public static final class_2400 field_17430 = new class_2400("campfire_cosy_smoke");
    public static final class_2400 field_22247 = new class_2400("ash");
    public static final class_2400 field_28803 = new class_2400("spore_blossom_air");
    public static final class_2400 field_23956 = new class_2400("white_ash");
    public static final class_2400 field_28013 = new class_2400("snowflake");
}
