// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives.
package net.minecraft;

public final class class_1294 {
    private class_1294() {}

    public static final class_6880<class_1291> field_5909 = of("slowness");
    public static final class_6880<class_1291> field_5916 = of("nausea");
    public static final class_6880<class_1291> field_5919 = of("blindness");
    public static final class_6880<class_1291> field_5903 = of("hunger");
    public static final class_6880<class_1291> field_5911 = of("weakness");
    public static final class_6880<class_1291> field_5899 = of("poison");
    public static final class_6880<class_1291> field_38092 = of("darkness");

    /**
     * Each reference is made fresh and added to no registry, unlike Minecraft, whose effects are
     * registered entries.
     */
    private static class_6880<class_1291> of(String name) {
        class_5321<class_2378<class_1291>> registry = class_5321.method_29180(class_2960.method_60655("minecraft", "mob_effect"));
        return new class_6880.class_6883<>(class_5321.method_29179(registry, class_2960.method_60655("minecraft", name)), new class_1291(name));
    }
}
