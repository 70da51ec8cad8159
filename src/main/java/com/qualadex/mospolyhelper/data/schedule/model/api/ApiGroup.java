/*
 * Holds one group entry of the schedule API and its kotlinx.serialization serializer: a title, a
 * course number, a date range, an evening value and a comment. Dates go through
 * LocalDateSerializer, the two ints through IntSerializer and the strings through
 * StringSerializer, and the descriptor keys match the field names. Decoding tracks each key it
 * reads as one bit of a mask. The constructor throws a missing-field error unless all six bits, 63
 * in total, are set, so a partly filled object is never built.
 */
package com.qualadex.mospolyhelper.data.schedule.model.api;

import java.time.LocalDate;
import kotlin.jvm.internal.DefaultConstructorMarker;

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
import kotlinx.serialization.internal.StringSerializer;

import app.util.LocalDateSerializer;

@Serializable
public final class ApiGroup {

    public static final Companion Companion = new Companion(null);

    public final String title;

    public final int course;

    public final LocalDate dateFrom;

    public final LocalDate dateTo;

    public final int evening;

    public final String comment;

    public static final class $serializer implements GeneratedSerializer<ApiGroup> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Six non-optional elements. Their order fixes the indices 0 to 5 used by
            // childSerializers, deserialize and serialize, so adding or moving a key means
            // updating all of them and the mask.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.data.schedule.model.api.ApiGroup", INSTANCE, 6);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("course", false);
            generatedDescriptor.addElement("dateFrom", false);
            generatedDescriptor.addElement("dateTo", false);
            generatedDescriptor.addElement("evening", false);
            generatedDescriptor.addElement("comment", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // Element order is string, int, date, date, int, string; one serializer instance is
            // reused for each repeated type.
            KSerializer<?>[] childSerializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            childSerializers[0] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            childSerializers[1] = intSerializer;
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            childSerializers[2] = localDateSerializer;
            childSerializers[3] = localDateSerializer;
            childSerializers[4] = intSerializer;
            childSerializers[5] = stringSerializer;
            return childSerializers;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public ApiGroup deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String title;
            int course;
            LocalDate dateFrom;
            LocalDate dateTo;
            int evening;
            String comment;
            int seen;
            // In sequential mode all six elements are read in index order and the mask is set to
            // 63 directly. The date decodes get null because there is no earlier value.
            if (compositeDecoder.decodeSequentially()) {
                title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                course = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
                dateFrom = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, localDateSerializer, null);
                dateTo = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, localDateSerializer, null);
                evening = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                comment = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                seen = 63;
            } else {
                // Otherwise fields start as null or 0 and the mask as 0. The zero ints never reach
                // an object, because a course or evening left unread keeps its bit clear and the
                // constructor throws.
                boolean reading = true;
                title = null;
                dateFrom = null;
                dateTo = null;
                comment = null;
                evening = 0;
                seen = 0;
                course = 0;
                while (reading) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // Bits per index: title 1, course 2, dateFrom 4, dateTo 8, evening 16, comment
                    // 32. For input lacking comment the mask ends at 31, and any index outside 0
                    // to 5 throws UnknownFieldException.
                    switch (elementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            title = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            course = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The current dateFrom is passed as the previous value; it is still
                            // null unless the key already appeared in this object.
                            dateFrom = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, LocalDateSerializer.INSTANCE, dateFrom);
                            seen |= 4;
                            break;
                        case 3:
                            dateTo = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateSerializer.INSTANCE, dateTo);
                            seen |= 8;
                            break;
                        case 4:
                            evening = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            comment = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            return new ApiGroup(seen, title, course, dateFrom, dateTo, evening, comment);
        }

        @Override
        public void serialize(Encoder encoder, ApiGroup apiGroup) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, apiGroup.title);
            compositeEncoder.encodeIntElement(serialDescriptor, 1, apiGroup.course);
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, localDateSerializer, apiGroup.dateFrom);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, localDateSerializer, apiGroup.dateTo);
            compositeEncoder.encodeIntElement(serialDescriptor, 4, apiGroup.evening);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, apiGroup.comment);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    /**
     * seen1 is the key mask from deserialize. For example, title, course and both dates without
     * evening or comment give 15; 15 & 63 is not 63, so the error covers evening and comment.
     */
    public ApiGroup(int seen1, String title, int course, LocalDate dateFrom, LocalDate dateTo, int evening, String comment) {
        // every field is required; report the missing ones
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
            // Unreachable after the throwing call; it is there so the compiler accepts that the
            // final fields are left unset on this path.
            throw null;
        }
        this.title = title;
        this.course = course;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
        this.evening = evening;
        this.comment = comment;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<ApiGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }

}
