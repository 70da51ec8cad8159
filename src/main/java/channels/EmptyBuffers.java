/*
 * Shared zero-length ByteBuffer and empty ByteReadPacket constants, built once when the class
 * loads, so callers can hand out empty data without allocating.
 */
package channels;

import java.nio.ByteBuffer;

import io.ktor.utils.io.core.ByteReadPacket;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyBuffers {
    public static final ByteBuffer EMPTY_BUFFER;
    public static final ByteReadPacket EMPTY_PACKET;

    static {
        ByteBuffer buffer = ByteBuffer.allocate(0);

        Intrinsics.checkNotNullExpressionValue(buffer, "allocate(0)");
        EMPTY_BUFFER = buffer;
        EMPTY_PACKET = new ByteReadPacket(0);
    }
}
