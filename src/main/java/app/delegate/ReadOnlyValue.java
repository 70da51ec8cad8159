package app.delegate;

import kotlin.reflect.KProperty;
/**
 * Supplies a delegated property's value; T is the owner's type and V the value's type.
 */
public interface ReadOnlyValue<T, V> {
    /**
     * Returns the value of this property for a given object.
     * @param thisRef
     * the object for which the value is requested.
     * @param property
     * the metadata for the property for which the value is requested.
     */
    public V getValue(T thisRef, KProperty<?> property);
}
