/*
 * Holds two immutable strings and the kotlinx.serialization serializer that reads and writes them
 * as a two-element structure named "des" and "norm". Decoding goes through
 * $serializer.deserialize, which collects the values along with a bit mask of the elements it saw.
 * It hands both to the mask-checking constructor, so an AuditoriumInfo built from input has had
 * both elements present. Encoding writes the two elements in index order. Companion.serializer
 * exposes the one shared serializer instance, and equals, hashCode and toString each cover both
 * fields.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.info;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class AuditoriumInfo {

    public final String description;
    public final String normalized;

    /**
     * Callers outside deserialization must pass a seen value with bits 0 and 1 set, for example 3.
     * Only the low two bits are checked, so 7 passes too. A value of 1 (description only) gives 1
     * & 3 = 1, so the constructor throws and uses the descriptor to name the missing element.
     */
    public AuditoriumInfo(int seen, String description, String normalized) {
        // seen is the bit mask of decoded properties; both are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.description = description;
        this.normalized = normalized;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuditoriumInfo)) return false;
        AuditoriumInfo info = (AuditoriumInfo) o;
        // Intrinsics.areEqual handles null, so two null fields compare equal.
        if (!Intrinsics.areEqual(description, info.description)) return false;
        if (!Intrinsics.areEqual(normalized, info.normalized)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // Fields are folded with a multiplier of 31. For example, description "a" (hash 97) and
        // normalized "b" (hash 98) give 97 * 31 + 98 = 3105.
        result = result * 31 + description.hashCode();
        result = result * 31 + normalized.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "AuditoriumInfo(description=" + description +
            ", normalized=" + normalized + ")";
    }

    /**
     * A stateless singleton that maps description to element index 0 and normalized to index 1.
     * Those indices must stay in step across childSerializers, the descriptor, deserialize and
     * serialize.
     */
    public static final class $serializer implements GeneratedSerializer<AuditoriumInfo> {
        /**
         * INSTANCE is declared before the static block, and static initializers run in textual
         * order. That is why INSTANCE already exists when the descriptor is built with it.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * Returns one serializer per element in index order; both elements are plain strings.
         */
        @Override public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                StringSerializer.INSTANCE,
                StringSerializer.INSTANCE
            };
        }

        @Override public final AuditoriumInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String _description; String _normalized; int seen = 0;
            // Sequential mode reads elements in declaration order and marks both present. The
            // other branch accepts any order and records each arriving index in seen.
            if (input.decodeSequentially()) {
                _description = input.decodeStringElement(descriptor, 0);
                _normalized = input.decodeStringElement(descriptor, 1);
                seen = 0b11;
            } else {
                // Both values start null, so an element that never arrives leaves its bit clear
                // and the constructor reports it.
                _description = _normalized = null;
                boolean run = true;
                while (run)  {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // DECODE_DONE ends the loop. A repeated index overwrites the earlier value
                        // and sets the same bit again.
                        case CompositeDecoder.DECODE_DONE: run = false; break;
                        case 0: _description = input.decodeStringElement(descriptor, 0); seen |= 0b01; break;
                        case 1: _normalized = input.decodeStringElement(descriptor, 1); seen |= 0b10; break;
                        // Any index outside 0..1 is rejected rather than skipped.
                        default: throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed before the mask is checked, so a missing element is reported
            // only after the whole structure has been consumed.
            input.endStructure(descriptor);
            return new AuditoriumInfo(seen, _description, _normalized);
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }
        static {
            PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.info.AuditoriumInfo", $serializer.INSTANCE, 2);
            // "des" and "norm" are the names in the encoded form, not the Java field names. The
            // false argument marks each element as required.
            generated.addElement("des", false);
            generated.addElement("norm", false);
            descriptor = generated;
        }

        @Override public final void serialize(Encoder encoder, AuditoriumInfo value) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Both elements are written unconditionally in index order, and no presence mask is
            // involved on the way out.
            output.encodeStringElement(descriptor, 0, value.description);
            output.encodeStringElement(descriptor, 1, value.normalized);
            output.endStructure(descriptor);
        }

        /**
         * There are no type parameters, so an empty serializer array is returned.
         */
        @Override public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public Companion() {}
        /**
         * Returns the shared INSTANCE rather than building a new serializer.
         */
        public final KSerializer<AuditoriumInfo> serializer() { return $serializer.INSTANCE; }
    }
}
