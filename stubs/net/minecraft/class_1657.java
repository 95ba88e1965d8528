// Stand-in for Minecraft's PlayerEntity (class_1657): game mode flags, received chat and action-bar lines,
// item cooldowns.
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

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
