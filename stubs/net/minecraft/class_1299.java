// Stand-in for Minecraft's EntityType (class_1299).
package net.minecraft;

/**
 * Unlike Minecraft's entity type, this one holds only a name and cannot create entities.
 */
public class class_1299<T extends class_1297> {
    public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt");

    public final String name;

    private class_1299(String name) { this.name = name; }
}
