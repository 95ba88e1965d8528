// Stand-in for Minecraft's MinecraftClient (class_310): the integrated client. Tasks handed to it run on its
// next tick; each frame places the camera at the player's eyes and lets the HUD callbacks draw over a plain sky.
package net.minecraft;

import java.awt.image.BufferedImage;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_310 implements Executor {
    public static final int SKY = 0xFF78A7FF;
    private static class_310 instance;

    public class_746 field_1724;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_4184 camera = new class_4184();
    /** The last frame drawn, at the scaled window size. */
    public BufferedImage frame;
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public class_310() { instance = this; }

    public static class_310 method_1551() { return instance; }

    @Override public void execute(Runnable task) { tasks.add(task); }

    /** One client tick: the tasks handed in since the last one, then the end-of-tick listeners. */
    public void tick() {
        for (Runnable task; (task = tasks.poll()) != null; ) task.run();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** One frame. */
    public void render() {
        camera.method_19321(field_1724.player.method_73183(), field_1724.player, false, false, 1f);
        frame = new BufferedImage(427, 240, BufferedImage.TYPE_INT_ARGB);
        class_332 context = new class_332(frame);
        context.method_25294(0, 0, frame.getWidth(), frame.getHeight(), SKY);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779() {});
    }
}
