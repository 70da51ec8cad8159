/*
 * Holds a channel's closed flag and a close-wait job slot; the static updater lets that slot be
 * swapped atomically.
 */
package channels;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class ChannelCloseState {
    public static final AtomicReferenceFieldUpdater CLOSE_WAIT_JOB_UPDATER = AtomicReferenceFieldUpdater.newUpdater(ChannelCloseState.class, Object.class, "_closeWaitJob");
    private volatile Object _closeWaitJob;
    private volatile int closed = 0;
}
