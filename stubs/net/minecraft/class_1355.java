// Stand-in for Minecraft's GoalSelector (class_1355): a mob's goals, run in priority order each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {}

    private final List<Entry> goals = new ArrayList<>();
    private final Set<class_1352> running = new HashSet<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    /**
     * A running goal ticks while it should continue, else it stops; a goal that is not running starts when it can
     * and no running goal holds one of its controls.
     */
    void tick() {
        for (Entry entry : goals) {
            class_1352 goal = entry.goal();
            if (running.contains(goal)) {
                if (goal.method_6266()) {
                    goal.method_6268();
                } else {
                    goal.method_6270();
                    running.remove(goal);
                }
            } else if (running.stream().allMatch(other -> Collections.disjoint(other.controls(), goal.controls())) && goal.method_6264()) {
                goal.method_6269();
                running.add(goal);
            }
        }
    }
}
