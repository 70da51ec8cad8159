/*
 * Pairs a LocalDate with a map from string keys to GroupInfo records, serialized as the two
 * required elements "version" and "content". Decoding the map runs GroupInfo.$serializer for every
 * value, so one missing element in any group makes the whole decode throw from the nested
 * constructor. The outer deserialize gathers both elements, either in order or as the decoder
 * yields them, and tracks them in a two-bit mask. It leaves the final presence check to the
 * constructor. Serialization writes the date and then the map.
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
public final class GroupsInfo {

    /**
     * Element 0, handled by LocalDateSerializer.
     */
    public final LocalDate version;
    /**
     * Element 1 is decoded as a LinkedHashMap, which keeps entries in the order they were read.
     */
    public final Map<String, GroupInfo> content;

    /**
     * Both bits are required. For example, seen 1 (date only) gives 1 & 3 = 1, not 3, so
     * construction throws.
     */
    public GroupsInfo(int seen, LocalDate version, Map<String, GroupInfo> content) {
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
        if (!(o instanceof GroupsInfo)) return false;
        GroupsInfo info = (GroupsInfo) o;
        if (!Intrinsics.areEqual(version, info.version)) return false;
        // Map equality is entry-based, so insertion order never affects the result.
        if (!Intrinsics.areEqual(content, info.content)) return false;
        return true;
    }
    @Override
    public int hashCode() {
        int result = 0;
        result = result * 31 + version.hashCode();
        // The result is 31 * version.hashCode() + content.hashCode(), and the map part is
        // independent of entry order.
        result = result * 31 + content.hashCode();
        return result;
    }
    @Override
    public String toString() {
        return "GroupsInfo(version=" + version +
            ", content=" + content + ")";
    }

    public static final class $serializer implements GeneratedSerializer<GroupsInfo> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        private $serializer() {}

        /**
         * Element serializers in index order: the date, then a string-keyed map of GroupInfo.
         */
        @Override public final KSerializer<?>[] childSerializers() {
            return new KSerializer[] {
                LocalDateSerializer.INSTANCE,
                new LinkedHashMapSerializer<>(
                    StringSerializer.INSTANCE,
                    GroupInfo.$serializer.INSTANCE)
            };
        }

        @Override public final GroupsInfo deserialize(Decoder decoder) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            LocalDate _version; Map<String, GroupInfo> _content; int seen = 0;
            if (input.decodeSequentially()) {
                // No prior value exists in sequential mode, so null is passed.
                _version = input.decodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, null);
                // The raw cast widens the decoded LinkedHashMap to Map.
                _content = (Map) input.decodeSerializableElement(descriptor, 1,
                    new LinkedHashMapSerializer<>(
                        StringSerializer.INSTANCE,
                        GroupInfo.$serializer.INSTANCE), null);
                seen = 0b11;
            } else {
                // These null starting values are placeholders; presence is judged by the mask, not
                // by them.
                _version = null; _content = null;
                boolean run = true;
                while (run)  {
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case CompositeDecoder.DECODE_DONE: run = false; break;
                        case 0: _version = input.decodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, _version); seen |= 0b01; break;
                        case 1:
                            // A new map serializer is built for each occurrence, and the value
                            // read so far is passed as the previous value.
                            _content = (Map) input.decodeSerializableElement(descriptor, 1,
                                new LinkedHashMapSerializer<>(
                                    StringSerializer.INSTANCE,
                                    GroupInfo.$serializer.INSTANCE), _content);
                            seen |= 0b10; break;
                        // Any index beyond 1 throws UnknownFieldException.
                        default: throw new UnknownFieldException(index);
                    }
                }
            }
            input.endStructure(descriptor);
            return new GroupsInfo(seen, _version, _content);
        }

        @Override public final SerialDescriptor getDescriptor() { return descriptor; }
        static {
            PluginGeneratedSerialDescriptor generated =
                new PluginGeneratedSerialDescriptor("com.qualadex.mospolyhelper.domain.schedule.model.info.GroupsInfo", $serializer.INSTANCE, 2);
            // The false argument makes both elements required in the descriptor.
            generated.addElement("version", false);
            generated.addElement("content", false);
            descriptor = generated;
        }

        @Override public final void serialize(Encoder encoder, GroupsInfo value) {
            final SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // Writes the date first and the map second, matching indices 0 and 1.
            output.encodeSerializableElement(descriptor, 0, LocalDateSerializer.INSTANCE, value.version);
            output.encodeSerializableElement(descriptor, 1,
                new LinkedHashMapSerializer<>(
                    StringSerializer.INSTANCE,
                    GroupInfo.$serializer.INSTANCE), value.content);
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
         * Returns the one shared serializer.
         */
        public final KSerializer<GroupsInfo> serializer() { return $serializer.INSTANCE; }
    }
}
