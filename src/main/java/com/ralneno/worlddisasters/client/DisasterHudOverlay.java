/*
 * Draws the disaster HUD each frame from ClientDisasterState: a full-screen tint for two disaster
 * types, then a centered warning banner for any type that has a display name. Nothing is drawn
 * when no disaster is active, when the client has no player, or when a client option flag is set.
 */
package com.ralneno.worlddisasters.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * Draws screen-space overlays derived from the active disaster type rather than the actual
 * Minecraft weather state. Currently:
 * <ul>
 *     <li>Blizzard — full-screen white tint.</li>
 *     <li>Sandstorm — full-screen tan tint.</li>
 *     <li>Disaster banner — text banner at top of screen with current disaster name.</li>
 * </ul>
 */
@Environment(EnvType.CLIENT)
public final class DisasterHudOverlay {

    private DisasterHudOverlay() {}

    public static void render(class_332 ctx, float tickDelta) {
        if (!ClientDisasterState.active) return;

        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1690.field_1842) return;

        int w = ctx.method_51421();
        int h = ctx.method_51443();

        String t = ClientDisasterState.type;
        // Intensity is capped at 1 so alpha never exceeds its base value; a blizzard at 0.5 gives
        // alpha 60, so the fill color is 0x3CFFFFFF.
        float intensity = Math.min(1f, ClientDisasterState.intensity);

        if (t.equals("blizzard")) {
            int alpha = (int) (120 * intensity);
            // Alpha fills the top byte of the ARGB color, so it is shifted left 24 and ORed with
            // the RGB tint.
            ctx.method_25294(0, 0, w, h, alpha << 24 | 0xFFFFFF);
        } else if (t.equals("sandstorm")) {
            int alpha = (int) (140 * intensity);
            ctx.method_25294(0, 0, w, h, alpha << 24 | 0xC2A86A);
        }

        // Unknown type ids map to null, which skips the banner; the tint is drawn first so the
        // banner sits on top of it.
        String name = display(t);
        if (name != null) {
            class_2561 banner = class_2561.method_43470("⚠ " + name + " ⚠")
                    .method_27695(class_124.field_1065, class_124.field_1067);
            int tw = mc.field_1772.method_27525(banner);
            // The banner is centered from its measured text width, and the dark box behind it
            // extends 6 pixels past each side and from 4 above to 12 below the text's top.
            int x = (w - tw) / 2;
            int y = 24;
            ctx.method_25294(x - 6, y - 4, x + tw + 6, y + 12, 0x80000000);
            ctx.method_51439(mc.field_1772, banner, x, y, 0xFFFFD700, true);
        }
    }

    private static String display(String id) {
        return switch (id) {
            case "tornado"          -> "TORNADO";
            case "meteor"           -> "METEOR STRIKE";
            case "earthquake"       -> "EARTHQUAKE";
            case "volcano"          -> "VOLCANIC ERUPTION";
            case "tsunami"          -> "TSUNAMI";
            case "wildfire"         -> "WILDFIRE";
            case "blizzard"         -> "BLIZZARD";
            case "sandstorm"        -> "SANDSTORM";
            case "lightning_storm"  -> "LIGHTNING STORM";
            case "acid_rain"        -> "ACID RAIN";
            case "heatwave"         -> "HEATWAVE";
            case "fog"              -> "DENSE FOG";
            case "hailstorm"        -> "HAILSTORM";
            case "meteor_shower"    -> "METEOR SHOWER";
            case "plague"           -> "PLAGUE";
            default                 -> null;
        };
    }
}
