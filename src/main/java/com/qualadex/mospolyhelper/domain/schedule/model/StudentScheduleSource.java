/*
 * A ScheduleSource that stands for one student's schedule, identified by an id and shown by its
 * title. getPrefix builds a key from the tag "st_" and the id. Equality and hashing use both
 * fields. $serializer encodes the two strings as elements 0 and 1 under the serial name "student",
 * which SealedClassSerializer uses to pick this subclass. Decoding must see both elements, or the
 * mask-checking constructor throws.
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import text.Strings;

@Serializable
public final class StudentScheduleSource extends ScheduleSource {
    public static final Companion Companion = new Companion(null);
    public final String id;
    public final String title;

    // Used by the generated serializer; seen1 has one bit for every decoded field.
    public StudentScheduleSource(int seen1, String id, String title) {
        super(seen1);
        // The mask 3 is binary 11, with id as bit 1 and title as bit 2. If the input has only
        // "id", seen1 is 1, and 1 & 3 = 1 differs from 3, so the descriptor's missing-field
        // exception is thrown.
        if (3 != (seen1 & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 3, StudentScheduleSource.$serializer.INSTANCE.getDescriptor());
            // The helper throws before this line, so it only ends the branch while leaving the
            // final fields unassigned.
            throw null;
        } else {
            this.id = id;
            this.title = title;
        }
    }

    /**
     * Calls the marker constructor of the base class with null; no value check is done on id or
     * title.
     */
    public StudentScheduleSource(String id, String title) {
        super(null);
        this.id = id;
        this.title = title;
    }

    @Override
    public String getPrefix() {
        // Tags the id with "st_", which keeps student keys apart from teacher keys that share an
        // id but use "te_".
        return Strings.concat("st_", this.id);
    }

    @Override
    public String getTitle() {
        return this.title;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof StudentScheduleSource)) {
            return false;
        } else {
            // Both id and title must match; two entries with the same id but different titles are
            // not equal.
            if (!Intrinsics.areEqual(this.id, ((StudentScheduleSource)other).id)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.title, ((StudentScheduleSource)other).title);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computes id.hashCode()*31 + title.hashCode(), using the same two fields as equals.
        int result = this.id.hashCode() * 31;
        return this.title.hashCode() + result;
    }

    @Override
    public String toString() {
        return "StudentScheduleSource(id=" + this.id + ", title=" + this.title + ")";
    }

    public static final class $serializer implements GeneratedSerializer<StudentScheduleSource> {
        public static final StudentScheduleSource.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, StudentScheduleSource value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            // The base class adds nothing to the output, so only the two string elements below are
            // written.
            StudentScheduleSource.write$Self(value, output, serialDesc);
            output.encodeStringElement(serialDesc, 0, value.id);
            output.encodeStringElement(serialDesc, 1, value.title);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public StudentScheduleSource deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            Object decodedId = null;
            boolean reading = true;
            Object decodedTitle = null;
            String id;
            String title;
            // In the in-order path, both strings are read by index and the mask is set to 3
            // without looking for keys.
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(descriptor, 0);
                title = input.decodeStringElement(descriptor, 1);
                seen = 3;
            } else {
                // In the keyed path, each known index stores its string and sets its bit,
                // DECODE_DONE stops the loop, and any other index throws UnknownFieldException.
                while(reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch(index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            decodedId = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            decodedTitle = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

                // An element that never appeared leaves its variable null, and the constructor's
                // mask check then rejects the result.
                id = (String)decodedId;
                title = (String)decodedTitle;
            }

            input.endStructure(descriptor);
            return new StudentScheduleSource(seen, id, title);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            StudentScheduleSource.$serializer serializer = new StudentScheduleSource.$serializer();
            INSTANCE = serializer;
            // "student" is the serial name of this type, and the sealed serializer of
            // ScheduleSource uses it to tell this subclass apart. There are two required elements,
            // id and title.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("student", serializer, 2);
            serialDescriptor.addElement("id", false);
            serialDescriptor.addElement("title", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared $serializer, used when the concrete type is known rather than through
         * the ScheduleSource serializer.
         */
        public final KSerializer<StudentScheduleSource> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
