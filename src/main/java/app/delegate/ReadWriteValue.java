package app.delegate;

import kotlin.reflect.KProperty;
/**
 * Mutable delegate that adds setValue to the read-only contract. getValue is redeclared with the
 * same signature and meaning.
 */
public interface ReadWriteValue<T, V> extends ReadOnlyValue<T, V> {
    /**
     * Returns the value of this property for a given object.
     * @param thisRef
     * the object for which the value is requested.
     * @param property
     * the metadata for the property for which the value is requested.
     */
    @Override
    public V getValue(T thisRef, KProperty<?> property);

    /**
     * Sets the value of this property for a given object.
     * @param thisRef
     * the object for which the value is set.
     * @param property
     * the metadata for the property for which the value is set.
     * @param value
     * the new value of the property.
     */
    public void setValue(T thisRef, KProperty<?> property, V value);
}
