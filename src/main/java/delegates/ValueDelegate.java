/*
 * Kotlin read-write property delegate that stores one mutable value and ignores the owning object
 * and property, so every property using the same instance shares it.
 */
package delegates;

import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
public final class ValueDelegate implements ReadWriteProperty<Object, Object>
{
    /**
     * Never reassigned, so the starting value stays readable after sets.
     */
    public final Object initialValue;
    public Object value;

    public ValueDelegate(Object initialValue) {
        this.initialValue = initialValue;
        value = initialValue;
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, Object value) {
        this.value = value;
    }
}
