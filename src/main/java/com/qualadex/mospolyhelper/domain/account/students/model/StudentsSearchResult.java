/*
 * Holds one page of portfolio search results and converts it with kotlinx.serialization. The
 * static block of $serializer fixes three required elements in a descriptor. serialize writes them
 * by index, while deserialize reads them either in order or by the indices the format reports,
 * setting one mask bit per element. The constructor takes that mask and throws unless all three
 * bits are set, so a decoded object never lacks a field. Companion.serializer() returns the single
 * shared serializer.
 */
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
    /**
     * Created at class load, so Java callers can reach StudentsSearchResult.Companion.serializer()
     * without an instance.
     */
    public static final Companion Companion = new Companion(null);

    public final int pageCount;
    public final int currentPage;
    /**
     * Kept as passed in: the constructor stores the reference and makes no copy.
     */
    public final List<Student> portfolios;

    /**
     * Bit 0 of seen stands for pageCount, bit 1 for currentPage and bit 2 for portfolios. For
     * example, seen = 3 lacks portfolios and fails the check.
     */
    public StudentsSearchResult(int seen, int pageCount, int currentPage, List portfolios) {
        // Each bit marks a field read from the input; all three are required.
        if (7 != (seen & 7)) {
            // This helper throws a MissingFieldException built from the seen mask, the expected
            // mask 7 and the descriptor's element names.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Only bits 0 to 2 are tested, so extra high bits pass: seen = 15 is accepted just like 7.
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.portfolios = portfolios;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false without a cast.
        if (!(other instanceof StudentsSearchResult)) {
            return false;
        }

        StudentsSearchResult o = (StudentsSearchResult) other;
        // The two ints are compared before the list, so differing page numbers return false
        // without walking the list.
        if (this.pageCount != o.pageCount) {
            return false;
        }
        if (this.currentPage != o.currentPage) {
            return false;
        }
        // areEqual counts two null lists as equal and otherwise calls List.equals, which compares
        // elements in order.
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

        // Example output: StudentsSearchResult(pageCount=3, currentPage=2, portfolios=[]). The
        // list prints through its own toString, and a null list prints as null.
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

        /**
         * Returns the one static instance, so every caller shares the same serializer and
         * descriptor.
         */
        public final KSerializer<StudentsSearchResult> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker argument is ignored; this overload only lets the static field build the
         * companion through the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    public static final class $serializer implements GeneratedSerializer<StudentsSearchResult> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            // The instance comes first because the descriptor keeps a reference to it.
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The serial name is the class's full name. The count 3 must equal the number of
            // addElement calls that follow.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.students.model.StudentsSearchResult", serializer, 3);

            // These calls fix the element indices: pageCount is 0, currentPage is 1 and portfolios
            // is 2. Encoding, decoding and childSerializers must follow the same order.
            generatedDescriptor.addElement("pageCount", false);
            // The false argument marks each element as not optional, matching the constructor's
            // requirement that all three bits are set.
            generatedDescriptor.addElement("currentPage", false);
            generatedDescriptor.addElement("portfolios", false);
            descriptor = generatedDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, StudentsSearchResult value) {
            // A null encoder or value throws NullPointerException here, before beginStructure, so
            // nothing is written.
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
            // The list serializer is rebuilt on every call around the shared Student serializer.
            // deserialize and childSerializers use the same pairing, so all three describe one
            // list shape.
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
            // Example: input carrying only currentPage and portfolios sets 2 | 4 = 6, and the
            // constructor then rejects it.
            int mask = 0;
            int pageCount = 0;
            int currentPage = 0;
            // Starts as null and is passed in as the previous value on each decode. It is cast to
            // List only when the object is built.
            Object portfolios = null;
            // Sequential mode reads all three elements in order, so the mask becomes 7 directly.
            if (input.decodeSequentially()) {
                pageCount = input.decodeIntElement(serialDesc, 0);
                currentPage = input.decodeIntElement(serialDesc, 1);
                portfolios = input.decodeSerializableElement(serialDesc, 2, new ArrayListSerializer(Student.$serializer.INSTANCE), portfolios);
                mask = 7;
            } else while (reading) {
                // Here elements may come in any order, and a repeated page number overwrites the
                // earlier one. Any index besides DECODE_DONE, 0, 1 and 2 throws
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
                    portfolios = input.decodeSerializableElement(serialDesc, elementIndex, new ArrayListSerializer(Student.$serializer.INSTANCE), portfolios);
                    mask |= 4;
                } else throw new UnknownFieldException(elementIndex);
            }
            // endStructure runs on both paths before the object is built, so the structure is
            // ended even when the mask check then throws.
            input.endStructure(serialDesc);
            // Page numbers that are never read stay 0, but the clear bit makes the constructor
            // throw, so a default 0 is never returned.
            return new StudentsSearchResult(mask, pageCount, currentPage, (List) portfolios);
        }
    }
}
