// Stand-in for Minecraft's ItemGroup (class_1761) with its Builder (class_7913), EntryCollector (class_7914),
// Entries (class_7704) and DisplayContext (class_8128).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class class_1761 {
    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final class_7914 entries;

    private class_1761(class_7913 builder) {
        icon = builder.icon;
        displayName = builder.displayName;
        entries = builder.entries;
    }

    /**
     * Calls the supplier every time, where the game's ItemGroup keeps the first icon it gets.
     */
    public class_1799 getIcon() { return icon.get(); }

    public class_2561 getDisplayName() { return displayName; }

    /** The stacks the group lists, in the order its entry collector adds them. */
    public List<class_1799> getDisplayStacks() {
        // Runs the collector afresh on each call with an empty context; the game returns the
        // stacks stored by its last entries update.
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(new class_8128(), item -> stacks.add(new class_1799(item)));
        return stacks;
    }

    public static class class_7913 {
        private Supplier<class_1799> icon;
        private class_2561 displayName;
        private class_7914 entries;

        public class_7913 method_47320(Supplier<class_1799> icon) { this.icon = icon; return this; }
        public class_7913 method_47321(class_2561 name) { displayName = name; return this; }
        public class_7913 method_47317(class_7914 collector) { entries = collector; return this; }
        public class_1761 method_47324() { return new class_1761(this); }
    }

    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }

    public static final class class_8128 {}
}
