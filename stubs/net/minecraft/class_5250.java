// Stand-in for Minecraft's MutableText (class_5250): literal or translated text with formatting and appended parts.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_5250 implements class_2561 {
    /** en_us lines of every loaded mod's assets/<id>/lang/en_us.json; the launcher fills it. */
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String content;
    private final boolean translated;
    public final List<class_124> formatting = new ArrayList<>();
    private final List<class_2561> siblings = new ArrayList<>();

    class_5250(String content, boolean translated) {
        this.content = content;
        this.translated = translated;
    }

    public class_5250 method_27692(class_124 format) {
        formatting.add(format);
        return this;
    }

    public class_5250 method_27695(class_124... formats) {
        Collections.addAll(formatting, formats);
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    @Override
    public String getString() {
        // Only en_us lines are looked up here, whatever the game language; a key with no line
        // reads back as the key itself, as in Minecraft.
        StringBuilder out = new StringBuilder(translated ? LANGUAGE.getOrDefault(content, content) : content);
        for (class_2561 sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public String toString() { return getString(); }
}
