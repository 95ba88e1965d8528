// Stand-in for Minecraft's DrawContext (class_332).
package net.minecraft;

import java.awt.image.BufferedImage;

public class class_332 {
    private final BufferedImage image;

    public class_332(BufferedImage image) { this.image = image; }

    public int method_51421() { throw new UnsupportedOperationException("class_332.method_51421"); }
    public int method_51443() { throw new UnsupportedOperationException("class_332.method_51443"); }
    public void method_25294(int x1, int y1, int x2, int y2, int argb) { throw new UnsupportedOperationException("class_332.method_25294"); }
    public void method_51439(class_327 renderer, class_2561 text, int x, int y, int argb, boolean shadow) {
        throw new UnsupportedOperationException("class_332.method_51439");
    }
}
