// Stand-in for Minecraft's StatusEffectInstance (class_1293): an effect with the ticks it has left.
package net.minecraft;

public class class_1293 {
    public final class_6880<class_1291> effect;
    public int duration;
    public final int amplifier;
    public final boolean ambient, visible;

    public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.visible = visible;
    }
}
