package channels;

import io.ByteChannel;
import io.ReadSession;

import java.nio.ByteBuffer;

import buffers.ChunkBuffer;

import context.Continuation;

import memory.BufferState;

/**
 * remaining holds the readable size of current when it was installed; any shrink since then is
 * discarded from the source.
 */
public final class ByteReadSession implements ReadSession {
    public ChunkBuffer current;
    public int remaining;
    public final ByteChannel source;

    public ByteReadSession(ByteChannel source) {
        this.source = source;
        ChunkBuffer.Companion companion = ChunkBuffer.Companion;
        this.current = ChunkBuffer.EMPTY;

    }

    @Override
    public int discard(int min) {
        releaseCurrent();
        // Never discards more than is available; returns the count actually discarded, which may
        // be below min.
        int count = Math.min(this.source.availableForRead(), min);
        this.source.discard(count);
        return count;
    }

    @Override
    public Object await(int atLeast, Continuation<? super Boolean> continuation) {
        // Releasing first discards the consumed bytes before waiting.
        releaseCurrent();
        return this.source.awaitAtLeast(atLeast, continuation);
    }

    public final void releaseCurrent() {
        ChunkBuffer.Companion companion = ChunkBuffer.Companion;
        replaceCurrent(ChunkBuffer.EMPTY);
    }

    // Discards from the source whatever was read from the current chunk, then switches to the new one.
    public final void replaceCurrent(ChunkBuffer r) {
        // Consumed bytes are the original size minus what is still unread: remaining 10 with 4
        // unread discards 6.
        int i = this.remaining - (this.current.bufferState.writePosition - this.current.bufferState.readPosition);
        if (i > 0) {
            this.source.discard(i);
        }
        this.current = r;
        this.remaining = r.bufferState.writePosition - r.bufferState.readPosition;
    }

    @Override
    public ChunkBuffer request(int min) {
        // A null buffer leaves current unchanged, and null is returned.
        ByteBuffer buffer = this.source.prepareRead(0, min);
        ChunkBuffer chunk = null;
        if (buffer != null) {
            ChunkBuffer wrapped = new ChunkBuffer(buffer);
            BufferState state = wrapped.bufferState;
            state.startGap = 0;
            state.readPosition = 0;
            // Marks the whole buffer readable, from 0 to capacity.
            state.writePosition = wrapped.capacity;
            replaceCurrent(wrapped);
            chunk = wrapped;
        }
        return chunk;
    }
}
