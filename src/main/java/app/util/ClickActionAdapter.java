/*
 * Adapts a view action to a one-argument Kotlin Lambda: invoke casts its argument to View, rejects
 * null, runs the action and returns Unit.
 */
package app.util;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickActionAdapter extends Lambda implements Function1 {
    public final Function1<View, Unit> action;

    public ClickActionAdapter(Function1<? super View, Unit> action) {
        super(1);
        this.action = (Function1<View, Unit>) action;
    }

    @Override
    public Object invoke(Object view) {
        // An argument that is not a View throws ClassCastException here.
        View it = (View) view;
        Intrinsics.checkNotNullParameter(it, "it");
        this.action.invoke(it);
        return Unit.INSTANCE;
    }
}
