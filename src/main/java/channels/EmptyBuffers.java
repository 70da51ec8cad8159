package channels;

import java.nio.ByteBuffer;

import runtime.Intrinsics;

/**
 * Shared empty values; the buffer has capacity 0, so nothing can be written to it.
 */
public final class EmptyBuffers {
    public static final ByteBuffer EMPTY_BUFFER;
    public static final ByteReadPacket EMPTY_PACKET;

    static {
        ByteBuffer allocate = ByteBuffer.allocate(0);

        Intrinsics.checkNotNullExpressionValue(allocate, "allocate(0)");
        EMPTY_BUFFER = allocate;
        EMPTY_PACKET = new ByteReadPacket(0);
    }
}
