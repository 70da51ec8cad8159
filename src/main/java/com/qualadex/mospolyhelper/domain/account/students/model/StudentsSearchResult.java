package com.qualadex.mospolyhelper.domain.account.students.model;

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
 * One page of student search results: the page count, the current page and the portfolios on that
 * page. All three fields are required when decoding.
 */
@Serializable
public final class StudentsSearchResult {
    public static final Companion Companion = new Companion(null);

    public final int pageCount;
    public final int currentPage;
    public final List<Student> portfolios;

    /**
     * Bit 0 of seen stands for pageCount, bit 1 for currentPage and bit 2 for portfolios. For
     * example, seen = 3 lacks portfolios and fails the check.
     */
    public StudentsSearchResult(int seen, int pageCount, int currentPage, List list) {
        // Each bit marks a field read from the input; all three are required.
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.portfolios = list;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StudentsSearchResult)) {
            return false;
        }

        StudentsSearchResult o = (StudentsSearchResult) other;
        if (this.pageCount != o.pageCount) {
            return false;
        }
        if (this.currentPage != o.currentPage) {
            return false;
        }
        if (!Intrinsics.areEqual(this.portfolios, o.portfolios)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: pageCount 3, currentPage 2 and an empty portfolios list, whose hashCode is 1.
        // This gives 3*31+2 = 95, then 95*31+1 = 2946.
        int result = this.pageCount;
        result = result * 31 + this.currentPage;
        // A null portfolios list would throw a NullPointerException here.
        result = result * 31 + this.portfolios.hashCode();
        return result;
    }

    @Override
    public String toString() {
        int pageCount = this.pageCount;
        int currentPage = this.currentPage;
        List list = this.portfolios;

        StringBuilder sb = new StringBuilder();
        sb.append("StudentsSearchResult(pageCount=");
        sb.append(pageCount);
        sb.append(", currentPage=");
        sb.append(currentPage);
        sb.append(", portfolios=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }

    public static final class Companion {
        public Companion() {
        }

        public final KSerializer<StudentsSearchResult> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker kdConstructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<StudentsSearchResult> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance comes first because the descriptor keeps a reference to it.
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serializerFactory = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.students.model.StudentsSearchResult", $serializer, 3);

            // These calls fix the element indices: pageCount is 0, currentPage is 1 and portfolios
            // is 2. Encoding, decoding and childSerializers must follow the same order.
            serializerFactory.addElement("pageCount", false);
            serializerFactory.addElement("currentPage", false);
            serializerFactory.addElement("portfolios", false);
            descriptor = serializerFactory;
        }

        @Override
        public void serialize(Encoder encoder, StudentsSearchResult value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(serialDesc, "serialDesc");
            // The indices here must match the addElement order above.
            output.encodeIntElement(serialDesc, 0, value.pageCount);
            output.encodeIntElement(serialDesc, 1, value.currentPage);
            output.encodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Student.$serializer.INSTANCE), value.portfolios);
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
            // Both page numbers use the int serializer, and the list uses one built from the
            // Student serializer, in index order.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, new ArrayListSerializer(Student.$serializer.INSTANCE)};
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public StudentsSearchResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            boolean reading = true;
            int bitCount = 0;
            int index = 0;
            int index2 = 0;
            Object obj = null;
            // Sequential mode reads all three elements in order, so the mask becomes 7 directly.
            if (input.decodeSequentially()) {
                index = input.decodeIntElement(serialDesc, 0);
                index2 = input.decodeIntElement(serialDesc, 1);
                obj = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Student.$serializer.INSTANCE), obj);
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
                    obj = input.decodeSerializableElement(serialDesc, i, new ArrayListSerializer(Student.$serializer.INSTANCE), obj);
                    bitCount |= 4;
                } else throw new UnknownFieldException(i);
            }
            input.endStructure(serialDesc);
            // Page numbers that are never read stay 0, but the clear bit makes the constructor
            // throw, so a default 0 is never returned.
            return new StudentsSearchResult(bitCount, index, index2, (List) obj);
        }
    }
}
