// Stand-in for Minecraft's DamageSources (class_8109).
package net.minecraft;

public class class_8109 {
    private static final class_1282 GENERIC = new class_1282("generic"), FREEZE = new class_1282("freeze");

    public class_1282 method_48830() { return GENERIC; }
    /**
     * One shared source; Minecraft makes a new one each call.
     */
    public class_1282 method_48836() { return FREEZE; }
}
