// Stand-in for Minecraft's Blocks (class_2246): the vanilla blocks the mod reads, with their hardness and
// blast resistance.
package net.minecraft;

public final class class_2246 {
    private class_2246() {}

    /**
     * The game also marks air replaceable; this one is not.
     */
    public static final class_2248 field_10124 = new class_2248(of(0f, 0f).air()); // AIR
    public static final class_2248 field_10382 = new class_2248(of(100f, 100f).replaceable()); // WATER
    public static final class_2248 field_10164 = new class_2248(of(100f, 100f).replaceable()); // LAVA
    public static final class_2248 field_10219 = new class_2248(of(0.6f, 0.6f)); // GRASS_BLOCK
    public static final class_2248 field_10033 = new class_2248(of(0.3f, 0.3f).method_22488()); // GLASS
    public static final class_2248 field_10479 = new class_2248(of(0f, 0f).replaceable()); // SHORT_GRASS
    public static final class_2248 field_10112 = new class_2248(of(0f, 0f).replaceable()); // FERN
    public static final class_2248 field_10428 = new class_2248(of(0f, 0f).replaceable()); // DEAD_BUSH
    public static final class_2248 field_10214 = new class_2248(of(0f, 0f).replaceable()); // TALL_GRASS
    public static final class_2248 field_10540 = new class_2248(of(50f, 1200f)); // OBSIDIAN
    /**
     * No luminance is set here; the game's fire, lava and magma blocks give off light.
     */
    public static final class_2248 field_10036 = new class_2248(of(0f, 0f).replaceable()); // FIRE
    public static final class_2248 field_10477 = new class_2488(of(0.1f, 0.1f).replaceable()); // SNOW
    /**
     * Opaque here; the game's ice is non-opaque.
     */
    public static final class_2248 field_10295 = new class_2248(of(0.5f, 0.5f)); // ICE
    public static final class_2248 field_10225 = new class_2248(of(0.5f, 0.5f)); // PACKED_ICE
    public static final class_2248 field_22091 = new class_2248(of(1.25f, 4.2f)); // BASALT
    public static final class_2248 field_10092 = new class_2248(of(0.5f, 0.5f)); // MAGMA_BLOCK

    private static class_4970.class_2251 of(float hardness, float resistance) {
        return class_4970.class_2251.method_9637().method_9629(hardness, resistance);
    }
}
