/*
 * Holds a schedule filter as five string sets (titles, types, teachers, groups, auditoriums) and
 * moves it through two channels: Android Parcels and kotlinx.serialization. writeToParcel and
 * CREATOR must agree on the same fixed field order, and each set goes out as a count followed by
 * its strings. $serializer maps the fields to element indices 0 to 4 under one descriptor and
 * rebuilds instances through the mask-checking constructor, so any missing element fails the read.
 * equals and hashCode compare the set contents, so a filter read back from either channel matches
 * the one that was written.
 */
package com.qualadex.mospolyhelper.domain.schedule.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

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
import kotlinx.serialization.internal.LinkedHashSetSerializer;
@Serializable
public final class ScheduleFilters implements Parcelable {

    /**
     * Entry point for callers that need the KSerializer; serializer() hands back the single
     * $serializer instance.
     */
    public static final ScheduleFilters.Companion Companion = new ScheduleFilters.Companion(null);
    /**
     * Assigned once in the static block below; Android looks up this exact public static field to
     * recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<ScheduleFilters> CREATOR;

    /**
     * The five fields are final, but the constructors store the caller's set references as given,
     * so each set is only as immutable as the set passed in.
     */
    public final Set<String> titles;
    public final Set<String> types;
    public final Set<String> teachers;
    public final Set<String> groups;
    public final Set<String> auditoriums;

