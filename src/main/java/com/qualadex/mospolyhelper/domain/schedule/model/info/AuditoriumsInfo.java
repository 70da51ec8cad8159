/*
 * Pairs a LocalDate with a map from string keys to AuditoriumInfo records, and provides the
 * serializer that reads and writes them as the elements "version" and "content". The map goes
 * through a LinkedHashMapSerializer whose values use AuditoriumInfo.$serializer, so each nested
 * record is checked for its own required elements during the same decode. The date goes through
 * LocalDateSerializer. The deserializer records which outer elements arrived in a two-bit mask,
 * and the constructor throws unless both were seen.
 */
package com.qualadex.mospolyhelper.domain.schedule.model.info;

import kotlinx.serialization.internal.LinkedHashMapSerializer;
import app.util.LocalDateSerializer;

import java.time.LocalDate;
import java.util.Map;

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
public final class AuditoriumsInfo {

    /**
     * Element 0 is encoded with LocalDateSerializer rather than a built-in serializer.
     */
    public final LocalDate version;
    /**
     * Element 1. The constructor stores the given map reference as is, so equals and hashCode
     * follow any later change made to that same map.
     */
    public final Map<String, AuditoriumInfo> content;

    /**
     * Requires bits 0 and 1 of seen. For example, input carrying only the map gives seen 2, and 2
     * & 3 = 2 makes construction throw.
     */
    public AuditoriumsInfo(int seen, LocalDate version, Map<String, AuditoriumInfo> content) {
        // seen is the bit mask of decoded properties; both are required
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, $serializer.INSTANCE.getDescriptor());
        }
        this.version = version;
        this.content = content;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuditoriumsInfo)) return false;
        AuditoriumsInfo info = (AuditoriumsInfo) o;
        if (!Intrinsics.areEqual(version, info.version)) return false;
        // Map equality compares entries rather than insertion order, so the same pairs read in a
        // different order still make equal objects.
        if (!Intrinsics.areEqual(content, info.content)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        // The result is 31 * version.hashCode() + content.hashCode(). A map's hash is the sum of
        // its entry hashes, so key order does not affect it.
        result = result * 31 + version.hashCode();
        result = result * 31 + content.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "AuditoriumsInfo(version=" + version +
            ", content=" + content + ")";
    }

    public static final class $serializer implements GeneratedSerializer<AuditoriumsInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * Lists element serializers in index order, date then map. A new map serializer is built
         * on each call.
         */
        @Override public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                LocalDateSerializer.INSTANCE,
                new LinkedHashMapSerializer<>(
                    StringSerializer.INSTANCE,
                    AuditoriumInfo.$serializer.INSTANCE)
            };
        }

        @Override public final AuditoriumsInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LocalDate _version; Map<String, AuditoriumInfo> _content; int seen = 0;
            if (input.decodeSequentially()) {
                // Sequential mode has no earlier value to merge with, hence null.
                _version = input.decodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, null);
                // The raw Map cast widens the LinkedHashMap produced by the serializer to the
                // field's declared type.
                _content = (Map) input.decodeSerializableElement(descriptor, 1,
                    new LinkedHashMapSerializer<>(
                        StringSerializer.INSTANCE,
                        AuditoriumInfo.$serializer.INSTANCE), null);
                seen = 0b11;
            } else {
                // Both values start null, so an absent element is caught by its clear bit in the
                // constructor.
                _version = null; _content = null;
                boolean run = true;
                while (run)  {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE: run = false; break;
                        // The value read so far is passed as the previous value; on the first
                        // occurrence it is still null.
                        case 0: _version = input.decodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, _version); seen |= 0b01; break;
                        case 1:
                            // A fresh LinkedHashMapSerializer is built on each use. Its key and value
                            // serializers must stay identical to those in childSerializers and
                            // serialize, or reading and writing diverge.
                            _content = (Map) input.decodeSerializableElement(descriptor, 1,
                                new LinkedHashMapSerializer<>(
                                    StringSerializer.INSTANCE,
                                    AuditoriumInfo.$serializer.INSTANCE), _content);
                            seen |= 0b10; break;
                        // Indices other than 0 and 1 throw UnknownFieldException.
                        default: throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new AuditoriumsInfo(seen, _version, _content);
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }
        static {
            PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.info.AuditoriumsInfo", $serializer.INSTANCE, 2);
            // Both elements keep their field names in the encoded form, and false marks them
            // required.
            generated.addElement("version", false);
            generated.addElement("content", false);
            descriptor = generated;
        }

        @Override public final void serialize(Encoder encoder, AuditoriumsInfo value) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes the date first and the map second, matching the indices the reader expects.
            output.encodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, value.version);
            output.encodeSerializableElement(descriptor, 1,
                new LinkedHashMapSerializer<>(
                    StringSerializer.INSTANCE,
                    AuditoriumInfo.$serializer.INSTANCE), value.content);
            output.endStructure(descriptor);
        }

        @Override public final KSerializer<?>[] typeParametersSerializers() {
            GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
    public static final Companion Companion = new Companion();
    public static final class Companion {
        public Companion() {}
        /**
         * Returns the shared serializer singleton.
         */
        public final KSerializer<AuditoriumsInfo> serializer() { return $serializer.INSTANCE; }
    }
}
