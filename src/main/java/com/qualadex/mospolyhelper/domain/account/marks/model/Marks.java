/*
 * Marks wraps one required element, a map from string keys to maps from string keys to lists of
 * Mark, and moves it to and from a kotlinx.serialization structure through the nested $serializer.
 * That element's serializer is a LinkedHashMapSerializer nested inside another around an
 * ArrayListSerializer of Mark.$serializer, so each Mark inside is handled by Mark's own
 * serializer. Decoding tracks the element in bit 1 of a mask, and the only constructor refuses a
 * mask without that bit. equals, hashCode and toString all defer to the map.
 */
package com.qualadex.mospolyhelper.domain.account.marks.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import java.util.List;
import java.util.Map;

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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
@Serializable
public final class Marks {
    public final Map<String, Map<String, List<Mark>>> marks;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {}

        /**
         * Delegates to the no-argument constructor; Companion holds no state.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final KSerializer<Marks> serializer() {
            return Marks.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<Marks> {

        /**
         * Declared before the static block so the descriptor receives a non-null INSTANCE.
         */
        public static final Marks.$serializer INSTANCE = new Marks.$serializer();

        public static final SerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
                "com.qualadex.mospolyhelper.domain.account.marks.model.Marks",
                INSTANCE,
                1
            );
            // The single required element sits at index 0, which deserialize matches in its
            // switch.
            serialDescriptor.addElement("marks", false);
            descriptor = serialDescriptor;
        }

        private $serializer() {}

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer serializer = StringSerializer.INSTANCE;
            // This nesting must match the chains built in deserialize and serialize, which each
            // construct a fresh copy of the same serializer structure.
            return new KSerializer[] {
                new LinkedHashMapSerializer(serializer, new LinkedHashMapSerializer(serializer, new ArrayListSerializer(Mark.$serializer.INSTANCE)))
            };
        }

        @Override
        public Marks deserialize(Decoder decoder) {
            int bitMask;
            Object marks;
            Intrinsics.checkNotNullParameter(decoder, "decoder");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(thisDescriptor);

            if (input.decodeSequentially()) {
                // Sequential mode delivers the one element directly, with null as the previous
                // value because nothing has been read yet.
                marks = input.decodeSerializableElement(
                    thisDescriptor,
                    0,
                    new LinkedHashMapSerializer(
                        StringSerializer.INSTANCE,
                        new LinkedHashMapSerializer(
                            StringSerializer.INSTANCE,
                            new ArrayListSerializer(Mark.$serializer.INSTANCE))),
                    null
                );
                bitMask = 1;
            } else {
                bitMask = 0;
                marks = null;
                boolean active = true;
                while (active) {
                    int index = input.decodeElementIndex(thisDescriptor);
                    switch (index) {
                        // no more elements
                        case CompositeDecoder.DECODE_DONE:
                            active = false;
                            break;

                        case 0:
                            // The value read so far, null on the first pass, is passed as the
                            // previous value, so a repeated index 0 hands the earlier map to the
                            // map serializer.
                            marks = input.decodeSerializableElement(
                                thisDescriptor,
                                0,
                                new LinkedHashMapSerializer(
                                    StringSerializer.INSTANCE,
                                    new LinkedHashMapSerializer(
                                        StringSerializer.INSTANCE,
                                        new ArrayListSerializer(Mark.$serializer.INSTANCE))),
                                marks
                            );
                            bitMask |= 1;
                            break;

                        default:
                            // Any index other than 0 fails the decode.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(thisDescriptor);
            // The raw Map cast drops the generic type; the constructor then checks bit 1 before
            // storing the map.
            return new Marks(bitMask, (Map) marks);
        }

        @Override
        public void serialize(Encoder encoder, Marks value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");

            SerialDescriptor thisDescriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(thisDescriptor);

            Intrinsics.checkNotNullParameter(value, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(thisDescriptor, "serialDesc");
            // Encodes the whole nested map at index 0; the serializer chain walks the outer keys,
            // the inner keys and each Mark list in the maps' iteration order.
            output.encodeSerializableElement(
                thisDescriptor,
                0,
                new LinkedHashMapSerializer(
                    StringSerializer.INSTANCE,
                    new LinkedHashMapSerializer(
                        StringSerializer.INSTANCE,
                        new ArrayListSerializer(Mark.$serializer.INSTANCE))),
                value.marks
            );

            output.endStructure(thisDescriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Marks)) {
            return false;
        }

        Marks that = (Marks) obj;
        // Intrinsics.areEqual tolerates null on either side, so the comparison itself cannot
        // throw.
        if (Intrinsics.areEqual(this.marks, that.marks)) {
            return true;
        }

        return false;
    }

    public int hashCode() {
        // Follows the Map hash contract, so for example a Marks holding an empty map hashes to 0.
        return this.marks.hashCode();
    }

    public String toString() {
        // Prints the nested map in its own toString form, for example Marks(marks={}) for an empty
        // map.
        return "Marks(marks=" + this.marks + ')';
    }

    // Used by the serializer; bitMask holds the fields that were read, "marks" is required.
    public Marks(int bitMask, Map marks) {
        // For example, a decode loop that ended without index 0 leaves mask 0, and 0 & 1 = 0 fails
        // the test; code that builds Marks directly must pass 1.
        if (1 != (bitMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(bitMask, 1, Marks.$serializer.INSTANCE.getDescriptor());
            // throw null ends the branch abruptly, so Java accepts the final field being assigned
            // only in the else branch.
            throw null;
        } else {
            this.marks = marks;
        }
    }
}
