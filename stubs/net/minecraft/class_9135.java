// Stand-in for Minecraft's PacketCodecs (class_9135): the basic codecs over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.function.BiConsumer;
import java.util.function.Function;

public final class class_9135 {
    private class_9135() {}

    /** A length, then the UTF-8 bytes. */
    public static final class_9139<ByteBuf, String> field_48554 = of(
            (buf, s) -> {
                byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
                // The length goes as a plain four-byte int with no cap here, whereas Minecraft
                // writes a VarInt and rejects strings over its maximum length.
                buf.writeInt(bytes.length);
                buf.writeBytes(bytes);
            },
            buf -> buf.readCharSequence(buf.readInt(), StandardCharsets.UTF_8).toString());
    public static final class_9139<ByteBuf, Boolean> field_48547 = of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final class_9139<ByteBuf, Float> field_48552 = of(ByteBuf::writeFloat, ByteBuf::readFloat);
    public static final class_9139<ByteBuf, Integer> field_49675 = of(ByteBuf::writeInt, ByteBuf::readInt);

    private static <V> class_9139<ByteBuf, V> of(BiConsumer<ByteBuf, V> writer, Function<ByteBuf, V> reader) {
        return new class_9139<>() {
            @Override public V decode(ByteBuf buf) { return reader.apply(buf); }
            @Override public void encode(ByteBuf buf, V value) { writer.accept(buf, value); }
        };
    }
}
