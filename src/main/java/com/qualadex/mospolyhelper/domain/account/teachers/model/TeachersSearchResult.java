package com.qualadex.mospolyhelper.domain.account.teachers.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
/**
 * One page of teacher search results: the page count, the current page and the teachers on that
 * page. All three fields are required when decoding.
 */
@Serializable
public final class TeachersSearchResult {
    public static final Companion Companion = new Companion(null);

    public final int pageCount;
    public final int currentPage;
    public final List<Teacher> teachers;

    /**
     * Bit 0 of seen stands for pageCount, bit 1 for currentPage and bit 2 for teachers. For
     * example, seen = 6 lacks pageCount and fails the check.
     */
    public TeachersSearchResult(int seen, int pageCount, int currentPage, List list) {
        // Each bit marks a field read from the input; all three are required.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.teachers = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TeachersSearchResult)) {
            return false;
        }

        TeachersSearchResult o = (TeachersSearchResult) other;
        if (this.pageCount != o.pageCount) {
            return false;
        }
        if (this.currentPage != o.currentPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.teachers, o.teachers)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: pageCount 1, currentPage 1 and an empty teachers list, whose hashCode is 1.
        // This gives 1*31+1 = 32, then 32*31+1 = 993.
        int result = this.pageCount;
        result = result * 31 + this.currentPage;
        // A null teachers list would throw a NullPointerException here.
        result = result * 31 + this.teachers.hashCode();
        return result;
    }

    @Override
    public String toString() {
        int pageCount = this.pageCount;
        int currentPage = this.currentPage;
        List list = this.teachers;

        StringBuilder sb = new StringBuilder();
        sb.append("TeachersSearchResult(pageCount=");
        sb.append(pageCount);
        sb.append(", currentPage=");
        sb.append(currentPage);
        sb.append(", teachers=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<TeachersSearchResult> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker kdConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<TeachersSearchResult> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance is created first, since the descriptor is given a reference to it.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serializerFactory = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.account.teachers.model.TeachersSearchResult", $serializer, 3);

            // These calls fix the indices: pageCount is 0, currentPage is 1 and teachers is 2. The
            // other serializer methods rely on this order.
            serializerFactory.addElement("pageCount", false);
            serializerFactory.addElement("currentPage", false);
            serializerFactory.addElement("teachers", false);
            descriptor = serializerFactory;
        }

        @Override
        public void serialize(Encoder encoder, TeachersSearchResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The indices here must stay in step with the descriptor's addElement order.
            output.encodeIntElement(serialDesc, 0, value.pageCount);
            output.encodeIntElement(serialDesc, 1, value.currentPage);
            output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Teacher.$serializer.INSTANCE), value.teachers);
            output.endStructure(serialDesc);
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The serializers are listed in index order; the list serializer wraps the Teacher
            // serializer.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, new ArrayListSerializer(Teacher.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public TeachersSearchResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int bitCount = 0;
            int index = 0;
            int index2 = 0;
            Object obj = null;
            // Sequential mode reads the three elements in order without asking for indices, so the
            // mask becomes 7.
            if (input.decodeSequentially()) {
                index = input.decodeIntElement(serialDesc, 0);
                index2 = input.decodeIntElement(serialDesc, 1);
                obj = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Teacher.$serializer.INSTANCE), obj);
                bitCount = 7;
            } else while (reading) {
                int i = input.decodeElementIndex(serialDesc);
                if (i == -1) reading = false;
                else if (i == 0)  {
                    bitCount |= 1;
                    index = input.decodeIntElement(serialDesc, i);
                } else if (i == 1) {
                    bitCount |= 2;
                    index2 = input.decodeIntElement(serialDesc, i);
                } else if (i == 2) {
                    obj = input.decodeSerializableElement(serialDesc, i, new ArrayListSerializer(Teacher.$serializer.INSTANCE), obj);
                    bitCount |= 4;
                } else throw new UnknownFieldException(i);
            }
            input.endStructure(serialDesc);
            // Unread page numbers stay 0, but the constructor's mask check rejects the object
            // before such a default is returned.
            return new TeachersSearchResult(bitCount, index, index2, (List) obj);
        }
    }
}
