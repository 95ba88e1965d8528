/*
 * Checks that disaster state and screen shake sent by the server reach the client:
 * ClientDisasterState takes the type, the rendered frame shows a banner and a per-type tint, and
 * ScreenShakeManager fades each pulse while offsetting the camera.
 */
package com.ralneno.worlddisasters;

import static com.ralneno.worlddisasters.Play.command;
import static com.ralneno.worlddisasters.Play.ticks;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralneno.worlddisasters.client.ClientDisasterState;
import com.ralneno.worlddisasters.client.ScreenShakeManager;
import com.ralneno.worlddisasters.network.DisasterStatePayload;
import com.ralneno.worlddisasters.network.ScreenShakePayload;

import java.awt.Color;
import java.awt.image.BufferedImage;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_243;
import net.minecraft.class_310;

import org.junit.jupiter.api.Test;

import standin.Launcher;

class ClientTest {
    private final Launcher game = Play.fresh();

    /**
     * Samples one fixed pixel; with no tint it equals class_310.SKY exactly.
     */
    private Color pixel() { return new Color(game.client.frame.getRGB(5, 200)); }

    /**
     * Scans every column of rows 20 to 39 for one exact ARGB value; a single match counts as a
     * drawn banner.
     */
    private boolean bannerDrawn() {
        BufferedImage frame = game.client.frame;
        for (int x = 0; x < frame.getWidth(); x++)
            for (int y = 20; y < 40; y++) if (frame.getRGB(x, y) == 0xFFFFD700) return true;
        return false;
    }

    @Test
    void stateDrivesTheOverlay() {
        Color sky = new Color(class_310.SKY);
        command("/disaster start blizzard");
        // One tick delivers the state, but the banner is absent at tick 1 and present only by tick
        // 100.
        ticks(1);
        assertEquals("blizzard", ClientDisasterState.type);
        assertFalse(bannerDrawn());
        ticks(99);
        assertTrue(bannerDrawn());
        assertTrue(pixel().getRed() > sky.getRed() && pixel().getGreen() > sky.getGreen());
        command("/disaster stop");
        ticks(1);
        assertFalse(bannerDrawn());
        assertEquals(sky, pixel());

        command("/disaster start sandstorm");
        ticks(80);
        assertTrue(bannerDrawn());
        assertTrue(pixel().getRed() > sky.getRed() && pixel().getBlue() < sky.getBlue());
        // With this client option set, neither banner nor tint is drawn on the next tick; it is
        // cleared afterwards so later steps render normally.
        game.client.field_1690.field_1842 = true;
        ticks(1);
        assertFalse(bannerDrawn());
        assertEquals(sky, pixel());
        game.client.field_1690.field_1842 = false;

        command("/disaster stop");
        command("/disaster start tornado");
        ticks(120);
        assertTrue(bannerDrawn());
        // Tornado draws the banner but leaves the sampled pixel at the sky colour.
        assertEquals(sky, pixel());
        // A state payload with active false makes the client report "none" after the next tick.
        ServerPlayNetworking.send(game.player, new DisasterStatePayload("tornado", false, 0f, 0, 65, 0));
        ticks(1);
        assertEquals("none", ClientDisasterState.type);
    }

    /**
     * The camera matches this eye position only while no shake offset is applied.
     */
    private String eye() { return new class_243(game.player.method_23317(), game.player.method_23320(), game.player.method_23321()).toString(); }

    @Test
    void shakePulsesFadeAndMoveTheCamera() {
        command("/disaster start earthquake");
        ticks(80);
        assertTrue(ScreenShakeManager.current() > 0);
        assertNotEquals(eye(), game.client.camera.getPos().toString());
        command("/disaster stop");
        ticks(12);
        assertEquals(0f, ScreenShakeManager.current());
        assertEquals(eye(), game.client.camera.getPos().toString());
    }

    @Test
    void onlyAStrongerPulseReplacesARunningShake() {
        ticks(30);
        // The fade is linear: 1.0 × (1 − 1/20) = 0.95 after one tick; the weaker 0.5 pulse is
        // ignored, so the old one reaches 1.0 × (1 − 2/20) = 0.9; the stronger 1.5 over 10 ticks
        // replaces it, giving 1.5 × (1 − 1/10) = 1.35.
        ServerPlayNetworking.send(game.player, new ScreenShakePayload(1.0f, 20));
        ticks(1);
        assertEquals(0.95f, ScreenShakeManager.current(), 1e-4);
        ServerPlayNetworking.send(game.player, new ScreenShakePayload(0.5f, 100));
        ticks(1);
        assertEquals(0.9f, ScreenShakeManager.current(), 1e-4);
        ServerPlayNetworking.send(game.player, new ScreenShakePayload(1.5f, 10));
        ticks(1);
        assertEquals(1.35f, ScreenShakeManager.current(), 1e-4);
    }
}
