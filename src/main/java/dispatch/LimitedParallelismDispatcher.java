/*
 * Coroutine dispatcher that runs work on its own scheduler and caps how many tasks run at once.
 * Calls to dispatch, dispatchYield and isDispatchNeeded all forward to an inner LimitingDispatcher
 * that sits over that scheduler. Calling close shuts the scheduler down.
 */
package dispatch;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.scheduling.ExperimentalCoroutineDispatcher;
import kotlinx.coroutines.scheduling.LimitingDispatcher;
import kotlinx.coroutines.scheduling.TasksKt;

import kotlin.coroutines.CoroutineContext;

public final class LimitedParallelismDispatcher extends CoroutineDispatcher implements Closeable {
    private volatile int _closed;
    public static final AtomicIntegerFieldUpdater CLOSED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(LimitedParallelismDispatcher.class, "_closed");
    public final CoroutineDispatcher dispatcher;
    public final ExperimentalCoroutineDispatcher scheduler;

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        dispatcher.dispatch(context, block);
    }

    @Override
    public void dispatchYield(CoroutineContext context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        dispatcher.dispatchYield(context, block);
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void close() {
        // The compare-and-set from 0 to 1 lets only the first close call shut the scheduler down;
        // repeated or concurrent calls do nothing.
        if (CLOSED_UPDATER.compareAndSet(this, 0, 1)) {
            this.scheduler.close();
        }
    }

    public LimitedParallelismDispatcher(int parallelism, String name) {
        // Core and maximum pool sizes are both set to parallelism.
        this.scheduler = new ExperimentalCoroutineDispatcher(parallelism, parallelism, name);
        // Zero or a negative value throws IllegalArgumentException, for example "Expected positive
        // parallelism level, but have 0".
        if (!(parallelism > 0)) {
            throw new IllegalArgumentException(Intrinsics.stringPlus("Expected positive parallelism level, but have ", Integer.valueOf(parallelism)));
        }
        // Marks tasks as probably blocking; at most parallelism of them run at once on the
        // scheduler.
        this.dispatcher = new LimitingDispatcher(this.scheduler, parallelism, null, TasksKt.TASK_PROBABLY_BLOCKING);
    }
}
