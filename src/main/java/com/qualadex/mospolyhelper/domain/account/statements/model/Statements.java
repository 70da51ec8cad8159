/*
 * Holds a semester name, a list of semester names and a list of Statement sheets, and converts
 * them to and from kotlinx.serialization formats. The shared $serializer writes the three fields
 * as elements 0, 1 and 2. It reads them back either in order or by index, and records each field
 * it reads as a bit in a mask. The constructor takes that mask and throws unless all three bits
 * are set. equals, hashCode and toString all work over the same three fields.
 */
package com.qualadex.mospolyhelper.domain.account.statements.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
@Serializable
public final class Statements {
    /**
     * Built once with a null marker, so callers reach the serializer through
     * Statements.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    public final String semester;
    public final List<String> semesterList;
    public final List<Statement> sheets;

    /**
     * seen comes from deserialize, with bit 0 for semester, bit 1 for semesterList and bit 2 for
     * sheets. For example, seen = 5 (binary 101) means semesterList was absent: 5 & 7 = 5, which
     * is not 7, so the missing-field exception is raised against the descriptor.
     */
    public Statements(int seen, String semester, List semesterList, List sheets) {
        // Each bit marks a field read from the input; all three are required.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.semester = semester;
        this.semesterList = semesterList;
        this.sheets = sheets;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Statements)) {
            return false;
        }

        Statements o = (Statements) other;
        // Intrinsics.areEqual counts two nulls as equal and otherwise calls equals, so the two
        // lists are compared element by element.
        if (!Intrinsics.areEqual(this.semester, o.semester)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.semesterList, o.semesterList)) {
            return false;
        }
        
        if (!Intrinsics.areEqual(this.sheets, o.sheets)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computed as (h(semester) * 31 + h(semesterList)) * 31 + h(sheets), with int overflow
        // wrapping around; it uses the same fields as equals.
        int result = this.semester.hashCode();
        result = result * 31 + this.semesterList.hashCode();
        result = result * 31 + this.sheets.hashCode();
        return result;
    }

    @Override
    public String toString() {
        String semester = this.semester;
        List semesterList = this.semesterList;
        List sheets = this.sheets;

        StringBuilder sb = new StringBuilder();
        sb.append("Statements(semester=");
        sb.append(semester);
        sb.append(", semesterList=");
        sb.append(semesterList);
        sb.append(", sheets=");
        sb.append(sheets);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<Statements> serializer() {
            return Statements.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Statements> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor takes the
            // serializer itself. The count of 3 and each addElement with false fix indices 0 to 2
            // as required, in the order they are added.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.account.statements.model.Statements", serializer, 3);
            generatedDescriptor.addElement("semester", false);
            generatedDescriptor.addElement("semesterList", false);
            generatedDescriptor.addElement("sheets", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Statements value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // These indices must match the addElement order and the branches in deserialize;
            // changing only one of them would swap fields between writing and reading.
            output.encodeStringElement(serialDesc, 0, value.semester);
            output.encodeSerializableElement(serialDesc, 1, new ArrayListSerializer(StringSerializer.INSTANCE), value.semesterList);
            output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Statement.$serializer.INSTANCE), value.sheets);
            output.endStructure(serialDesc);
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Listed in element index order, with the same serializers that serialize and
            // deserialize use.
            return new KSerializer[]{StringSerializer.INSTANCE, new ArrayListSerializer(StringSerializer.INSTANCE), new ArrayListSerializer(Statement.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Statements deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            Object sheets = null;
            Object semesterList = null;
            String semester = null;
            int reading = 1;
            int mask = 0;
            // In sequential mode the decoder supplies all three elements in index order, so they
            // are read directly and the mask is set straight to 7.
            if (input.decodeSequentially()) {
                semester = input.decodeStringElement(serialDesc, 0);
                semesterList = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(StringSerializer.INSTANCE), semesterList);
                sheets = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Statement.$serializer.INSTANCE), sheets);
                mask = 7;
            } else while (reading != 0) {
                // Otherwise indices come in any order until DECODE_DONE. A repeated index
                // overwrites the earlier value and leaves its bit set, and any index above 2
                // throws UnknownFieldException.
                int index = input.decodeElementIndex(serialDesc);
                if (index == CompositeDecoder.DECODE_DONE) reading = 0;
                else if (index == 0) {
                    mask = 1 | mask;
                    semester = input.decodeStringElement(serialDesc, index);
                } else if (index == 1) {
                    // The value read so far is passed to the list decoder as the previous value.
                    semesterList = input.decodeSerializableElement(serialDesc, 1, new ArrayListSerializer(StringSerializer.INSTANCE), semesterList);
                    mask = 2 | mask;
                } else if (index == 2) {
                    mask = 4 | mask;
                    sheets = input.decodeSerializableElement(serialDesc, index, new ArrayListSerializer(Statement.$serializer.INSTANCE), sheets);
                } else throw new UnknownFieldException(index);
            }
            input.endStructure(serialDesc);
            // Missing fields are rejected by the constructor through the mask rather than here.
            // For example, input with only semester and sheets gives mask 5 and fails.
            return new Statements(mask, semester, (List) semesterList, (List) sheets);
        }
    }
}
