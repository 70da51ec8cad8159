/*
 * Keeps no-argument listeners in insertion order; adding a listener already present, by equals,
 * leaves the set unchanged.
 */
package app.util;

import java.util.LinkedHashSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackSet implements CallbackSource {
    public final LinkedHashSet<Function0<Unit>> listeners = new LinkedHashSet<>();

    @Override
    public void addListener(Function0<Unit> listener) {
        this.listeners.add(listener);
    }
}
