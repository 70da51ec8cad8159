package app.delegate;

import kotlin.reflect.KProperty;
import kotlin.jvm.internal.Intrinsics;
/**
 * The value lives in this delegate and thisRef is ignored, so owners sharing one instance share
 * one value.
 */
public abstract class ObservableProperty<V> implements ReadWriteValue<Object, V> {
    /**
     * Assigning this field directly skips onChanged.
     */
    public V value;

    /**
     * @param initialValue
     * the initial value of the property.
     */
    public ObservableProperty(V initialValue) {
        value = initialValue;
    }

    @Override
    public V getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override
    public void setValue(Object thisRef, KProperty<?> property, V value) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The old value is captured before the write so onChanged receives both values.
        V oldValue = this.value;
        Intrinsics.checkNotNullParameter(property, "property");
        this.value = value;
        // Runs after the field is updated, so the change has already happened and cannot be
        // refused here.
        onChanged(property, oldValue, value);
    }

    /**
     * Called after the property value has been changed.
     * @param property
     * the metadata for the property.
     * @param oldValue
     * the property value before the change.
     * @param newValue
     * the property value after the change.
     */
    public abstract void onChanged(KProperty<?> property, V oldValue, V newValue);
}
