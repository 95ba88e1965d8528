// Stand-in for Minecraft's World (class_1937) and World.ExplosionSourceType (class_7867).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(
            class_5321.method_29180(class_2960.method_60655("minecraft", "dimension")), class_2960.method_60655("minecraft", "overworld"));

    protected final List<class_1297> entities = new ArrayList<>();

    public class_2680 method_8320(class_2338 pos) { throw new UnsupportedOperationException("class_1937.method_8320"); }
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) { throw new UnsupportedOperationException("class_1937.method_8652"); }
    public boolean method_22352(class_2338 pos, boolean drop) { throw new UnsupportedOperationException("class_1937.method_22352"); }
    public boolean method_8649(class_1297 entity) { throw new UnsupportedOperationException("class_1937.method_8649"); }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        throw new UnsupportedOperationException("class_1937.method_8390");
    }

    public class_5819 method_8409() { throw new UnsupportedOperationException("class_1937.method_8409"); }
    public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        throw new UnsupportedOperationException("class_1937.method_8396");
    }
    public boolean method_8311(class_2338 pos) { throw new UnsupportedOperationException("class_1937.method_8311"); }
    public int method_8624(class_2902.class_2903 type, int x, int z) { throw new UnsupportedOperationException("class_1937.method_8624"); }
    public class_6880<class_1959> method_23753(class_2338 pos) { throw new UnsupportedOperationException("class_1937.method_23753"); }
    public boolean method_8608() { return false; }
    public class_5321<class_1937> method_27983() { return OVERWORLD; }
    public boolean method_8419() { throw new UnsupportedOperationException("class_1937.method_8419"); }
    public boolean method_8546() { throw new UnsupportedOperationException("class_1937.method_8546"); }
    public void method_8537(class_1297 entity, double x, double y, double z, float power, boolean fire, class_7867 source) {
        throw new UnsupportedOperationException("class_1937.method_8537");
    }
    public class_8109 method_48963() { throw new UnsupportedOperationException("class_1937.method_48963"); }
    public long method_75260() { throw new UnsupportedOperationException("class_1937.method_75260"); }

    public enum class_7867 {
        field_40890 // MOB
    }
}
