// Stand-in for Minecraft's LivingEntity (class_1309): health, status effects that count down, a main-hand stack.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private float health = 20f;
    public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    public class_1799 mainHand;

    protected class_1309(class_1937 world) { super(world); }

    public float getHealth() { return health; }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) return false;
        health = Math.max(0, health - amount);
        return true;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect, effect);
        return true;
    }

    public class_1799 method_5998(class_1268 hand) { return mainHand; }

    @Override
    public void tick() {
        super.tick();
        // A duration of -1 is dropped on the first tick, whereas Minecraft keeps such an effect
        // forever.
        effects.values().removeIf(effect -> --effect.duration <= 0);
    }
}
