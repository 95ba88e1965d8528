// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays.
package net.minecraft;

/**
 * Only the sounds the mod plays exist in this stub; Minecraft's SoundEvents defines every vanilla
 * sound.
 */
public final class class_3417 {
    private class_3417() {}

    public static final class_3414 field_19167 = class_3414.of("block.bell.resonate");
    public static final class_3414 field_14572 = class_3414.of("item.elytra.flying");
    public static final class_3414 field_14737 = class_3414.of("entity.generic.splash");
    public static final class_3414 field_14929 = class_3414.of("entity.ravager.step");
    public static final class_3414 field_14946 = class_3414.of("weather.rain");
    public static final class_3414 field_14993 = class_3414.of("block.fire.ambient");
    public static final class_3414 field_15021 = class_3414.of("block.lava.ambient");
    public static final class_3414 field_15197 = class_3414.of("entity.item.pickup");
    public static final class_6880.class_6883<class_3414> field_15152 = new class_6880.class_6883<>(
            class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "sound_event")),
                    class_2960.method_60655("minecraft", "entity.generic.explode")),
            class_3414.of("entity.generic.explode"));
}
