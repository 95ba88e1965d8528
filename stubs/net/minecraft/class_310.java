// Stand-in for Minecraft's MinecraftClient (class_310): the integrated client.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    /** The last frame drawn, at the scaled window size. */
    public BufferedImage frame;

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    @Override public void execute(Runnable task) { throw new UnsupportedOperationException("class_310.execute"); }

    /** One client tick. */
    public void tick() {}

    /** One frame: the HUD callbacks draw over an empty picture. */
    public void render() {
        frame = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        HudRenderCallback.EVENT.invoker().onHudRender(new class_332(frame), new class_9779() {});
    }
}
