/*
 * Models a single lesson as an immutable value that travels two ways: through an Android Parcel
 * and through kotlinx.serialization. The Parcel path writes the seven fields in a fixed order that
 * CREATOR reads back in the same order, with both dates as epoch-day longs. The serialization path
 * goes through the nested $serializer, which Companion.serializer returns. It encodes elements by
 * index 0 to 6, and when decoding it records each element it sees in a bit mask that the int-first
 * constructor checks before building the object. Equality and hashing cover all seven fields, with
 * the lists compared by content and order.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import java.time.LocalDate;
import java.util.Collections;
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
import kotlinx.serialization.internal.StringSerializer;

import app.util.LocalDateSerializer;

/**
 * One lesson of a schedule: its subject title and type, who teaches it, where, for which groups,
 * and the dates it runs (both ends included). title, type, teachers, auditoriums and groups are
 * the five values ScheduleFilters selects on.
 */
@Serializable
public final class Lesson implements Parcelable {
    /**
     * Serves as the static holder through which callers reach serializer(), which always returns
     * the one $serializer instance.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Stands for a free slot; it runs on every date.
     */
    public static final Lesson EMPTY = new Lesson("", "", Collections.emptyList(), Collections.emptyList(),
            Collections.emptyList(), LocalDate.MIN, LocalDate.MAX);

