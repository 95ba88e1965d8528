// Stand-in for Minecraft's PacketCodec (class_9139): writes a value to a buffer and reads it back.
package net.minecraft;

import com.mojang.datafixers.util.Function6;

import java.util.function.BiFunction;
import java.util.function.Function;

public interface class_9139<B, V> {
    V decode(B buf);

    void encode(B buf, V value);

    /** A codec for a value of two parts, written in the order given. */
    static <B, C, T1, T2> class_9139<B, C> method_56435(
            class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2,
            BiFunction<T1, T2, C> to) {
        return new class_9139<>() {
            @Override public C decode(B buf) { return to.apply(codec1.decode(buf), codec2.decode(buf)); }

            @Override public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
            }
        };
    }

    /** A codec for a value of six parts, written in the order given. */
    static <B, C, T1, T2, T3, T4, T5, T6> class_9139<B, C> method_58025(
            class_9139<? super B, T1> codec1, Function<C, T1> from1,
            class_9139<? super B, T2> codec2, Function<C, T2> from2,
            class_9139<? super B, T3> codec3, Function<C, T3> from3,
            class_9139<? super B, T4> codec4, Function<C, T4> from4,
            class_9139<? super B, T5> codec5, Function<C, T5> from5,
            class_9139<? super B, T6> codec6, Function<C, T6> from6,
            Function6<T1, T2, T3, T4, T5, T6, C> to) {
        return new class_9139<>() {
            @Override public C decode(B buf) {
                return to.apply(codec1.decode(buf), codec2.decode(buf), codec3.decode(buf),
                        codec4.decode(buf), codec5.decode(buf), codec6.decode(buf));
            }

            @Override public void encode(B buf, C value) {
                codec1.encode(buf, from1.apply(value));
                codec2.encode(buf, from2.apply(value));
                codec3.encode(buf, from3.apply(value));
                codec4.encode(buf, from4.apply(value));
                codec5.encode(buf, from5.apply(value));
                codec6.encode(buf, from6.apply(value));
            }
        };
    }
}
