// Stand-in for Minecraft's RegistryEntry (class_6880) and RegistryEntry.Reference (class_6883).
package net.minecraft;

import java.util.Optional;

public interface class_6880<T> {
    Optional<class_5321<T>> method_40230();

    T comp_349();

    class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        public class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override public Optional<class_5321<T>> method_40230() { return Optional.of(key); }
        /**
         * Returns even a null value, where Minecraft's Reference throws when unbound.
         */
        @Override public T comp_349() { return value; }
        @Override public String toString() { return "Reference{" + key + "}"; }
    }
}
