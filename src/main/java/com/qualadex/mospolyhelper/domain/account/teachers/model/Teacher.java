/*
 * Holds a teacher's int id and five strings, and converts them to and from kotlinx.serialization
 * formats through one shared $serializer. Serialization writes id as element 0 and the strings as
 * elements 1 to 5, in the order the descriptor lists them. Deserialization reads the elements in
 * order or by index and sets one bit per field read. It then hands that mask to the constructor,
 * which throws unless all six bits are present. equals, hashCode and toString cover all six
 * fields.
 */
package com.qualadex.mospolyhelper.domain.account.teachers.model;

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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import textutil.StringBuilders;

@Serializable
public final class Teacher{
    /**
     * Built once with a null marker, so callers reach the serializer through
     * Teacher.Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    public final int id;

    public final String name;
    public final String info;

    public final String avatarUrl;
    public final String status;

    public final String dialogKey;

    /**
     * The seen bits are 1 for id, 2 for name, 4 for info, 8 for avatarUrl, 16 for status and 32
     * for dialogKey. For example, without status the mask is 63 - 16 = 47, and 47 & 0x3f = 47, so
     * the constructor throws. Bits above the low six are masked off, so seen = 127 still passes.
     */
    public Teacher(int seen, int id, String name, String info, String avatarUrl, String status, String dialogKey) {
        // Each bit marks a field read from the input; all six are required.
        if (63 != (seen & 0x3f)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 63, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.name = name;
        this.info = info;
        this.avatarUrl = avatarUrl;
        this.status = status;
        this.dialogKey = dialogKey;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Teacher)) {
            return false;
        }

        Teacher o = (Teacher) other;
        // id is compared as a primitive. Each string field then goes through Intrinsics.areEqual,
        // which counts two nulls as equal.
        if (this.id != o.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, o.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.info, o.info)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, o.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, o.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.dialogKey, o.dialogKey)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id and folds in each string hash as result * 31 + h, in field order. For
        // example, id = 2 with a name hashing to 5 gives 2 * 31 + 5 = 67 before info is added;
        // overflow wraps around.
        int result = this.id;
        result = result * 31 + this.name.hashCode();
        result = result * 31 + this.info.hashCode();
        result = result * 31 + this.avatarUrl.hashCode();
        result = result * 31 + this.status.hashCode();
        result = result * 31 + this.dialogKey.hashCode();
        return result;
    }

    @Override
    public String toString() {
        int id = this.id;
        String name = this.name;
        String info = this.info;
        String avatarUrl = this.avatarUrl;
        String status = this.status;
        String dialogKey = this.dialogKey;

        StringBuilder sb = new StringBuilder();
        sb.append("Teacher(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        // sb is passed to StringBuilders.appendAll together with info, the avatarUrl label,
        // avatarUrl and the status label, in that order. The status value and the dialogKey part
        // are then appended directly.
        sb.append(", info="); StringBuilders.appendAll(sb, info, ", avatarUrl=", avatarUrl, ", status=");
        sb.append(status);
        sb.append(", dialogKey=");
        sb.append(dialogKey);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {}
        public final KSerializer<Teacher> serializer() {
            return $serializer.INSTANCE;
        }
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<Teacher> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is set first because the descriptor takes the serializer itself. The count
            // of 6 and each addElement with false fix indices 0 to 5 as required fields, in the
            // order added.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.account.teachers.model.Teacher", serializer, 6);
            generatedDescriptor.addElement("id", false);
            generatedDescriptor.addElement("name", false);
            generatedDescriptor.addElement("info", false);
            generatedDescriptor.addElement("avatarUrl", false);
            generatedDescriptor.addElement("status", false);
            generatedDescriptor.addElement("dialogKey", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Teacher value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // Each index must match its addElement position and its branch in deserialize. id is
            // the only field written with encodeIntElement.
            output.encodeIntElement(serialDesc, 0, value.id);
            output.encodeStringElement(serialDesc, 1, value.name);
            output.encodeStringElement(serialDesc, 2, value.info);
            output.encodeStringElement(serialDesc, 3, value.avatarUrl);
            output.encodeStringElement(serialDesc, 4, value.status);
            output.encodeStringElement(serialDesc, 5, value.dialogKey);
            output.endStructure(serialDesc);
        }

        private $serializer() {}

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer is reused for all five string elements. The array must stay in
            // element index order, with the int serializer first.
            return new KSerializer[]{IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public Teacher deserialize(Decoder decoder) {
            // As a primitive, id can't start as null like the strings do. The sequential branch
            // assigns it directly, and the indexed branch starts it at 0 until element 0 arrives.
            int id;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int mask = 0;
            String dialogKey = null;
            String avatarUrl = null;
            String status = null;
            String info = null;
            String name = null;
            boolean reading = true;
            // Sequential mode means all six elements come in index order, so they are read without
            // checking indices and the mask is set straight to 63.
            if (input.decodeSequentially()) {
                id = input.decodeIntElement(serialDesc, 0);
                name = input.decodeStringElement(serialDesc, 1);
                info = input.decodeStringElement(serialDesc, 2);
                avatarUrl = input.decodeStringElement(serialDesc, 3);
                status = input.decodeStringElement(serialDesc, 4);
                dialogKey = input.decodeStringElement(serialDesc, 5);
                mask = 63;
            } else {
                id = 0;
                while (reading) {
                    // Indices come in any order until DECODE_DONE. A repeated index overwrites the
                    // earlier value with its bit already set, and any index above 5 throws
                    // UnknownFieldException.
                    int elementIndex = input.decodeElementIndex(serialDesc);
                    if (elementIndex == CompositeDecoder.DECODE_DONE) reading = false;
                    else if (elementIndex == 0) {
                        mask |= 1;
                        id = input.decodeIntElement(serialDesc, elementIndex);
                    } else if (elementIndex == 1) {
                        mask |= 2;
                        name = input.decodeStringElement(serialDesc, elementIndex);
                    } else if (elementIndex == 2) {
                        info = input.decodeStringElement(serialDesc, elementIndex);
                        mask |= 4;
                    } else if (elementIndex == 3) {
                        avatarUrl = input.decodeStringElement(serialDesc, elementIndex);
                        mask |= 8;
                    } else if (elementIndex == 4) {
                        status = input.decodeStringElement(serialDesc, elementIndex);
                        mask |= 16;
                    } else if (elementIndex == 5) {
                        dialogKey = input.decodeStringElement(serialDesc, elementIndex);
                        mask |= 32;
                    } else throw new UnknownFieldException(elementIndex);
                }
            }

            input.endStructure(serialDesc);
            // A missing field is caught by the constructor's mask check. For example, if id never
            // arrives, bit 1 stays clear and the placeholder 0 never reaches a Teacher.
            return new Teacher(mask, id, name, info, avatarUrl, status, dialogKey);
        }
    }
}
