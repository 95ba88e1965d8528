// Stand-in for Minecraft's MapColor (class_3620): a block's colour on maps.
package net.minecraft;

public class class_3620 {
    public static final class_3620 field_16005 = new class_3620(6, 0xA7A7A7); // IRON_GRAY
    public static final class_3620 field_16002 = new class_3620(28, 0xFF0000); // BRIGHT_RED
    public static final class_3620 field_15978 = new class_3620(21, 0x4C4C4C); // GRAY
    public static final class_3620 field_33532 = new class_3620(59, 0x646464); // DEEPSLATE_GRAY

    public final int id, color;

    private class_3620(int id, int color) {
        this.id = id;
        this.color = color;
    }
}
