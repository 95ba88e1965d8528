// Stand-in for Minecraft's DrawContext (class_332): paints rectangles and text in ARGB colours into a picture.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class class_332 {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public class_332(BufferedImage image) {
        this.image = image;
        graphics = image.createGraphics();
    }

    public int method_51421() { return image.getWidth(); }
    public int method_51443() { return image.getHeight(); }

    public void method_25294(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    /** Text from (x, y) down; the shadow is the colour at a quarter of its brightness, one pixel down and right. */
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(renderer.font);
        int baseline = y + graphics.getFontMetrics().getAscent();
        if (shadow) {
            graphics.setColor(new Color((argb & 0xFCFCFC) >> 2 | argb & 0xFF000000, true));
            graphics.drawString(text.getString(), x + 1, baseline + 1);
        }
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text.getString(), x, baseline);
    }
}
