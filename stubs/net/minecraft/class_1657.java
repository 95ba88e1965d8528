// Stand-in for Minecraft's PlayerEntity (class_1657): game mode flags, received chat and action-bar lines,
// item cooldowns, and using the main-hand item or a block as the engine does.
package net.minecraft;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public boolean creative, spectator;
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    /** Where the lines this player receives are printed, if anywhere (the launcher's local player). */
    public PrintStream echo;
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1937 world) { super(world); }

    public boolean method_68878() { return creative; }

    @Override public boolean method_7325() { return spectator; }

    public void method_7353(class_2561 text, boolean overlay) {
        (overlay ? actionBar : chat).add(text.getString());
        if (echo != null) echo.println((overlay ? "[action bar] " : "") + text.getString());
    }

    public class_1796 method_7357() { return cooldowns; }

    /** Uses the main-hand stack; nothing happens while its item cools down. */
    public class_1269 useItem() {
        if (mainHand == null || cooldowns.isCoolingDown(mainHand)) return class_1269.field_5811;
        return mainHand.getItem().method_7836(world, this, class_1268.field_5808);
    }

    /** Uses the block at the position. */
    public class_1269 useBlock(class_2338 pos) {
        class_2680 state = world.method_8320(pos);
        return state.method_26204().method_55766(state, world, pos, this, new class_3965(pos));
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
