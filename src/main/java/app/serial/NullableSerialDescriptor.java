package app.serial;

import descriptors.SerialKind;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * Wraps a descriptor as its nullable form. All members except the name, element names and f() pass
 * straight through.
 */
public final class NullableSerialDescriptor implements SerialDescriptor, DescriptorMarker {
    public final SerialDescriptor original;
    public final String serialNameWithMarker;
    public final Set<String> elementNames;

    public NullableSerialDescriptor(SerialDescriptor original) {
        this.original = original;
        // The "?" suffix keeps the name apart from the wrapped one, e.g. "kotlin.Int" becomes
        // "kotlin.Int?".
        serialNameWithMarker = original.d() + "?";
        // Element names are taken once, when the wrapper is built.
        elementNames = ElementNames.of(original);
    }

    @Override
    public String a(int index) {
        return original.a(index);
    }

    @Override
    public boolean b() {
        return original.b();
    }

    @Override
    public int getElementIndex(String name) {
        return original.getElementIndex(name);
    }

    @Override
    public String d() {
        return serialNameWithMarker;
    }

    @Override
    public Set<String> getElementNames() {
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
        if (!original.equals(((NullableSerialDescriptor) other).original)) {
            return false;
        }
        return true;
    }

    @Override
    public boolean f() {
        return true;
    }

    @Override
    public List<Annotation> g(int index) {
        return original.g(index);
    }

    @Override
    public SerialDescriptor h(int index) {
        return original.h(index);
    }

    @Override
    public int hashCode() {
        // Multiplying by 31 keeps this apart from the original's hash while staying in line with
        // equals.
        return original.hashCode() * 31;
    }

    @Override
    public SerialKind i() {
        return original.i();
    }

    @Override
    public int j() {
        return original.j();
    }

    @Override
    public String toString() {
        return original + "?";
    }
}
