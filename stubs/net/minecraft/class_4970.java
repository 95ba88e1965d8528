// Stand-in for Minecraft's AbstractBlock (class_4970) and AbstractBlock.Settings (class_2251).
package net.minecraft;

import java.util.function.ToIntFunction;

public abstract class class_4970 {
    public final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    /** Using the block; a plain block does nothing with it. */
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    protected float method_9575(class_2680 state, class_1922 world, class_2338 pos) {
        // Every call throws in this stub, whereas Minecraft's AbstractBlock returns a float here.
        throw new UnsupportedOperationException("class_4970.method_9575");
    }

    /** A block's settings, kept as plain readable values. */
    public static class class_2251 implements Cloneable {
        public float hardness, resistance;
        public ToIntFunction<class_2680> luminance = state -> 0;
        public boolean requiresTool, opaque = true, air, replaceable;
        public class_3619 pistonBehavior;
        public class_3620 mapColor;
        public class_2498 sounds;
        public class_5321<class_2248> registryKey;

        public static class_2251 method_9637() { return new class_2251(); }

        /** The settings of the given block, without its registry key. */
        public static class_2251 method_9630(class_4970 block) {
            try {
                class_2251 copy = (class_2251) block.settings.clone();
                copy.registryKey = null;
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }

        public class_2251 method_31710(class_3620 color) { mapColor = color; return this; }
        public class_2251 method_9632(float strength) { return method_9629(strength, strength); }
        /**
         * Resistance is stored exactly as given in this stub; Minecraft's Settings clamps it to
         * zero or more.
         */
        public class_2251 method_9629(float hardness, float resistance) { this.hardness = hardness; this.resistance = resistance; return this; }
        public class_2251 method_29292() { requiresTool = true; return this; }
        public class_2251 method_9626(class_2498 group) { sounds = group; return this; }
        public class_2251 method_9631(ToIntFunction<class_2680> light) { luminance = light; return this; }
        public class_2251 method_50012(class_3619 behavior) { pistonBehavior = behavior; return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_63500(class_5321<class_2248> key) { registryKey = key; return this; }

        /** The host's own settings for its air and for blocks that others may replace. */
        class_2251 air() { air = true; return replaceable(); }
        class_2251 replaceable() { replaceable = true; opaque = false; return this; }
    }
}
