/*
 * Groups the lessons that share one time slot into a single ScheduleSlot value, paired with its
 * LessonTime. Like Lesson, it round-trips through kotlinx.serialization: the nested $serializer
 * writes the lesson list with Lesson's own serializer and the time with LessonTime's. When
 * reading, it sets one bit of seen per element so that the int-first constructor can refuse an
 * object missing either one. copy and copy$default build changed instances and leave this one
 * untouched, passing the lesson list on by reference.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.lesson;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * The lessons held in one time slot of a day. Several lessons share a place when they run at the
 * same time on different date ranges, subgroups or rooms.
 */
@Serializable
public final class LessonPlace implements ScheduleSlot {
    public static final Companion Companion = new Companion(null);

    public final List<Lesson> lessons;

    public final LessonTime time;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public LessonPlace(int seen, List lessons, LessonTime time) {
        // Both fields are required: mask 3 = 0b11
        if (3 != (seen & 3)) {
            // seen 1 (lessons only) or 2 (time only) fails the mask of 3, and the exception names
            // the absent element.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The raw list comes from the decoder's list-of-Lesson serializer, so the cast matches its
        // contents.
        this.lessons = (List<Lesson>) lessons;
        this.time = time;
    }

    public LessonPlace(List<Lesson> lessons, LessonTime time) {
        // Null is refused for either argument; an empty lessons list is accepted.
        Intrinsics.checkNotNullParameter(lessons, "lessons");
        Intrinsics.checkNotNullParameter(time, "time");
        this.lessons = lessons;
        this.time = time;
    }

    public final LessonPlace copy(List<Lesson> lessons, LessonTime time) {
        // The new place holds the same list object that was passed in; no elements are copied.
        return new LessonPlace(lessons, time);
    }

    /**
     * Bit 0 of mask keeps this place's lessons, bit 1 its time, in place of the arguments.
     */
    public static LessonPlace copy$default(LessonPlace place, List<Lesson> lessons, LessonTime time, int mask) {
        // Example: copy$default(place, null, newTime, 1) keeps place.lessons and takes newTime,
        // and mask 3 gives a place equal to the original. Mask 0 uses both arguments as given, so
        // a null argument then fails the constructor's check.
        if ((mask & 1) != 0) {
            lessons = place.lessons;
        }
        if ((mask & 2) != 0) {
            time = place.time;
        }
        return place.copy(lessons, time);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LessonPlace))
            return false;

        final LessonPlace that = (LessonPlace) obj;
        // Equal when both lesson lists hold equal lessons in the same order and the times are
        // equal.
        return Objects.equals(this.lessons, that.lessons) && Objects.equals(this.time, that.time);
    }

    @Override
    public int hashCode() {
        // Combines the same two fields that equals compares, so equal places always hash alike.
        return (lessons.hashCode() * 31) + time.hashCode();
    }

    @Override
    public String toString() {
        return "LessonPlace(lessons=" + lessons + ", time=" + time + ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<LessonPlace> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<LessonPlace> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Two required elements: lessons at index 0, which is bit 1 of seen, and time at index
            // 1, which is bit 2.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.schedule.model.lesson.LessonPlace", INSTANCE, 2);
            serialDescriptor.addElement("lessons", false);
            serialDescriptor.addElement("time", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, LessonPlace value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // Each lesson is written as its own nested object by Lesson's serializer inside the
            // list.
            output.encodeSerializableElement(descriptor, 0, new ArrayListSerializer(Lesson.$serializer.INSTANCE), value.lessons);
            output.encodeSerializableElement(descriptor, 1, LessonTime.$serializer.INSTANCE, value.time);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new ArrayListSerializer(Lesson.$serializer.INSTANCE), LessonTime.$serializer.INSTANCE};
        }

        @Override
        public LessonPlace deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            Object lessons = null;
            LessonTime time = null;
            int seen = 0;
            if (input.decodeSequentially()) {
                lessons = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(Lesson.$serializer.INSTANCE), null);
                time = input.decodeSerializableElement(descriptor, 1, LessonTime.$serializer.INSTANCE, null);
                seen = 3;
            } else {
                // A non-sequential format may send time before lessons. The loop accepts either
                // order and ends only at DECODE_DONE.
                while (true) {
                    final int index = input.decodeElementIndex(descriptor);
                    if (index == CompositeDecoder.DECODE_DONE) {
                        break;
                    } else if (index == 0) {
                        lessons = input.decodeSerializableElement(descriptor, 0, new ArrayListSerializer(Lesson.$serializer.INSTANCE), lessons);
                        seen |= 1;
                    } else if (index == 1) {
                        time = input.decodeSerializableElement(descriptor, 1, LessonTime.$serializer.INSTANCE, time);
                        seen |= 2;
                    } else {
                        // An index other than 0 or 1 stops decoding.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            // The constructor checks that both bits are set before the place is used.
            return new LessonPlace(seen, (List) lessons, time);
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
