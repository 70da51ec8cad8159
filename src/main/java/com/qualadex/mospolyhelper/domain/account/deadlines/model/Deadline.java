/*
 * Deadline is an immutable record of seven values: id, name, description, a pinned flag, a date
 * string, a completed flag and importance. It can be carried two ways, through an Android Parcel
 * and through kotlinx.serialization. writeToParcel and the Creator must write and read the same
 * fields in the same order, with booleans carried as ints. The nested $serializer gives each
 * property a fixed element index from 0 to 6, shared by its descriptor, childSerializers,
 * serialize and deserialize. deserialize records which indices arrived in a bit mask and passes it
 * to the eight-argument constructor, which rejects a record missing any property.
 */
package com.qualadex.mospolyhelper.domain.account.deadlines.model;

import android.os.Parcel;
import android.os.Parcelable;

import hashing.HashCombiner;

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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import text.TextHelper;

@Serializable
public final class Deadline implements Parcelable {
    public final int id;

    public final String name;

    public final String description;
    public final boolean pinned;

    public final String date;
    public final boolean completed;
    public final int importance;
    /**
     * Android looks up this static field by name to rebuild Deadline objects from a Parcel; the
     * field order it reads is fixed in Creator.createFromParcel.
     */
    public static final Parcelable.Creator<Deadline> CREATOR = new Creator();

