package channels;

import io.ktor.utils.io.ClosedWriteChannelException;

public final class Closed {
    public static final Closed EMPTY = new Closed(null);
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    /**
     * A null cause, as in EMPTY, yields a new ClosedWriteChannelException on each call instead of null.
     */
    public final Throwable getCloseCause() {
        Throwable cause = this.cause;
        return cause == null ? new ClosedWriteChannelException("The channel was closed") : cause;
    }

    public String toString() {
        return "Closed[" + getCloseCause() + ']';
    }
}
