/*
 * Adapts a ByteBufferChannel to ktor's SuspendableReadSession. A request wraps the channel's
 * readable bytes in a ChunkBuffer for the caller to read from, but the bytes actually read are
 * reported to the channel as consumed only when that chunk is replaced or released. The current
 * and remaining fields track the active chunk and how many bytes it held when it was installed.
 * Both discard and await release the current chunk first, so earlier reads are committed before
 * the channel is touched.
 */
package channels;

import io.ktor.utils.io.ByteBufferChannel;
import io.ktor.utils.io.SuspendableReadSession;

import java.nio.ByteBuffer;

import io.ktor.utils.io.core.internal.ChunkBuffer;

import kotlin.coroutines.Continuation;

import io.ktor.utils.io.core.BufferSharedState;

public final class ByteReadSession implements SuspendableReadSession {
    public ChunkBuffer current;
    public int remaining;
    public final ByteBufferChannel source;

    public ByteReadSession(ByteBufferChannel source) {
        this.source = source;
        this.current = ChunkBuffer.Companion.getEmpty();

    }

    @Override
    public int discard(int min) {
        releaseCurrent();
        // Skips no more than the channel can offer right now: with 3 bytes available and min 5, it
        // consumes and returns 3.
        int count = Math.min(this.source.getAvailableForRead(), min);
        this.source.consumed(count);
        return count;
    }

    @Override
    public Object await(int atLeast, Continuation<? super Boolean> continuation) {
        releaseCurrent();
        return this.source.awaitAtLeast(atLeast, continuation);
    }

    public final void releaseCurrent() {
        replaceCurrent(ChunkBuffer.Companion.getEmpty());
    }

    // Discards from the source whatever was read from the current chunk, then switches to the new one.
    public final void replaceCurrent(ChunkBuffer buffer) {
        // Bytes read equal the readable size recorded at install minus what is still unread:
        // remaining 10 with 6 left gives consumed 4.
        int consumed = this.remaining - (this.current.bufferState.getWritePosition() - this.current.bufferState.getReadPosition());
        if (consumed > 0) {
            this.source.consumed(consumed);
        }
        this.current = buffer;
        this.remaining = buffer.bufferState.getWritePosition() - buffer.bufferState.getReadPosition();
    }

    @Override
    public ChunkBuffer request(int min) {
        // If this returns null, current stays as it was and null is returned.
        ByteBuffer buffer = this.source.request(0, min);
        ChunkBuffer chunk = null;
        if (buffer != null) {
            ChunkBuffer wrapped = new ChunkBuffer(buffer);
            BufferSharedState state = wrapped.bufferState;
            // Marks the whole wrapped buffer, from 0 to its capacity, as readable, so remaining
            // becomes its capacity.
            state.setStartGap(0);
            state.setReadPosition(0);
            state.setWritePosition(wrapped.getCapacity());
            replaceCurrent(wrapped);
            chunk = wrapped;
        }
        return chunk;
    }
}
