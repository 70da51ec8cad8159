/*
 * Holds two strings and the serializer that encodes them as the required elements "name" and
 * "dep". Decoding fills the strings either in index order or in whatever order the decoder reports
 * them. It marks each arrival in a two-bit mask and passes the mask to the constructor, which
 * throws unless both were seen. Encoding always writes both, name first, and equals, hashCode and
 * toString cover both fields.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class TeacherInfo {

    public final String name;
    /**
     * Element 1. Its serial name is "dep", not the field name.
     */
    public final String department;

    /**
     * seen 2 (department only) fails the check, since 2 & 3 = 2. Only a mask whose low two bits
     * are both set builds an object.
     */
    public TeacherInfo(int seen, String name, String department) {
        // seen is the bit mask of decoded properties; both are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.name = name;
        this.department = department;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeacherInfo)) return false;
        TeacherInfo info = (TeacherInfo) o;
        // Uses the null-tolerant comparison from Intrinsics.areEqual.
        if (!Intrinsics.areEqual(name, info.name)) return false;
        if (!Intrinsics.areEqual(department, info.department)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // The result is 31 * name.hashCode() + department.hashCode(). For "x" (120) and "y" (121)
        // that is 31 * 120 + 121 = 3841.
        result = result * 31 + name.hashCode();
        result = result * 31 + department.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "TeacherInfo(name=" + name +
            ", department=" + department + ")";
    }

    public static final class $serializer implements GeneratedSerializer<TeacherInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * One string serializer per element, in index order.
         */
        @Override public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
            };
        }

        @Override public final TeacherInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String _name; String _department; int seen = 0;
            // Sequential decoders deliver elements in index order, so both are read directly and
            // the mask is set to 0b11 at once.
            if (input.decodeSequentially()) {
                _name = input.decodeStringElement(descriptor, 0);
                _department = input.decodeStringElement(descriptor, 1);
                seen = 0b11;
            } else {
                // Both start null, so a missing element leaves its bit clear and is caught in the
                // constructor.
                _name = _department = null;
                boolean run = true;
                while (run)  {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE: run = false; break;
                        case 0: _name = input.decodeStringElement(descriptor, 0); seen |= 0b01; break;
                        // A second occurrence of an index overwrites the first value.
                        case 1: _department = input.decodeStringElement(descriptor, 1); seen |= 0b10; break;
                        // Unexpected indices throw rather than being ignored.
                        default: throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure ends before construction, so the mask check comes after the input
            // structure is fully consumed.
            input.endStructure(descriptor);
            return new TeacherInfo(seen, _name, _department);
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }
        static {
            PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.info.TeacherInfo", $serializer.INSTANCE, 2);
            generated.addElement("name", false);
            // The false argument marks each element as required.
            generated.addElement("dep", false);
            descriptor = generated;
        }

        @Override public final void serialize(Encoder encoder, TeacherInfo value) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes name then department, matching indices 0 and 1.
            output.encodeStringElement(descriptor, 0, value.name);
            output.encodeStringElement(descriptor, 1, value.department);
            output.endStructure(descriptor);
        }

        @Override public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // There are no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public Companion() {}
        /**
         * Always hands back the shared INSTANCE.
         */
        public final KSerializer<TeacherInfo> serializer() { return $serializer.INSTANCE; }
    }
}
