/*
 * Holds one lesson from the schedule API and its kotlinx.serialization serializer: subject,
 * teacher, a start and finish date, a list of ApiAuditorium entries and a type. Several wire keys
 * differ from the field names, so the descriptor, not the fields, fixes which keys are read and
 * written. The auditorium list is decoded and encoded element by element through ApiAuditorium's
 * own serializer, so every auditorium inside a lesson must carry all four of its keys as well. The
 * constructor accepts the object only when the decode mask shows all six keys.
 */
package com.qualadex.mospolyhelper.data.schedule.model.api;

import java.time.LocalDate;
import java.util.List;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import app.util.LocalDateSerializer;

import kotlinx.serialization.internal.ArrayListSerializer;
@Serializable
public final class ApiLesson {

    public static final Companion Companion = new Companion(null);

    public final String subject;

    public final String teacher;

    public final LocalDate dateStart;

    public final LocalDate dateFinish;

    /**
     * Filled by an ArrayListSerializer of ApiAuditorium, so each entry went through that class's
     * required-field check.
     */
    public final List<ApiAuditorium> auditoriums;

    public final String type;

    public static final class $serializer implements GeneratedSerializer<ApiLesson> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Index to key: 0 is sbj for subject, 1 teacher, 2 dts for dateStart, 3 df for
            // dateFinish, 4 auditories for auditoriums, 5 type. Renaming a key here changes the
            // accepted input without touching the fields.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.data.schedule.model.api.ApiLesson", INSTANCE, 6);
            generatedDescriptor.addElement("sbj", false);
            generatedDescriptor.addElement("teacher", false);
            generatedDescriptor.addElement("dts", false);
            generatedDescriptor.addElement("df", false);
            generatedDescriptor.addElement("auditories", false);
            generatedDescriptor.addElement("type", false);
            descriptor = generatedDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            // Order must match the indices: two strings, two dates, the auditorium list, then a
            // string.
            return new KSerializer[]{stringSerializer, stringSerializer, localDateSerializer, localDateSerializer, new ArrayListSerializer<>(ApiAuditorium.$serializer.INSTANCE), stringSerializer};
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
        public ApiLesson deserialize(Decoder decoder) {
            int seen;
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String subject;
            String teacher;
            // Typed as Object and cast to LocalDate or List only when the lesson is built.
            Object dateStart;
            Object dateFinish;
            Object auditoriums;
            String type;
            // Sequential mode reads the six elements in index order and sets the mask to 63
            // without tracking.
            if (compositeDecoder.decodeSequentially()) {
                subject = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                teacher = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
                dateStart = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, localDateSerializer, null);
                dateFinish = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, localDateSerializer, null);
                // A new list serializer wrapping the ApiAuditorium singleton is created for each
                // decode and encode of this field.
                auditoriums = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(ApiAuditorium.$serializer.INSTANCE), null);
                type = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                seen = 63;
            } else {
                // Keyed mode: every value starts as null and the mask as 0, and each index read
                // ORs in its bit, from 1 for subject up to 32 for type.
                boolean reading = true;
                int loopSeen = 0;
                subject = null;
                teacher = null;
                dateStart = null;
                dateFinish = null;
                auditoriums = null;
                type = null;
                while (reading) {
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // DECODE_DONE stops the loop; an index outside 0 to 5 throws
                    // UnknownFieldException rather than being skipped.
                    switch (elementIndex) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            subject = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            loopSeen |= 1;
                            break;
                        case 1:
                            teacher = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            loopSeen |= 2;
                            break;
                        case 2:
                            dateStart = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, LocalDateSerializer.INSTANCE, (LocalDate) dateStart);
                            loopSeen |= 4;
                            break;
                        case 3:
                            dateFinish = compositeDecoder.decodeSerializableElement(serialDescriptor, 3, LocalDateSerializer.INSTANCE, (LocalDate) dateFinish);
                            loopSeen |= 8;
                            break;
                        case 4:
                            // As with the dates, the list decoded so far is handed over as the
                            // previous value; it is null unless this key already appeared.
                            auditoriums = compositeDecoder.decodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer(ApiAuditorium.$serializer.INSTANCE), auditoriums);
                            loopSeen |= 16;
                            break;
                        case 5:
                            type = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                            loopSeen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
                seen = loopSeen;
            }
            // The structure is closed before construction, so a missing key is reported by the
            // constructor after this lesson's input is consumed.
            compositeDecoder.endStructure(serialDescriptor);
            return new ApiLesson(seen, subject, teacher, (LocalDate) dateStart, (LocalDate) dateFinish, (List) auditoriums, type);
        }

        @Override
        public void serialize(Encoder encoder, ApiLesson apiLesson) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            compositeEncoder.encodeStringElement(serialDescriptor, 0, apiLesson.subject);
            compositeEncoder.encodeStringElement(serialDescriptor, 1, apiLesson.teacher);
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            compositeEncoder.encodeSerializableElement(serialDescriptor, 2, localDateSerializer, apiLesson.dateStart);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 3, localDateSerializer, apiLesson.dateFinish);
            compositeEncoder.encodeSerializableElement(serialDescriptor, 4, new ArrayListSerializer<>(ApiAuditorium.$serializer.INSTANCE), apiLesson.auditoriums);
            compositeEncoder.encodeStringElement(serialDescriptor, 5, apiLesson.type);
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<ApiLesson> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * mask has one bit per key read. All six keys present gives 63. Without type it is 31, and the
     * constructor throws naming type.
     */
    public ApiLesson(int mask, String subject, String teacher, LocalDate dateStart, LocalDate dateFinish, List auditoriums, String type) {
        // every field is required; report the missing ones
        if (63 != (mask & 63)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 63, $serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException never returns; this throw only ends the path for the
            // compiler.
            throw null;
        }
        this.subject = subject;
        this.teacher = teacher;
        this.dateStart = dateStart;
        this.dateFinish = dateFinish;
        this.auditoriums = auditoriums;
        this.type = type;
    }

}
