// Stand-in for Minecraft's TagKey (class_6862): a named set of blocks, empty in the stand-in's world.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public final class class_6862<T> {
    public final class_2960 id;
    public final Set<T> entries = new HashSet<>();

    class_6862(class_2960 id) { this.id = id; }
}
