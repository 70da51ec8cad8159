/*
 * Wraps a click action so that clicks closer together than debounceMillis run it only once. Time
 * comes from elapsedRealtime, which ignores wall-clock changes.
 */
package app.util;

import android.os.SystemClock;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DebouncedClickListener implements android.view.View.OnClickListener {
    public final Function1<View, Unit> action;
    public int debounceMillis;
    public long lastClickTime;

    public DebouncedClickListener(int debounceMillis, Function1<? super View, Unit> action) {
        this.debounceMillis = debounceMillis;
        this.action = (Function1<View, Unit>) action;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // lastClickTime moves only on accepted clicks. With 500 ms and clicks at 10000, 10300 and
        // 10500, the action runs at 10000 and 10500, and the click at 10300 is dropped.
        if (SystemClock.elapsedRealtime() - this.lastClickTime >= this.debounceMillis) {
            this.lastClickTime = SystemClock.elapsedRealtime();
            this.action.invoke(v);
        }
    }
}
