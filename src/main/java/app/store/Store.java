/*
 * Holds one state value and routes each intent through accept, which logs it and calls the
 * subclass's dispatch with a fresh scope holding the current state. A scope's setState writes
 * through an observable property whose onChanged callback logs the new state and calls every
 * listener. The static property reference is the property argument to the delegate's getValue and
 * setValue.
 */
package app.store;

import app.delegate.ObservableProperty;
import app.delegate.ReadWriteValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public abstract class Store<State, Intent, Action> {
    public static final KProperty[] delegatedProperties;
    public final ReadWriteValue stateHolder;
    public final List<Function1<State, Unit>> listeners;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(Store.class), "state",
                "getState()Ljava/lang/Object;");
        delegatedProperties = properties;
    }

    public Store(State initialState) {
        stateHolder = new ObservableProperty(initialState) {
            @Override
            public void onChanged(KProperty property, Object oldValue, Object newValue) {
                Logger.getLogger(Store.class.getName()).log(Level.INFO, "State: " + newValue);
                // Listeners run synchronously on the thread that set the state, in list order, and
                // one that throws stops the rest from being called.
                Iterator iterator = Store.this.listeners.iterator();
                while (iterator.hasNext()) {
                    ((Function1) iterator.next()).invoke(newValue);
                }
            }
        };
        listeners = new LinkedList<>();
    }

    public final State getState() {
        return (State) stateHolder.getValue(this, delegatedProperties[0]);
    }

    public abstract void dispatch(Store<State, Intent, Action>.StateScope scope, Intent intent);

    public final void accept(Intent intent) {
        // intent.getClass() makes a null intent throw NullPointerException before dispatch runs.
        Logger.getLogger(Store.class.getName())
                .log(Level.INFO, "Intent: " + intent.getClass().getSimpleName() + ", " + intent);
        // Each call builds a new scope, so its state field is a snapshot that changes only through
        // that scope's own setState.
        dispatch(new ConcreteStateScope(getState()), intent);
    }

    public abstract class StateScope {
        public State state;

        public StateScope(State state) {
            this.state = state;
        }

        /**
         * Sets the scope's field and the store's state, which notifies the listeners.
         */
        public final void setState(State state) {
            this.state = state;
            // The scope field is set first, so dispatch code reading scope.state afterwards sees
            // the value it just wrote.
            stateHolder.setValue(Store.this, delegatedProperties[0], state);
        }
    }

    public final class ConcreteStateScope extends Store<State, Intent, Action>.StateScope {
        public ConcreteStateScope(State state) {
            super(state);
        }
    }
}