    // Used by the generated serializer; seen1 has one bit for every decoded field.
    public ScheduleFilters(int seen1, Set titles, Set types, Set teachers, Set groups, Set auditoriums) {
        // 31 is binary 11111, one bit per element: titles 1, types 2, teachers 4, groups 8,
        // auditoriums 16. If the input has no "groups" key, seen1 is 1|2|4|16 = 23, and 23 & 31 =
        // 23 differs from 31, so the missing-field exception names the absent element.
        if (31 != (seen1 & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 31, ScheduleFilters.$serializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this statement is never reached; it only ends
            // the branch so the final fields need no assignment on this path.
            throw null;
        } else {
            this.titles = titles;
            this.types = types;
            this.teachers = teachers;
            this.groups = groups;
            this.auditoriums = auditoriums;
        }
    }

    /**
     * Performs no checks and uses no bit mask, so code that creates filters directly, including
     * the Parcel reader below, can pass any five sets.
     */
    public ScheduleFilters(Set<String> titles, Set<String> types, Set<String> teachers, Set<String> groups, Set<String> auditoriums) {
        super();
        this.titles = titles;
        this.types = types;
        this.teachers = teachers;
        this.groups = groups;
        this.auditoriums = auditoriums;
    }

    /**
     * Value equality over the five sets, so filters read back from JSON or a Parcel equal the
     * ones that were written.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ScheduleFilters))
            return false;

        final ScheduleFilters that = (ScheduleFilters) obj;
        // Objects.equals calls Set.equals, which compares contents only, so a LinkedHashSet read
        // back from a Parcel equals a HashSet with the same strings, whatever their order.
        return Objects.equals(this.titles, that.titles)
                && Objects.equals(this.types, that.types)
                && Objects.equals(this.teachers, that.teachers)
                && Objects.equals(this.groups, that.groups)
                && Objects.equals(this.auditoriums, that.auditoriums);
    }

    @Override
    public int hashCode() {
        // Combines the five set hashes as (((t*31 + ty)*31 + te)*31 + g)*31 + a. Set.hashCode is
        // the sum of the element hashes, so it ignores order, and sets that are equal under equals
        // give the same value.
        int hash = titles.hashCode();
        hash = (hash * 31) + types.hashCode();
        hash = (hash * 31) + teachers.hashCode();
        hash = (hash * 31) + groups.hashCode();
        hash = (hash * 31) + auditoriums.hashCode();
        return hash;
    }

    @Override
    public String toString() {
        // Each set prints with its own toString; for example, titles {"Math"} with the other sets
        // empty gives "ScheduleFilters(titles=[Math], types=[], teachers=[], groups=[],
        // auditoriums=[])".
        return "ScheduleFilters(" +
                "titles=" + titles +
                ", types=" + types +
                ", teachers=" + teachers +
                ", groups=" + groups +
                ", auditoriums=" + auditoriums +
                ")";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // A null Parcel throws here with the parameter name "out" before anything is written.
        Intrinsics.checkNotNullParameter(out, "out");

        // Wire layout per field, in the fixed order titles, types, teachers, groups, auditoriums:
        // an int count, then that many strings. For example, titles {"A","B"} writes 2, "A", "B".
        // createFromParcel reads back in exactly this order, so reordering either side shifts
        // every later field.
        Set<String> values = this.titles;
        out.writeInt(values.size());

        for (String element : values) {
            out.writeString(element);
        }

        values = this.types;
        out.writeInt(values.size());

        for (String element : values) {
            out.writeString(element);
        }

        values = this.teachers;
        out.writeInt(values.size());

        for (String element : values) {
            out.writeString(element);
        }

        values = this.groups;
        out.writeInt(values.size());

        for (String element : values) {
            out.writeString(element);
        }

        values = this.auditoriums;
        out.writeInt(values.size());

        for (String element : values) {
            out.writeString(element);
        }
    }

    static {
        // Reads the layout that writeToParcel produced and rebuilds the filter with the public
        // constructor.
        Parcelable.Creator creator = new Parcelable.Creator() {
            @Override
            public Object createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // The count comes first and also sizes the LinkedHashSet. Iteration order matches
                // the order the strings were written, so a round trip keeps the writer's order. A
                // count of 0 gives an empty set.
                int size = parcel.readInt();
                Set<String> titles = new LinkedHashSet<>(size);

                for (int i = 0; i != size; ++i) {
                    titles.add(parcel.readString());
                }

                size = parcel.readInt();
                Set<String> types = new LinkedHashSet<>(size);

                for (int i = 0; i != size; ++i) {
                    types.add(parcel.readString());
                }

                size = parcel.readInt();
                Set<String> teachers = new LinkedHashSet<>(size);

                for (int i = 0; i != size; ++i) {
                    teachers.add(parcel.readString());
                }

                size = parcel.readInt();
                Set<String> groups = new LinkedHashSet<>(size);

                for (int i = 0; i != size; ++i) {
                    groups.add(parcel.readString());
                }

                size = parcel.readInt();
                Set<String> auditoriums = new LinkedHashSet<>(size);

                for (int i = 0; i != size; ++i) {
                    auditoriums.add(parcel.readString());
                }

                // No seen mask is involved on this path; the five sets built above are passed
                // straight to the plain constructor.
                return new ScheduleFilters(titles, types, teachers, groups, auditoriums);
            }

            @Override
            public Object[] newArray(int size) {
                // Lets Android allocate typed arrays for lists of parcelled filters; the slots
                // start out null.
                return new ScheduleFilters[size];
            }
        };
        CREATOR = creator;
    }

    /**
     * Single kotlinx.serialization serializer for ScheduleFilters, reached through
     * Companion.serializer(). Element indices 0 to 4 follow the field order, and each element is a
     * set of strings.
     */
    public static final class $serializer implements GeneratedSerializer<ScheduleFilters> {
        public static final ScheduleFilters.$serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        @Override
        public void serialize(Encoder encoder, ScheduleFilters value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = this.getDescriptor();
            // The five sets are encoded as structure elements in index order, each through a
            // LinkedHashSetSerializer over StringSerializer. endStructure closes the object after
            // the last element.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            output.encodeSerializableElement(serialDesc, 0, new LinkedHashSetSerializer(stringSerializer), value.titles);
            output.encodeSerializableElement(serialDesc, 1, new LinkedHashSetSerializer(stringSerializer), value.types);
            output.encodeSerializableElement(serialDesc, 2, new LinkedHashSetSerializer(stringSerializer), value.teachers);
            output.encodeSerializableElement(serialDesc, 3, new LinkedHashSetSerializer(stringSerializer), value.groups);
            output.encodeSerializableElement(serialDesc, 4, new LinkedHashSetSerializer(stringSerializer), value.auditoriums);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The order must match the element indices in the descriptor, since formats pair child
            // serializer i with element i.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{
                new LinkedHashSetSerializer(stringSerializer),
                new LinkedHashSetSerializer(stringSerializer),
                new LinkedHashSetSerializer(stringSerializer),
                new LinkedHashSetSerializer(stringSerializer),
                new LinkedHashSetSerializer(stringSerializer)
            };
        }

        @Override
        public ScheduleFilters deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            int seen = 0;
            Object titles = null;
            Object types = null;
            Object teachers = null;
            Object groups = null;
            Object auditoriums = null;
            // Formats that promise every element in declaration order take this path. All five are
            // read by index and the mask is set to 31 without checking for keys.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                titles = input.decodeSerializableElement(descriptor, 0, new LinkedHashSetSerializer(stringSerializer), null);
                types = input.decodeSerializableElement(descriptor, 1, new LinkedHashSetSerializer(stringSerializer), null);
                teachers = input.decodeSerializableElement(descriptor, 2, new LinkedHashSetSerializer(stringSerializer), null);
                groups = input.decodeSerializableElement(descriptor, 3, new LinkedHashSetSerializer(stringSerializer), null);
                auditoriums = input.decodeSerializableElement(descriptor, 4, new LinkedHashSetSerializer(stringSerializer), null);
                seen = 31;
            } else {
                // Otherwise elements arrive in any order. Each recognised index stores its set and
                // ORs in its bit, DECODE_DONE ends the loop, and any other index throws
                // UnknownFieldException. Elements never seen stay null, and their bits stay clear.
                boolean reading = true;

                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            break;
                        case 0:
                            titles = input.decodeSerializableElement(descriptor, 0, new LinkedHashSetSerializer(StringSerializer.INSTANCE), titles);
                            seen |= 1;
                            break;
                        case 1:
                            types = input.decodeSerializableElement(descriptor, 1, new LinkedHashSetSerializer(StringSerializer.INSTANCE), types);
                            seen |= 2;
                            break;
                        case 2:
                            teachers = input.decodeSerializableElement(descriptor, 2, new LinkedHashSetSerializer(StringSerializer.INSTANCE), teachers);
                            seen |= 4;
                            break;
                        case 3:
                            groups = input.decodeSerializableElement(descriptor, 3, new LinkedHashSetSerializer(StringSerializer.INSTANCE), groups);
                            seen |= 8;
                            break;
                        case 4:
                            auditoriums = input.decodeSerializableElement(descriptor, 4, new LinkedHashSetSerializer(StringSerializer.INSTANCE), auditoriums);
                            seen |= 16;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before construction, so a missing-field failure is raised by
            // the constructor after the whole object has been consumed.
            input.endStructure(descriptor);
            // Passing the accumulated mask lets the constructor reject input that lacked any of
            // the five elements.
            return new ScheduleFilters(seen, (Set) titles, (Set) types, (Set) teachers, (Set) groups, (Set) auditoriums);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // ScheduleFilters has no type parameters, so the result is always the shared empty
            // serializer array.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }

        static {
            ScheduleFilters.$serializer serializer = new ScheduleFilters.$serializer();
            INSTANCE = serializer;
            // The serial name is the fully qualified class name, and there are five elements.
            // addElement(name, false) marks each element as not optional, which is why the
            // constructor demands all five bits.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.ScheduleFilters", serializer, 5);
            serialDescriptor.addElement("titles", false);
            serialDescriptor.addElement("types", false);
            serialDescriptor.addElement("teachers", false);
            serialDescriptor.addElement("groups", false);
            serialDescriptor.addElement("auditoriums", false);
            descriptor = serialDescriptor;
        }
    }

    /**
     * Companion object; serializer() returns the shared $serializer.INSTANCE.
     */
    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<ScheduleFilters> serializer() {
            return ScheduleFilters.$serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
