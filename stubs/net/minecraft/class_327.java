// Stand-in for Minecraft's TextRenderer (class_327): the font frames are drawn with, and text widths in it.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class class_327 {
    public final Font font = new Font(Font.SANS_SERIF, Font.PLAIN, 9);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(font);

    public int method_27525(class_2561 text) { return metrics.stringWidth(text.getString()); }
}
