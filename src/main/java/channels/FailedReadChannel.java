package channels;

import io.LookAheadSession;

import java.nio.ByteBuffer;

import context.Continuation;

/**
 * Every read operation rethrows the stored cause unchanged, so callers get the original failure,
 * even a checked exception.
 */
public final class FailedReadChannel implements LookAheadSession {
    public final Throwable cause;

    public FailedReadChannel(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public void discard(int count) {
        throw sneakyThrow(this.cause);
    }

    @Override
    public Object awaitAtLeast(int atLeast, Continuation<? super Boolean> continuation) {
        throw sneakyThrow(this.cause);
    }

    @Override
    public ByteBuffer prepareRead(int min, int atLeast) {
        throw sneakyThrow(this.cause);
    }

    // Rethrows the cause as it is, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
