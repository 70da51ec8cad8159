/*
 * Matches any object equal to the stored listener under Objects.equals, so a null listener matches
 * only null, and a collection's removeIf given this filter drops every equal entry.
 */
package app.store;

import java.util.function.Predicate;
import java.util.Objects;

import kotlin.jvm.functions.Function1;
public final class StateChangeFilter implements Predicate {
    public final Function1 onStateChanged;

    @Override
    public final boolean test(Object listener) {
        return Objects.equals(listener, onStateChanged);
    }

    public StateChangeFilter(Function1 onStateChanged) {
        this.onStateChanged = onStateChanged;
    }
}
