/*
 * Identifies a lesson slot by its position in the day and by which timetable it belongs to, as a
 * small immutable value compared by both fields. Both fields are primitives, so the plain
 * constructor has no null checks and stores any int order as given. The nested $serializer writes
 * order as an int element and isEvening as a boolean element. When reading, it marks each one in
 * seen, and the int-first constructor rejects an object missing either. LessonPlace and TimeGap
 * embed it, so its equality drives theirs.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.lesson;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The time slot of a lesson place: its order in the day (0 is the first pair) and whether the
 * place belongs to the evening timetable.
 */
@Serializable
public final class LessonTime {
    public static final Companion Companion = new Companion(null);

    public final int order;

    public final boolean isEvening;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public LessonTime(int seen, int order, boolean isEvening) {
        // Both fields are required: mask 3 = 0b11
        if (3 != (seen & 3)) {
            // seen 1 means isEvening was absent and seen 2 means order was absent; both throw
            // here.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.order = order;
        this.isEvening = isEvening;
    }

    /**
     * Unlike the decoding constructor, this one cannot fail, since it has no mask or null checks.
     */
    public LessonTime(int order, boolean isEvening) {
        this.order = order;
        this.isEvening = isEvening;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LessonTime))
            return false;

        final LessonTime that = (LessonTime) obj;
        // Two slots with the same order but different isEvening are unequal, so day and evening
        // slots at the same position are kept apart.
        return this.order == that.order && this.isEvening == that.isEvening;
    }

    @Override
    public int hashCode() {
        // Example: order 2 with isEvening true gives 2 * 31 + 1231 = 1293, and with false it gives
        // 62 + 1237 = 1299.
        return (order * 31) + Boolean.hashCode(isEvening);
    }

    @Override
    public String toString() {
        return "LessonTime(order=" + order + ", isEvening=" + isEvening + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<LessonTime> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LessonTime> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonTime", INSTANCE, 2);
            // These names are the keys in the encoded form, so renaming one changes what is
            // written and read; the indices fix which bit of seen each element sets.
            serialDescriptor.addElement("order", false);
            serialDescriptor.addElement("isEvening", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, LessonTime value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeIntElement(descriptor, 0, value.order);
            output.encodeBooleanElement(descriptor, 1, value.isEvening);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        public LessonTime deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            // 0 and false are only starting values; if either element is absent its bit stays
            // clear and the constructor throws before these values are used.
            int order = 0;
            boolean isEvening = false;
            int seen = 0;
            // A sequential format supplies both elements in order, so seen becomes 3 without the
            // loop.
            if (input.decodeSequentially()) {
                order = input.decodeIntElement(descriptor, 0);
                isEvening = input.decodeBooleanElement(descriptor, 1);
                seen = 3;
            } else {
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        order = input.decodeIntElement(descriptor, 0);
                        seen |= 1;
                    } else if (index == 1) {
                        isEvening = input.decodeBooleanElement(descriptor, 1);
                        seen |= 2;
                    } else {
                        // An index other than 0 or 1 stops decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new LessonTime(seen, order, isEvening);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
