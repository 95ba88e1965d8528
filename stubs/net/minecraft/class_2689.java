// Stand-in for Minecraft's StateManager (class_2689) and its Builder (class_2690): a block's properties and
// its default state, in which each property holds its first value.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

public class class_2689<O, S> {
    private final S defaultState;

    class_2689(class_2690<O, S> builder, BiFunction<O, Map<class_2769<?>, Comparable<?>>, S> factory) {
        Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (class_2769<?> property : builder.properties) values.put(property, property.values.get(0));
        defaultState = factory.apply(builder.owner, values);
    }

    public S method_11664() { return defaultState; }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) { this.owner = owner; }

        public class_2690<O, S> method_11667(class_2769<?>... added) {
            Collections.addAll(properties, added);
            return this;
        }
    }
}
