// Stand-in for Minecraft's GoalSelector (class_1355): a mob's goals by priority.
package net.minecraft;

public class class_1355 {
    public void method_6277(int priority, class_1352 goal) { throw new UnsupportedOperationException("class_1355.method_6277"); }
}
