/*
 * Mark holds three strings and converts them to and from a kotlinx.serialization structure through
 * its nested $serializer, which Companion.serializer() returns. Encoding writes subject, loadType
 * and mark as elements 0, 1 and 2 in that order. Decoding reads them either in that fixed order or
 * one at a time in whatever order the format reports, and records which ones were read in a bit
 * mask. The mask-taking constructor then requires all three bits before it fills the fields, so a
 * missing element fails the whole decode.
 */
package com.qualadex.mospolyhelper.domain.account.marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.serialization.internal.PluginExceptionsKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
@Serializable
public class Mark {
    public final String subject;
    public final String loadType;
    public final String mark;

    /**
     * Builds a Mark directly with no null or mask checks; the serializer uses the four-argument
     * constructor instead.
     */
    public Mark(String subject, String loadType, String mark) {
        this.subject = subject;
        this.loadType = loadType;
        this.mark = mark;
    }

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<Mark> serializer() {
            return Mark.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Mark> {

        /**
         * INSTANCE is declared above the static block, so it is already assigned when it is passed
         * into the descriptor; moving it below would hand the descriptor null.
         */
        public static final Mark.$serializer INSTANCE = new Mark.$serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The element names and their order fix the indices 0, 1 and 2 that deserialize's
            // switch and serialize's calls rely on, so reordering them here alone would swap
            // fields. The false argument marks each element as not optional.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.marks.model.Mark",
                INSTANCE,
                3
            );
            serialDescriptor.addElement("subject", false);
            serialDescriptor.addElement("loadType", false);
            serialDescriptor.addElement("mark", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per element, in descriptor order; the same string serializer instance
            // covers all three.
            StringSerializer serializer = StringSerializer.INSTANCE;
            return new KSerializer[] { serializer, serializer, serializer };
        }

        @Override
        public Mark deserialize(Decoder decoder) {
            int bitMask;
            String mark, loadType, subject;
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(thisDescriptor);

            // In sequential mode the format delivers every element in index order, so all three
            // are read directly and the mask is set to 7, meaning all three bits.
            if (input.decodeSequentially()) {
                subject = input.decodeStringElement(thisDescriptor,0);
                loadType = input.decodeStringElement(thisDescriptor,1);
                mark = input.decodeStringElement(thisDescriptor,2);
                bitMask = 7;
            } else {
                subject = null;
                mark = null;
                loadType = null;
                bitMask = 0;
                boolean active = true;
                while (active) {
                    // Each element read sets its own bit: subject 1, loadType 2, mark 4. A
                    // repeated index overwrites the earlier value and leaves the bit set. For
                    // example, input with only subject and mark gives 1 | 4 = 5.
                    int index = input.decodeElementIndex(thisDescriptor);
                    switch (index) {
                        // no more elements
                        case CompositeDecoder.DECODE_DONE:
                            active = false;
                            break;

                        case 0:
                            subject = input.decodeStringElement(thisDescriptor, 0);
                            bitMask |= 1;
                            break;

                        case 1:
                            loadType = input.decodeStringElement(thisDescriptor, 1);
                            bitMask |= 2;
                            break;

                        case 2:
                            mark = input.decodeStringElement(thisDescriptor, 2);
                            bitMask |= 4;
                            break;

                        // Any index beyond the three descriptor elements is rejected rather than
                        // skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(thisDescriptor);
            // The mask check happens inside the constructor, so a missing element is reported only
            // after the structure is closed.
            return new Mark(bitMask, subject, loadType, mark);
        }

        @Override
        public void serialize(Encoder encoder, Mark value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(thisDescriptor);

            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(thisDescriptor, "serialDesc");
            // Every element is always written, in descriptor index order.
            output.encodeStringElement(thisDescriptor, 0, value.subject);
            output.encodeStringElement(thisDescriptor, 1, value.loadType);
            output.encodeStringElement(thisDescriptor, 2, value.mark);
            output.endStructure(thisDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // Mark has no type parameters, so the shared empty array is returned.
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    // Used by the serializer; bitMask holds the fields that were read, all three are required.
    public Mark(int bitMask, String subject, String loadType, String mark) {
        // Only the low three bits are compared. Continuing the example, mask 5 gives 5 & 7 = 5,
        // not 7, so the helper reports the missing element using the descriptor.
        if (7 != (bitMask & 7)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 7, Mark.$serializer.INSTANCE.getDescriptor());
            // throw null ends this branch abruptly under Java's definite-assignment rules, so the
            // final fields need assigning only in the else branch.
            throw null;
        } else {
            this.subject = subject;
            this.loadType = loadType;
            this.mark = mark;
        }
    }
}
