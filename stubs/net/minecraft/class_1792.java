// Stand-in for Minecraft's Item (class_1792) and Item.Settings (class_1793).
package net.minecraft;

public class class_1792 implements class_1935 {
    public final class_1793 settings;

    public class_1792(class_1793 settings) { this.settings = settings; }

    /** Using the item; a plain item does nothing with it. */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) { return class_1269.field_5811; }

    @Override public class_1792 method_8389() { return this; }

    @Override public String toString() {
        return "Item{" + (settings.registryKey == null ? "minecraft:?" : settings.registryKey.value()) + "}";
    }

    public static class class_1793 {
        public int maxCount = 64;
        public class_5321<class_1792> registryKey;

        public class_1793 method_7889(int count) { maxCount = count; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { registryKey = key; return this; }
    }
}
