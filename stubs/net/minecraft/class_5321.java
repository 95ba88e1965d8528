// Stand-in for Minecraft's RegistryKey (class_5321): a value's id within the registry it belongs to.
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 value) {
    public static <T> class_5321<T> method_29179(class_5321<? extends class_2378<T>> registry, class_2960 id) {
        return new class_5321<>(registry.value, id);
    }

    /** The key of a registry itself. */
    public static <T> class_5321<class_2378<T>> method_29180(class_2960 id) {
        return new class_5321<>(class_2960.method_60655("minecraft", "root"), id);
    }

    public class_2960 method_29177() { return value; }

    @Override public String toString() { return "ResourceKey[" + registry + " / " + value + "]"; }
}
