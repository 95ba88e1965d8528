// Stand-in for Minecraft's Block (class_2248): settings, a state manager built from its properties, a default state.
package net.minecraft;

public class class_2248 extends class_4970 implements class_1935 {
    private final class_2689<class_2248, class_2680> stateManager;
    private class_2680 defaultState;
    /** The block item made for this block, if any (set by class_1747). */
    class_1792 item;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>(this);
        method_9515(builder);
        stateManager = new class_2689<>(builder, class_2680::new);
        defaultState = stateManager.method_11664();
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {}

    public class_2680 method_9564() { return defaultState; }

    protected final void method_9590(class_2680 state) { defaultState = state; }

    public class_2689<class_2248, class_2680> method_9595() { return stateManager; }

    @Override public class_1792 method_8389() { return item; }

    @Override public String toString() {
        return "Block{" + (settings.registryKey == null ? "minecraft:?" : settings.registryKey.value()) + "}";
    }
}
