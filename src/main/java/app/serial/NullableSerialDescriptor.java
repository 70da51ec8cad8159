/*
 * Gives a descriptor its nullable form by delegating to the wrapped original. The name gains a
 * trailing question mark. The names set is fetched once, in the constructor, from
 * Platform_commonKt.cachedSerialNames, and the same set is returned on every getSerialNames call.
 */
package app.serial;

import kotlinx.serialization.descriptors.SerialKind;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.CachedNames;
import kotlinx.serialization.internal.Platform_commonKt;

/**
 * Wraps a descriptor as its nullable form. All members except the name, element names and isNullable() pass
 * straight through.
 */
public final class NullableSerialDescriptor implements SerialDescriptor, CachedNames {
    public final SerialDescriptor original;
    public final String serialNameWithMarker;
    public final Set<String> elementNames;

    public NullableSerialDescriptor(SerialDescriptor original) {
        this.original = original;
        // An original named kotlin.Int becomes kotlin.Int? here.
        serialNameWithMarker = original.getSerialName() + "?";
        elementNames = Platform_commonKt.cachedSerialNames(original);
    }

    @Override
    public String getElementName(int index) {
        return original.getElementName(index);
    }

    @Override
    public boolean isInline() {
        return original.isInline();
    }

    @Override
    public int getElementIndex(String name) {
        return original.getElementIndex(name);
    }

    @Override
    public String getSerialName() {
        return serialNameWithMarker;
    }

    @Override
    public Set<String> getSerialNames() {
        return elementNames;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        }
        // Equality looks only at the wrapped originals, so two wrappers of equal descriptors are
        // equal, and a wrapper never equals a bare original because the instanceof check fails
        // first.
        if (!original.equals(((NullableSerialDescriptor) other).original)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isNullable() {
        // Returns true even when the original is already nullable.
        return true;
    }

    @Override
    public List<Annotation> getElementAnnotations(int index) {
        return original.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return original.getElementDescriptor(index);
    }

    @Override
    public int hashCode() {
        // Hashing only original keeps this consistent with equals, and multiplying by 31 makes it
        // differ from the original's own hash except when that hash is 0 or Integer.MIN_VALUE.
        return original.hashCode() * 31;
    }

    @Override
    public SerialKind getKind() {
        return original.getKind();
    }

    @Override
    public int getElementsCount() {
        return original.getElementsCount();
    }

    @Override
    public String toString() {
        // Built from the original's toString, not from serialNameWithMarker, so this text can
        // differ from getSerialName.
        return original + "?";
    }
}