    /**
     * Rejects a null name, description or date with the Kotlin null check before any field is set;
     * id, importance and both flags accept any value.
     */
    public Deadline(int id, String name, String description, boolean pinned, String date, boolean completed, int importance) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(date, "date");
        this.id = id;
        this.name = name;
        this.description = description;
        this.pinned = pinned;
        this.date = date;
        this.completed = completed;
        this.importance = importance;
    }

    // Used by the generated serializer; all seven properties are required.
    public Deadline(int seen, int id, String name, String description, boolean pinned, String date, boolean completed, int importance) {
        // 0x7f is 127, the seven low bits, one per property in index order. For example, a record
        // lacking date (bit 16) arrives with seen = 111, so 111 & 127 != 127 and the missing-field
        // exception is raised against the descriptor. Bits above the seventh are ignored.
        if (127 != (seen & 0x7f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 127, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.description = description;
        this.pinned = pinned;
        this.date = date;
        this.completed = completed;
        this.importance = importance;
    }

    public static final Companion Companion = new Companion();

    //region Methods

    @Override
    public String toString() {
        // Lists every field in declaration order; the last value and the closing parenthesis are
        // handed to TextHelper.finish.
        return TextHelper.finish(new StringBuilder().append("Deadline(id=").append(this.id).append(", name=").append(this.name)
                .append(", description=").append(this.description).append(", pinned=").append(this.pinned).append(", date=").append(this.date)
                .append(", completed=").append(this.completed).append(", importance="), this.importance, ")");
    }

    @Override
    public int hashCode() {
        // Folds the same seven fields that equals compares, in declaration order, with 31 as the
        // multiplier at each step; the booleans contribute 1 or 0.
        int idHash = this.id * 31;
        int nameHash = HashCombiner.combine(this.name, idHash, 31);
        int descriptionHash = HashCombiner.combine(this.description, nameHash, 31);
        int pinnedValue = this.pinned ? 1 : 0;
        int pinnedHash = (descriptionHash + (pinnedValue != 0 ? 1 : pinnedValue)) * 31;
        int dateHash = HashCombiner.combine(this.date, pinnedHash, 31);
        int completedValue = this.completed ? 1 : 0;
        // Worked tail: with dateHash = 10, completed true and importance 3, the result is (10 + 1)
        // * 31 + 3 = 344.
        return (dateHash + (completedValue == 0 ? completedValue : 1)) * 31 + this.importance;
    }

    @Override
    public boolean equals(Object o) {
        // Checks identity and type first, then each field in declaration order, stopping at the
        // first difference; strings are compared null-safely through Intrinsics.areEqual.
        if (this == o) {
            return true;
        } else if (!(o instanceof Deadline)) {
            return false;
        } else {
            Deadline other = (Deadline) o;
            if (this.id != other.id) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.description, other.description)) {
                return false;
            } else if (this.pinned != other.pinned) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, other.date)) {
                return false;
            } else if (this.completed != other.completed) {
                return false;
            } else {
                return this.importance == other.importance;
            }
        }
    }

    /**
     * 0 means the parcel holds no file descriptors or other special objects.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (id, name, description, pinned, date, completed, importance) must match the
     * reads in Creator.createFromParcel exactly, or fields would be read into the wrong slots;
     * booleans are stored as the ints 1 or 0, and flags is not used.
     */
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.description);
        out.writeInt(this.pinned ? 1 : 0);
        out.writeString(this.date);
        out.writeInt(this.completed ? 1 : 0);
        out.writeInt(this.importance);
    }

    //endregion

    public static final class $serializer implements GeneratedSerializer<Deadline> {
        /**
         * Single shared instance, built in the static block together with the descriptor.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Order must match the descriptor's element indices: an int, then strings interleaved with
         * two booleans, then an int.
         */
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        public Deadline deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            // mask collects one bit per decoded element. The locals start at placeholder values,
            // and the constructor's mask check ensures none of them survives when a property is
            // missing.
            int mask = 0;
            boolean pinned = false;
            int id = 0;
            int importance = 0;
            String name = null;
            String description = null;
            String date = null;
            boolean completed = false;
            // Formats that promise every element in declaration order are read straight through,
            // so the mask is set to 127 at once instead of bit by bit.
            if (input.decodeSequentially()) {
                id = input.decodeIntElement(desc, 0);
                name = input.decodeStringElement(desc, 1);
                description = input.decodeStringElement(desc, 2);
                pinned = input.decodeBooleanElement(desc, 3);
                date = input.decodeStringElement(desc, 4);
                completed = input.decodeBooleanElement(desc, 5);
                importance = input.decodeIntElement(desc, 6);
                mask = 127;
            } else {
                boolean reading = true;

                while(reading) {
                    // Otherwise elements may arrive in any order: each index sets its own bit, a
                    // repeated index overwrites the earlier value without changing the mask, and
                    // any index above 6 throws UnknownFieldException.
                    int idx = input.decodeElementIndex(desc);
                    switch (idx) {
                        case CompositeDecoder.DECODE_DONE:
                            reading = false;
                            continue;
                        case 0:
                            id = input.decodeIntElement(desc, 0);
                            mask |= 1;
                            continue;
                        case 1:
                            name = input.decodeStringElement(desc, 1);
                            mask |= 2;
                            continue;
                        case 2:
                            description = input.decodeStringElement(desc, 2);
                            mask |= 4;
                            continue;
                        case 3:
                            pinned = input.decodeBooleanElement(desc, 3);
                            mask |= 8;
                            continue;
                        case 4:
                            date = input.decodeStringElement(desc, 4);
                            mask |= 16;
                            continue;
                        case 5:
                            completed = input.decodeBooleanElement(desc, 5);
                            mask |= 32;
                            continue;
                        case 6:
                            importance = input.decodeIntElement(desc, 6);
                            mask |= 64;
                            continue;
                        default:
                            throw new UnknownFieldException(idx);
                    }
                }
            }

            // endStructure pairs with beginStructure and runs before the object is built; the
            // constructor then throws if any bit is missing.
            input.endStructure(desc);
            return new Deadline(mask, id, name, description, pinned, date, completed, importance);
        }

        public void serialize(Encoder encoder, Deadline value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Every element is written unconditionally and in index order, since none is optional.
            output.encodeIntElement(desc, 0, value.id);
            output.encodeStringElement(desc, 1, value.name);
            output.encodeStringElement(desc, 2, value.description);
            output.encodeBooleanElement(desc, 3, value.pinned);
            output.encodeStringElement(desc, 4, value.date);
            output.encodeBooleanElement(desc, 5, value.completed);
            output.encodeIntElement(desc, 6, value.importance);
            output.endStructure(desc);
        }

        /**
         * Deadline has no type parameters, so the returned array is empty.
         */
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The element names and their order here define indices 0 to 6 used everywhere else;
            // each is added as non-optional (false), in line with the constructor requiring all
            // seven mask bits.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.account.deadlines.model.Deadline", serializer, 7);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("pinned", false);
            generatedDescriptor.addElement("date", false);
            generatedDescriptor.addElement("completed", false);
            generatedDescriptor.addElement("importance", false);
            descriptor = generatedDescriptor;
        }
    }

    public static final class Creator implements Parcelable.Creator<Deadline> {
        public Deadline createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the arguments left to right, so the reads follow the writeToParcel
            // order; a null string read from the parcel fails the constructor's null checks.
            return new Deadline(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readString(), parcel.readInt() != 0, parcel.readInt());
        }

        public Deadline[] newArray(int size) {
            return new Deadline[size];
        }
    }

    //region Companion

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        /**
         * Returns the same singleton every time, the entry point for encoding or decoding Deadline
         * with kotlinx.serialization.
         */
        public final KSerializer<Deadline> serializer() {
            return Deadline.$serializer.INSTANCE;
        }

    }

//endregion

}
