/*
 * Holds one named mark as a pair of strings and converts it to and from any kotlinx.serialization
 * format through the nested serializer. Serializing writes name at element 0 and mark at element 1
 * inside one structure. Deserializing reads the elements in whatever order the decoder yields them
 * and records each one seen as a bit in a mask. It then hands that mask to the constructor, which
 * rejects input lacking either element. The descriptor built in the serializer's static block is
 * shared by both directions and by the constructor's error report.
 */
package com.qualadex.mospolyhelper.domain.account.group_marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.encoding.CompositeDecoder;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.GeneratedSerializer;
@Serializable
public final class GradeSheetMark {
    public final String name;
    public final String mark;

    /**
     * seen1 is a bit mask with bit 1 for name and bit 2 for mark; for example, input holding only
     * name gives 1, and 1 & 3 = 1 is not 3, so a missing-field exception is raised.
     */
    public GradeSheetMark(int seen1, String name, String mark) {
        // both elements must have been present in the decoded input
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.name = name;
        this.mark = mark;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof GradeSheetMark)) {
            return false;
        } else {
            GradeSheetMark that = (GradeSheetMark) obj;
            // Both fields take part in equality, matching the fields hashed in hashCode, so equal
            // marks always produce equal hashes.
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.mark, that.mark);
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the two hashes as name * 31 + mark; for example, hashes 5 and 7 give 5 * 31 + 7
        // = 162.
        int result = this.name.hashCode();
        return result * 31 + this.mark.hashCode();
    }

    @Override
    public String toString() {
        return "GradeSheetMark(name=" + this.name + ", mark=" + this.mark + ")";
    }

    /**
     * Lets callers obtain the serializer without naming the nested class.
     */
    public static final GradeSheetMark.Companion Companion = new GradeSheetMark.Companion(null);

    public static final class Companion {
        public final KSerializer<GradeSheetMark> serializer() {
            return GradeSheetMark.$serializer.INSTANCE;
        }

        public Companion() {
        }

        /**
         * The marker argument only gives this constructor a distinct signature; it delegates to
         * the no-argument one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<GradeSheetMark> {
        /**
         * One shared instance; its only state is the static descriptor.
         */
        public static final GradeSheetMark.$serializer INSTANCE = new GradeSheetMark.$serializer();

        public static final SerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order matches the element indices, and both elements are strings.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public GradeSheetMark deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            boolean decoding = true;
            int mask = 0;
            String name = null;
            String mark = null;
            // When the format promises every element in index order, both are read directly and
            // the mask is set to 3 at once.
            if (compositeDecoder.decodeSequentially()) {
                name = compositeDecoder.decodeStringElement(serialDesc, 0);
                mark = compositeDecoder.decodeStringElement(serialDesc, 1);
                mask = 3;
            } else {
                // Otherwise indices are read until DECODE_DONE; a repeated index overwrites the
                // earlier value, and any index other than 0 or 1 throws.
                while (decoding) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDesc);
                    switch (elementIndex) {
                    case CompositeDecoder.DECODE_DONE:
                        decoding = false;
                        break;
                    case 0:
                        name = compositeDecoder.decodeStringElement(serialDesc, 0);
                        mask |= 1;
                        break;
                    case 1:
                        mark = compositeDecoder.decodeStringElement(serialDesc, 1);
                        mask |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field error is only raised
            // after the input has been consumed.
            compositeDecoder.endStructure(serialDesc);
            return new GradeSheetMark(mask, name, mark);
        }

        @Override
        public void serialize(Encoder encoder, GradeSheetMark value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The indices 0 and 1 must match the addElement order in the static block and the
            // switch cases in deserialize.
            output.encodeStringElement(serialDesc, 0, value.name);
            output.encodeStringElement(serialDesc, 1, value.mark);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // The class has no type parameters, so an empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            // The serial name is the full class name, and the descriptor holds two elements.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.group_marks.model.GradeSheetMark", INSTANCE, 2);
            // False marks the element as required, which is why the constructor demands both bits.
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("mark", false);
            descriptor = generatedDescriptor;
        }
    }
}
