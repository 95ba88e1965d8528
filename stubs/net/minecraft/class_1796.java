// Stand-in for Minecraft's ItemCooldownManager (class_1796): per-item cooldowns that count down with the player's ticks.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_1792, Integer> ticksLeft = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) { ticksLeft.put(stack.getItem(), ticks); }

    public boolean isCoolingDown(class_1799 stack) { return ticksLeft.containsKey(stack.getItem()); }

    void tick() { ticksLeft.replaceAll((item, left) -> left - 1); ticksLeft.values().removeIf(left -> left <= 0); }
}
