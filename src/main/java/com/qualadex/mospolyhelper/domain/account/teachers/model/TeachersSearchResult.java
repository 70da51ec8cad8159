/*
 * Holds one page of teacher search results and lets kotlinx.serialization encode and decode it. A
 * single $serializer, built in a static block, owns a descriptor with three required elements.
 * Encoding writes them by fixed index. Decoding accepts them in order or in any order the format
 * reports, records each arrival as a mask bit and passes the mask to the constructor, which throws
 * if a field never arrived. The Companion hands out that one serializer.
 */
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
    /**
     * Static, so Java code can call TeachersSearchResult.Companion.serializer() without building
     * an object.
     */
    public static final Companion Companion = new Companion(null);

    public final int pageCount;
    public final int currentPage;
    /**
     * Stored by reference as received; nothing here copies or wraps it.
     */
    public final List<Teacher> teachers;

    /**
     * Bit 0 of seen stands for pageCount, bit 1 for currentPage and bit 2 for teachers. For
     * example, seen = 6 lacks pageCount and fails the check.
     */
    public TeachersSearchResult(int seen, int pageCount, int currentPage, List teachers) {
        // Each bit marks a field read from the input; all three are required.
        if (7 != (seen & 7)) {
            // Throws MissingFieldException from the seen mask, the required mask 7 and the
            // descriptor, which supplies the absent element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // The & 7 masks off higher bits, so seen = 7 and seen = 23 both pass, while 5 fails
        // because it lacks currentPage.
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.teachers = teachers;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A null argument fails instanceof, so equals(null) is false.
        if (!(other instanceof TeachersSearchResult)) {
            return false;
        }

        TeachersSearchResult o = (TeachersSearchResult) other;
        // Page numbers are checked first, so a mismatch there returns false before the list is
        // compared.
        if (this.pageCount != o.pageCount) {
            return false;
        }
        if (this.currentPage != o.currentPage) {
            return false;
        }
        // areEqual treats two null lists as equal; otherwise List.equals compares the teachers
        // pairwise in order.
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

        // For pageCount 1, currentPage 1 and an empty list, this builds
        // TeachersSearchResult(pageCount=1, currentPage=1, teachers=[]).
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

        /**
         * Every call returns the same static instance, never a new serializer.
         */
        public final KSerializer<TeachersSearchResult> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker is only an overload tag and is not used; the call forwards to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<TeachersSearchResult> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance is created first, since the descriptor is given a reference to it.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // 3 is the element count and must match the addElement calls below; the name is the
            // class's fully qualified name.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.qualadex.mospolyhelper.domain.account.teachers.model.TeachersSearchResult", serializer, 3);

            // These calls fix the indices: pageCount is 0, currentPage is 1 and teachers is 2. The
            // other serializer methods rely on this order.
            generatedDescriptor.addElement("pageCount", false);
            // With false, none of the elements is optional, which is why the constructor insists
            // on mask 7.
            generatedDescriptor.addElement("currentPage", false);
            generatedDescriptor.addElement("teachers", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, TeachersSearchResult value) {
            // Null arguments throw NullPointerException at these checks, before any structure is
            // begun.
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
            // Each call wraps the shared Teacher serializer in a new ArrayListSerializer, the same
            // pairing that decoding and childSerializers use.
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
            // Example: input with pageCount and teachers but no currentPage ends with mask 1 | 4 =
            // 5, which the constructor rejects.
            int mask = 0;
            int pageCount = 0;
            int currentPage = 0;
            // Null until decoded. The current value is handed to decodeSerializableElement as the
            // previous one, and the cast to List comes at the end.
            Object teachers = null;
            // Sequential mode reads the three elements in order without asking for indices, so the
            // mask becomes 7.
            if (input.decodeSequentially()) {
                pageCount = input.decodeIntElement(serialDesc, 0);
                currentPage = input.decodeIntElement(serialDesc, 1);
                teachers = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Teacher.$serializer.INSTANCE), teachers);
                mask = 7;
            } else while (reading) {
                // Indexed mode accepts elements in any order, and a repeated page number replaces
                // the earlier value. An index other than DECODE_DONE, 0, 1 or 2 throws
                // UnknownFieldException.
                int elementIndex = input.decodeElementIndex(serialDesc);
                if (elementIndex == CompositeDecoder.DECODE_DONE) reading = false;
                else if (elementIndex == 0)  {
                    mask |= 1;
                    pageCount = input.decodeIntElement(serialDesc, elementIndex);
                } else if (elementIndex == 1) {
                    mask |= 2;
                    currentPage = input.decodeIntElement(serialDesc, elementIndex);
                } else if (elementIndex == 2) {
                    teachers = input.decodeSerializableElement(serialDesc, elementIndex, new ArrayListSerializer(Teacher.$serializer.INSTANCE), teachers);
                    mask |= 4;
                } else throw new UnknownFieldException(elementIndex);
            }
            // Closing the structure comes before construction on both paths, so the structure is
            // ended even if the mask check throws next.
            input.endStructure(serialDesc);
            // Unread page numbers stay 0, but the constructor's mask check rejects the object
            // before such a default is returned.
            return new TeachersSearchResult(mask, pageCount, currentPage, (List) teachers);
        }
    }
}
