// Stand-in for Minecraft's Registry (class_2378): values under their ids, in registration order.
package net.minecraft;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) { this.key = key; }

    /** Registers the value under the key; a key already taken is refused, as the real registry does. */
    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T value) {
        if (registry.entries.containsKey(key.value())) {
            throw new IllegalStateException("Adding duplicate key '" + key.value() + "' to registry " + registry.key.value());
        }
        registry.entries.put(key.value(), value);
        return value;
    }

    public T get(class_2960 id) { return entries.get(id); }

    public Map<class_2960, T> entries() { return Collections.unmodifiableMap(entries); }
}