    /**
     * Reads fields in exactly the order writeToParcel writes them. Parcel values carry no names,
     * so swapping two reads would mix fields silently, for example teachers with auditoriums.
     */
    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            final String title = parcel.readString();
            final String type = parcel.readString();
            final List<String> teachers = parcel.createStringArrayList();
            final List<String> auditoriums = parcel.createStringArrayList();
            final List<String> groups = parcel.createStringArrayList();
            // Each long is a day count from the Java epoch, as toEpochDay wrote it, so the round
            // trip returns the same LocalDate.
            final LocalDate dateFrom = LocalDate.ofEpochDay(parcel.readLong());
            final LocalDate dateTo = LocalDate.ofEpochDay(parcel.readLong());
            return new Lesson(title, type, teachers, auditoriums, groups, dateFrom, dateTo);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };

    public final String title;

    public final String type;

    public final List<String> teachers;

    public final List<String> auditoriums;

    public final List<String> groups;

    public final LocalDate dateFrom;

    public final LocalDate dateTo;

    // Used by the generated serializer; each bit of seen marks a field that was read
    public Lesson(int seen, String title, String type, List teachers, List auditoriums, List groups,
                  LocalDate dateFrom, LocalDate dateTo) {
        // All seven fields are required: mask 127 = 0b1111111
        if (127 != (seen & 127)) {
            // throwMissingFieldException raises MissingFieldException listing the elements whose
            // bits are clear, using the descriptor's element names. The throw after it only tells
            // Java that the branch never completes.
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // No null checks here, unlike in the other constructor: the values come from the element
        // serializers, and the mask above shows that all seven were read.
        this.title = title;
        this.type = type;
        // The raw lists come from the decoder's list-of-strings serializer, so the casts match
        // their contents.
        this.teachers = (List<String>) teachers;
        this.auditoriums = (List<String>) auditoriums;
        this.groups = (List<String>) groups;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    public Lesson(String title, String type, List<String> teachers, List<String> auditoriums, List<String> groups,
                  LocalDate dateFrom, LocalDate dateTo) {
        // Every reference field is checked for null, so a null read from a Parcel fails at this
        // point instead of later in equals or hashCode.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(teachers, "teachers");
        Intrinsics.checkNotNullParameter(auditoriums, "auditoriums");
        Intrinsics.checkNotNullParameter(groups, "groups");
        Intrinsics.checkNotNullParameter(dateFrom, "dateFrom");
        Intrinsics.checkNotNullParameter(dateTo, "dateTo");
        this.title = title;
        this.type = type;
        this.teachers = teachers;
        this.auditoriums = auditoriums;
        this.groups = groups;
        this.dateFrom = dateFrom;
        this.dateTo = dateTo;
    }

    @Override
    public int describeContents() {
        // 0 tells Android that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Write order must match the read order in CREATOR; change both together.
        out.writeString(title);
        out.writeString(type);
        out.writeStringList(teachers);
        out.writeStringList(auditoriums);
        out.writeStringList(groups);
        // EMPTY's LocalDate.MIN and MAX become very large negative and positive day counts, and
        // ofEpochDay accepts both, so EMPTY survives the round trip.
        out.writeLong(dateFrom.toEpochDay());
        out.writeLong(dateTo.toEpochDay());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Lesson))
            return false;

        final Lesson that = (Lesson) obj;
        // Lists compare through List.equals. Two separately parsed lessons with the same teachers
        // in the same order are equal, while the same teachers in a different order make them
        // differ.
        return Objects.equals(this.title, that.title)
                && Objects.equals(this.type, that.type)
                && Objects.equals(this.teachers, that.teachers)
                && Objects.equals(this.auditoriums, that.auditoriums)
                && Objects.equals(this.groups, that.groups)
                && Objects.equals(this.dateFrom, that.dateFrom)
                && Objects.equals(this.dateTo, that.dateTo);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals compares them, with factor 31 and
        // wrapping overflow. The list hashes depend on element order just as list equality does.
        int hash = title.hashCode();
        hash = (hash * 31) + type.hashCode();
        hash = (hash * 31) + teachers.hashCode();
        hash = (hash * 31) + auditoriums.hashCode();
        hash = (hash * 31) + groups.hashCode();
        hash = (hash * 31) + dateFrom.hashCode();
        hash = (hash * 31) + dateTo.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        return "Lesson(" +
                "title=" + title +
                ", type=" + type +
                ", teachers=" + teachers +
                ", auditoriums=" + auditoriums +
                ", groups=" + groups +
                ", dateFrom=" + dateFrom +
                ", dateTo=" + dateTo +
                ")";
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<Lesson> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Lesson> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // Declares the seven required element names in index order. The indices 0 to 6 used by
            // serialize and deserialize, and bits 1 to 64 of seen, all follow this order, and the
            // names are the keys in the encoded form.
            final PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.schedule.model.lesson.Lesson", INSTANCE, 7);
            serialDescriptor.addElement("title", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("teachers", false);
            serialDescriptor.addElement("auditoriums", false);
            serialDescriptor.addElement("groups", false);
            serialDescriptor.addElement("dateFrom", false);
            serialDescriptor.addElement("dateTo", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public void serialize(Encoder encoder, Lesson value) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeEncoder output = encoder.beginStructure(descriptor);
            // One list-of-strings serializer is built per call and used for all three list fields.
            final ArrayListSerializer strings = new ArrayListSerializer(StringSerializer.INSTANCE);
            output.encodeStringElement(descriptor, 0, value.title);
            output.encodeStringElement(descriptor, 1, value.type);
            output.encodeSerializableElement(descriptor, 2, strings, value.teachers);
            output.encodeSerializableElement(descriptor, 3, strings, value.auditoriums);
            output.encodeSerializableElement(descriptor, 4, strings, value.groups);
            output.encodeSerializableElement(descriptor, 5, LocalDateSerializer.INSTANCE, value.dateFrom);
            output.encodeSerializableElement(descriptor, 6, LocalDateSerializer.INSTANCE, value.dateTo);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            final ArrayListSerializer strings = new ArrayListSerializer(StringSerializer.INSTANCE);
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    StringSerializer.INSTANCE,
                    strings,
                    strings,
                    strings,
                    LocalDateSerializer.INSTANCE,
                    LocalDateSerializer.INSTANCE
            };
        }

        @Override
        public Lesson deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            final CompositeDecoder input = decoder.beginStructure(descriptor);
            final ArrayListSerializer strings = new ArrayListSerializer(StringSerializer.INSTANCE);
            String title = null;
            String type = null;
            Object teachers = null;
            Object auditoriums = null;
            Object groups = null;
            LocalDate dateFrom = null;
            LocalDate dateTo = null;
            int seen = 0;
            // In sequential mode the format supplies every element in index order, so all seven
            // are read straight through and seen is set to the full mask at once.
            if (input.decodeSequentially()) {
                title = input.decodeStringElement(descriptor, 0);
                type = input.decodeStringElement(descriptor, 1);
                teachers = input.decodeSerializableElement(descriptor, 2, strings, null);
                auditoriums = input.decodeSerializableElement(descriptor, 3, strings, null);
                groups = input.decodeSerializableElement(descriptor, 4, strings, null);
                dateFrom = input.decodeSerializableElement(descriptor, 5, LocalDateSerializer.INSTANCE, null);
                dateTo = input.decodeSerializableElement(descriptor, 6, LocalDateSerializer.INSTANCE, null);
                seen = 127;
            } else {
                // Otherwise elements arrive in any order, and each one sets its own bit as it is
                // read. A repeated key passes the earlier value back into
                // decodeSerializableElement as the old value.
                boolean reading = true;
                while (reading) {
                    final int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            title = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            type = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            teachers = input.decodeSerializableElement(descriptor, 2, strings, teachers);
                            seen |= 4;
                            break;
                        case 3:
                            auditoriums = input.decodeSerializableElement(descriptor, 3, strings, auditoriums);
                            seen |= 8;
                            break;
                        case 4:
                            groups = input.decodeSerializableElement(descriptor, 4, strings, groups);
                            seen |= 16;
                            break;
                        case 5:
                            dateFrom = input.decodeSerializableElement(descriptor, 5, LocalDateSerializer.INSTANCE, dateFrom);
                            seen |= 32;
                            break;
                        case 6:
                            dateTo = input.decodeSerializableElement(descriptor, 6, LocalDateSerializer.INSTANCE, dateTo);
                            seen |= 64;
                            break;
                        default:
                            // Any index that is neither DECODE_DONE nor 0 to 6 stops decoding.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the object in the format before the Lesson is built, so a malformed ending
            // fails here rather than after construction.
            input.endStructure(descriptor);
            // The int-first constructor checks seen. Keys title, type, teachers, auditoriums,
            // groups and dateFrom give 1 + 2 + 4 + 8 + 16 + 32 = 63, and 63 & 127 != 127, so
            // decoding fails because dateTo is absent.
            return new Lesson(seen, title, type, (List) teachers, (List) auditoriums, (List) groups,
                    dateFrom, dateTo);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Lesson has no type parameters, so the default implementation returns an empty array.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }
}
