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

/**
 * Six required fields. The two dates go through LocalDateSerializer, and course and evening are
 * plain ints.
 */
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
            // Element names equal the field names, so the input keys are the ones listed here. The
            // order sets indices 0..5, and childSerializers, deserialize and serialize all depend
            // on it.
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
            // The entries are in index order. The date serializer is shared by indices 2 and 3,
            // and indices 1 and 4 both use the int serializer.
            KSerializer<?>[] array = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            array[0] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            array[1] = intSerializer;
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            array[2] = localDateSerializer;
            array[3] = localDateSerializer;
            array[4] = intSerializer;
            array[5] = stringSerializer;
            return array;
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
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String title;
            int course;
            LocalDate dateFrom;
            LocalDate dateTo;
            int evening;
            String comment;
            int seen;
            if (beginStructure.decodeSequentially()) {
                title = beginStructure.decodeStringElement(serialDescriptor, 0);
                course = beginStructure.decodeIntElement(serialDescriptor, 1);
                LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
                // null is passed as the previous value because sequential mode reads each element
                // exactly once.
                dateFrom = (LocalDate) beginStructure.decodeSerializableElement(serialDescriptor, 2, localDateSerializer, null);
                dateTo = (LocalDate) beginStructure.decodeSerializableElement(serialDescriptor, 3, localDateSerializer, null);
                evening = beginStructure.decodeIntElement(serialDescriptor, 4);
                comment = beginStructure.decodeStringElement(serialDescriptor, 5);
                seen = 63;
            } else {
                // The ints start at 0 only so that they are assigned. If their keys never arrive,
                // the constructor throws before these defaults are used.
                boolean reading = true;
                title = null;
                dateFrom = null;
                dateTo = null;
                comment = null;
                evening = 0;
                seen = 0;
                course = 0;
                while (reading) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            title = beginStructure.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            course = beginStructure.decodeIntElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            // The value decoded so far is passed as the old value, so a repeated
                            // dateFrom key is handled by the serializer instead of being silently
                            // reset.
                            dateFrom = (LocalDate) beginStructure.decodeSerializableElement(serialDescriptor, 2, LocalDateSerializer.INSTANCE, dateFrom);
                            seen |= 4;
                            break;
                        case 3:
                            dateTo = (LocalDate) beginStructure.decodeSerializableElement(serialDescriptor, 3, LocalDateSerializer.INSTANCE, dateTo);
                            seen |= 8;
                            break;
                        case 4:
                            evening = beginStructure.decodeIntElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            comment = beginStructure.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            beginStructure.endStructure(serialDescriptor);
            return new ApiGroup(seen, title, course, dateFrom, dateTo, evening, comment);
        }

        @Override
        public void serialize(Encoder encoder, ApiGroup apiGroup) {
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            beginStructure.encodeStringElement(serialDescriptor, 0, apiGroup.title);
            beginStructure.encodeIntElement(serialDescriptor, 1, apiGroup.course);
            LocalDateSerializer localDateSerializer = LocalDateSerializer.INSTANCE;
            beginStructure.encodeSerializableElement(serialDescriptor, 2, localDateSerializer, apiGroup.dateFrom);
            beginStructure.encodeSerializableElement(serialDescriptor, 3, localDateSerializer, apiGroup.dateTo);
            beginStructure.encodeIntElement(serialDescriptor, 4, apiGroup.evening);
            beginStructure.encodeStringElement(serialDescriptor, 5, apiGroup.comment);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    /**
     * The mask 63 covers six elements, bits 1 through 32. Without comment, seen1 is 1+2+4+8+16 =
     * 31, and 31 & 63 != 63, so the exception reports comment as missing.
     */
    public ApiGroup(int seen1, String title, int course, LocalDate dateFrom, LocalDate dateTo, int evening, String comment) {
        // every field is required; report the missing ones
        if (63 != (seen1 & 63)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 63, $serializer.INSTANCE.getDescriptor());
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

        public final KSerializer<ApiGroup> serializer() {
            return $serializer.INSTANCE;
        }
    }

}
