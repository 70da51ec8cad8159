/*
 * Stores one-argument listeners in a list, duplicates included. notifyListeners passes a value to
 * each listener in registration order.
 */
package app.util;

import java.util.LinkedList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackRegistry<T> implements ValueCallbackSource<T> {
    public final LinkedList<Function1<T, Unit>> listeners = new LinkedList<>();

    @Override
    public void addListener(Function1<? super T, Unit> action) {
        this.listeners.add((Function1<T, Unit>) action);
    }

    public final void notifyListeners(T value) {
        // Adding a listener from inside a callback during this loop makes the iterator throw
        // ConcurrentModificationException.
        for (Function1<T, Unit> listener : this.listeners) {
            listener.invoke(value);
        }
    }
}
