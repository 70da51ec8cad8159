package app.store;

import j$.util.function.Predicate;

import java.util.Objects;

import function.MessageActionHandler;

/**
 * Matches only a listener equal to the given handler, so a listener list can be filtered for that
 * one handler.
 */
public final class StateChangeFilter implements Predicate {
    public final MessageActionHandler onStateChanged;

    @Override
    public final boolean test(Object listener) {
        return Objects.equals(listener, onStateChanged);
    }

    public StateChangeFilter(MessageActionHandler onStateChanged) {
        this.onStateChanged = onStateChanged;
    }
}
