// Stand-in for Minecraft's ServerPlayNetworkHandler (class_3244): a player's connection, recording what is sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 {
    public final List<class_2596<?>> packets = new ArrayList<>();

    public void method_14364(class_2596<?> packet) { throw new UnsupportedOperationException("class_3244.method_14364"); }
}
