/*
 * Represents a look-ahead session on a channel that has already failed. It holds the failure, and
 * every method throws it at once. No bytes are ever handed out, and no call suspends.
 */
package channels;

import io.ktor.utils.io.LookAheadSuspendSession;

import java.nio.ByteBuffer;

import kotlin.coroutines.Continuation;

/**
 * Every read operation rethrows the stored cause unchanged, so callers get the original failure,
 * even a checked exception.
 */
public final class FailedLookAhead implements LookAheadSuspendSession {
    public final Throwable cause;

    public FailedLookAhead(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void consumed(int count) {
        throw sneakyThrow(this.cause);
    }

    @Override
    public Object awaitAtLeast(int atLeast, Continuation<? super Boolean> continuation) {
        throw sneakyThrow(this.cause);
    }

    @Override
    public ByteBuffer request(int min, int atLeast) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows the cause as it is, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no check runs and any Throwable passes. The RuntimeException
        // return type only lets callers write throw, which is never reached. A null cause makes
        // this throw a NullPointerException instead.
        throw (T) thrown;
    }
}
