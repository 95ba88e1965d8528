// Stand-in for Minecraft's ActionResult (class_1269): SUCCESS (class_9860) and PASS (class_9861).
package net.minecraft;

public interface class_1269 {
    class_9860 field_5812 = new class_9860();
    class_9861 field_5811 = new class_9861();

    record class_9860() implements class_1269 {}

    record class_9861() implements class_1269 {}
}
