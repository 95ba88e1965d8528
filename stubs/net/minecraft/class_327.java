// Stand-in for Minecraft's TextRenderer (class_327).
package net.minecraft;

public class class_327 {
    public int method_27525(class_2561 text) { throw new UnsupportedOperationException("class_327.method_27525"); }
}
