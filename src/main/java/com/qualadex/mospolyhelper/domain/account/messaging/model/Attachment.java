/*
 * Attachment pairs two required strings, url and name, and converts them to and from a
 * kotlinx.serialization structure through the nested $serializer. Decoding reads url as element 0
 * and name as element 1, marks each one read in a two-bit mask, and hands the mask to the only
 * constructor, which fails unless both bits are set. equals, hashCode and toString all use both
 * fields, with url first in each.
 */
package com.qualadex.mospolyhelper.domain.account.messaging.model;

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
public final class Attachment {
    public final String url;
    public final String name;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument carries nothing; Companion(null) above selects this constructor.
         */
        public Companion(DefaultConstructorMarker marker) {}

        public Companion() {}

        public final KSerializer<Attachment> serializer() {
            return Attachment.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Attachment> {

        /**
         * Declared before the static block so the descriptor gets a non-null INSTANCE.
         */
        public static final Attachment.$serializer INSTANCE = new Attachment.$serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.messaging.model.Attachment",
                INSTANCE,
                2
            );
            // The order of addElement gives url index 0 and name index 1, matching deserialize's
            // switch and serialize's calls; both elements are required.
            serialDescriptor.addElement("url", false);
            serialDescriptor.addElement("name", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer serializer = StringSerializer.INSTANCE;
            return new KSerializer[] { serializer, serializer };
        }

        @Override
        public Attachment deserialize(Decoder decoder) {
            int bitMask;
            String url, name;
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(thisDescriptor);

            // Sequential mode yields both strings in index order, so the mask goes straight to 3.
            if (input.decodeSequentially()) {
                url = input.decodeStringElement(thisDescriptor,0);
                name = input.decodeStringElement(thisDescriptor,1);
                bitMask = 3;
            } else {
                url = null;
                name = null;
                bitMask = 0;
                boolean active = true;
                while (active) {
                    // url sets bit 1 and name sets bit 2, so input carrying only url leaves the
                    // mask at 1 when DECODE_DONE arrives.
                    int index = input.decodeElementIndex(thisDescriptor);
                    switch (index) {
                        // no more elements
                        case CompositeDecoder.DECODE_DONE:
                            active = false;
                            break;

                        case 0:
                            url = input.decodeStringElement(thisDescriptor, 0);
                            bitMask |= 1;
                            break;

                        case 1:
                            name = input.decodeStringElement(thisDescriptor, 1);
                            bitMask |= 2;
                            break;

                        // Unknown indices abort the decode instead of being skipped.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(thisDescriptor);
            // Construction runs after endStructure, so a missing field is reported once the
            // structure is closed.
            return new Attachment(bitMask, url, name);
        }

        @Override
        public void serialize(Encoder encoder, Attachment value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(thisDescriptor);

            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(thisDescriptor, "serialDesc");
            // Both fields are always written, url first, matching their descriptor indices.
            output.encodeStringElement(thisDescriptor, 0, value.url);
            output.encodeStringElement(thisDescriptor, 1, value.name);

            output.endStructure(thisDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            // Attachment has no type parameters, so the shared empty array is returned.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Attachment)) {
            return false;
        }

        Attachment attachment = (Attachment) obj;
        // areEqual handles null on either side, and the first field that differs ends the
        // comparison.
        if (!Intrinsics.areEqual(this.url, attachment.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, attachment.name)) {
            return false;
        }

        return true;
    }

    public int hashCode() {
        int urlHash = this.url.hashCode();
        int nameHash = this.name.hashCode();
        // Uses the usual 31-multiplier combination: url's hash times 31 plus name's hash. For
        // example, hashes 2 and 5 give 2 * 31 + 5 = 67.
        return nameHash + urlHash * 31;
    }

    public String toString() {
        return "Attachment(url=" + this.url + ", name=" + this.name + ")";
    }

    // Used by the serializer; bitMask holds the fields that were read, both are required.
    public Attachment(int bitMask, String url, String name) {
        // Continuing the url-only example, 1 & 3 = 1, not 3, so the helper throws and uses the
        // descriptor to report the missing element.
        if (3 != (bitMask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 3, Attachment.$serializer.INSTANCE.getDescriptor());
            // throw null ends the branch abruptly, so Java accepts the final fields being assigned
            // only in the else branch.
            throw null;
        } else {
            this.url = url;
            this.name = name;
        }
    }
}
