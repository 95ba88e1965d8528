// Stand-in for Minecraft's BlockState (class_2680): a block with a value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_26215() { return block.settings.air; }

    public boolean method_45474() { return block.settings.replaceable; }

    /** A full opaque block: not air, not replaceable, not see-through. */
    public boolean method_26212(class_1922 world, class_2338 pos) {
        return !block.settings.air && !block.settings.replaceable && block.settings.opaque;
    }

    public float method_26214(class_1922 world, class_2338 pos) { return block.settings.hardness; }

    public boolean method_26164(class_6862<class_2248> tag) { return tag.entries.contains(block); }

    /** The light the state gives off, from its block's luminance setting. */
    public int getLuminance() { return block.settings.luminance.applyAsInt(this); }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        return property.type.cast(value(property));
    }

    /**
     * Makes a new state on each call without checking the value; the game checks it and returns a
     * shared state.
     */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        value(property);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new class_2680(block, changed);
    }

    private Comparable<?> value(class_2769<?> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property.name + " as it does not exist in " + block);
        return value;
    }

    /**
     * Value equality here; the game's states are shared instances compared by identity.
     */
    @Override public boolean equals(Object o) { return o instanceof class_2680 s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return block + (values.isEmpty() ? "" : values.toString()); }
}
