// Stand-in for Minecraft's Text (class_2561): a piece of chat text.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String text) { return new class_5250(text, false); }

    /** Text shown from the loaded language files (en_us), or the key itself when no file names it. */
    static class_5250 method_43471(String key) { return new class_5250(key, true); }

    /** The plain text, with its appended parts. */
    String getString();
}
