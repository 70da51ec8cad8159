/*
 * Holds six values, four strings and two ints, plus the serializer that moves them in and out of a
 * six-element structure named "code", "dir", "spec", "course", "form" and "count". During
 * out-of-order decoding, element i sets bit 1 << i in the seen mask. The constructor demands all
 * six bits, so a GroupInfo decoded from input never lacks an element. Sequential decoding reads
 * the six elements in index order and sets the full mask at once. Equality and hashing take every
 * field, and the ints are compared and mixed in directly.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.info;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class GroupInfo {

    public final String directionCode;
    public final String direction;
    public final String specialization;
    /**
     * Element 3 is read and written as a plain int; any int value is accepted, with no range
     * check.
     */
    public final int course;
    public final String educationForm;
    /**
     * Element 5. As with course, a 0 here may be real input, since presence is tracked only by the
     * mask.
     */
    public final int count;

    /**
     * seen must cover bits 0 to 5. For example, seen 47 (0b101111) lacks bit 4, so 47 & 0x3f = 47,
     * which differs from 63. The constructor then throws for element 4, "form", before any field
     * is assigned.
     */
    public GroupInfo(int seen, String directionCode, String direction, String specialization,
                     int course, String educationForm, int count) {
        // seen is the bit mask of decoded properties; all six are required
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
        }
        this.directionCode = directionCode;
        this.direction = direction;
        this.specialization = specialization;
        this.course = course;
        this.educationForm = educationForm;
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof GroupInfo)) return false;
        GroupInfo info = (GroupInfo) o;
        if (!Intrinsics.areEqual(directionCode, info.directionCode)) return false;
        if (!Intrinsics.areEqual(direction, info.direction)) return false;
        if (!Intrinsics.areEqual(specialization, info.specialization)) return false;
        // The ints are compared with != directly, while the strings go through the null-tolerant
        // Intrinsics.areEqual.
        if (course != info.course) return false;
        if (!Intrinsics.areEqual(educationForm, info.educationForm)) return false;
        if (count != info.count) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + directionCode.hashCode();
        result = result * 31 + direction.hashCode();
        result = result * 31 + specialization.hashCode();
        // Ints enter the hash as their own values. Because course is later multiplied by 31 twice
        // and count not at all, course 1 with count 2 contributes 963, while course 2 with count 1
        // contributes 1923, other fields being equal.
        result = result * 31 + course;
        result = result * 31 + educationForm.hashCode();
        result = result * 31 + count;
        return result;
    }
    @Override
    public String toString() {
        return "GroupInfo(directionCode=" + directionCode +
            ", direction=" + direction +
            ", specialization=" + specialization +
            ", course=" + course +
            ", educationForm=" + educationForm +
            ", count=" + count + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GroupInfo> {
        /**
         * INSTANCE precedes the static block in textual order, so it is already set when the
         * descriptor is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * Serializers in index order: three strings, an int, a string, an int. They must match the
         * decode and encode calls at the same indices.
         */
        @Override public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                IntSerializer.INSTANCE,
                StringSerializer.INSTANCE,
                IntSerializer.INSTANCE
            };
        }

        @Override public final GroupInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String _directionCode; String _direction; String _specialization;
            int _course; String _educationForm; int _count; int seen = 0;
            if (input.decodeSequentially()) {
                _directionCode = input.decodeStringElement(descriptor, 0);
                _direction = input.decodeStringElement(descriptor, 1);
                _specialization = input.decodeStringElement(descriptor, 2);
                _course = input.decodeIntElement(descriptor, 3);
                _educationForm = input.decodeStringElement(descriptor, 4);
                _count = input.decodeIntElement(descriptor, 5);
                // 0b111111 is 63, the full mask the constructor requires.
                seen = 0b111111;
            } else {
                // The strings start null. An element that never arrives keeps its bit clear, so
                // the constructor throws instead of building a partial object.
                _directionCode = _direction = _specialization = _educationForm = null;
                // Zero is only a placeholder. A real 0 from input and an absent element are told
                // apart by seen, never by the value.
                _course = _count = 0;
                boolean run = true;
                while (run)  {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE: run = false; break;
                        case 0: _directionCode = input.decodeStringElement(descriptor, 0); seen |= 0b01; break;
                        case 1: _direction = input.decodeStringElement(descriptor, 1); seen |= 0b10; break;
                        case 2: _specialization = input.decodeStringElement(descriptor, 2); seen |= 0b100; break;
                        // The bit for index 3 is 0b1000; each case sets exactly bit 1 << index.
                        case 3: _course = input.decodeIntElement(descriptor, 3); seen |= 0b1000; break;
                        case 4: _educationForm = input.decodeStringElement(descriptor, 4); seen |= 0b10000; break;
                        case 5: _count = input.decodeIntElement(descriptor, 5); seen |= 0b100000; break;
                        // Indices outside 0..5 throw rather than being skipped.
                        default: throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the constructor checks the mask.
            input.endStructure(descriptor);
            return new GroupInfo(
                seen,
                _directionCode,
                _direction,
                _specialization,
                _course,
                _educationForm,
                _count);
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }
        static {
            PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.info.GroupInfo", $serializer.INSTANCE, 6);
            // Several serial names differ from the Java field names. Input must use "code", "dir",
            // "spec" and "form" for directionCode, direction, specialization and educationForm.
            generated.addElement("code", false);
            generated.addElement("dir", false);
            generated.addElement("spec", false);
            generated.addElement("course", false);
            generated.addElement("form", false);
            generated.addElement("count", false);
            descriptor = generated;
        }

        @Override public final void serialize(Encoder encoder, GroupInfo value) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes all six elements in index order, with no presence check; the ints go through
            // encodeIntElement unchanged.
            output.encodeStringElement(descriptor, 0, value.directionCode);
            output.encodeStringElement(descriptor, 1, value.direction);
            output.encodeStringElement(descriptor, 2, value.specialization);
            output.encodeIntElement(descriptor, 3, value.course);
            output.encodeStringElement(descriptor, 4, value.educationForm);
            output.encodeIntElement(descriptor, 5, value.count);
            output.endStructure(descriptor);
        }

        @Override public final KSerializer<?>[] typeParametersSerializers() {
            // There are no type parameters, so the shared empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public Companion() {}
        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<GroupInfo> serializer() { return $serializer.INSTANCE; }
    }
}
